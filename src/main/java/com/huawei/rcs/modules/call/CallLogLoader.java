/*
 * Gathers the recent call-log entries for the contact or number shown in ACT_CallLogDetail into
 * its recentList. It then posts CallLogUiUpdater to the UI thread to publish them. Any number
 * containing a plus has its dial code stripped with CountryCodeUtil before the lookup.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.call.CallLogApi;
import com.huawei.xs.widget.countrycode.CountryCodeUtil;

/**
 * 加载最近通话记录
 */
class CallLogLoader implements Runnable
{
    final ACT_CallLogDetail detail;
    
    CallLogLoader(ACT_CallLogDetail calllogdetail)
    {
        detail = calllogdetail;
    }
    
    @Override
    public void run()
    {
        // A negative contactId means there is no saved contact, so only peerNumber is looked up
        // and the result replaces recentList. Zero or more means a contact, and the entries for
        // all its numbers are merged.
        if (detail.contactId < 0)
        {
            if (detail.peerNumber == null)
            {
                // Returns without posting the UI update, so the list keeps what it showed before.
                return;
            }
            else
            {
                if (detail.peerNumber.contains("+"))
                {
                    String peerNumber = CountryCodeUtil.stripDialCode(detail.peerNumber);
                    detail.recentList = CallLogApi.getCallLogListByNumber(peerNumber);
                }
                else
                {
                    detail.recentList = CallLogApi.getCallLogListByNumber(detail.peerNumber);
                }
            }
        }
        else
        {
            // Clears the list first so that repeated loads do not pile up duplicate entries.
            detail.recentList.clear();
            if (detail.phoneNumbers != null && detail.phoneNumbers.length > 0)
            {
                for (String value : detail.phoneNumbers)
                {
                    if (value.contains("+"))
                    {
                        String number = CountryCodeUtil.stripDialCode(value);
                        detail.recentList.addAll(CallLogApi.getCallLogListByNumber(number));
                    }
                    else
                    {
                        detail.recentList.addAll(CallLogApi.getCallLogListByNumber(value));
                    }
                }
            }
        }
        detail.runOnUiThread(new CallLogUiUpdater(this));
    }
}
