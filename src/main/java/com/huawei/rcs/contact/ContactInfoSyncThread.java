/*
 * Builds one capability-query record for each entry of the owner's phone number map and hands them
 * all to SciCapq.batchSetContactInfo, then clears that map. Each number is turned into
 * international form when needed. The cached RCS type and last check time come from the owner's
 * capabilityInfos map, looked up by the same key as the number.
 */
package com.huawei.rcs.contact;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.countrycode.CountryCodeUtil;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciCapqCb;
import com.huawei.sci.SciCfg;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class ContactInfoSyncThread extends Thread {

    private CapabilityApi owner;

    ContactInfoSyncThread(CapabilityApi capabilityApi) {
        this.owner = capabilityApi;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        LogApi.d("Contact_CapabilityApi", "ReadAllContactInfoThread enter.");
        HashMap phoneNumberMap = this.owner.getPhoneNumberMap();
        SciCapqCb.CAP_READ_NUMBERS_INFO[] numberInfos = new SciCapqCb.CAP_READ_NUMBERS_INFO[phoneNumberMap.size()];
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) phoneNumberMap.entrySet()) {
            String key = (String) entry.getKey();
            String number = (String) entry.getValue();
            // Prefix the country code when the number is not already international
            if (!(SciCfg.getSdkVersion() == 0 || number.startsWith("+"))) {
                // When getSdkVersion() returns 0, no number is changed. Otherwise a number without
                // a leading + gets the SIM dial code in front, so 5551234 becomes that code
                // followed by 5551234.
                number = CountryCodeUtil.getSimDialCode(this.owner.context) + number;
                LogApi.d("HRCS", "ReadAllContactInfoThread:" + number);
            }
            // If there is no capability entry for the key, RCS type is 255 and last check time is
            // 0. The cookie is always 0.
            CapabilityInfo capabilityInfo = (CapabilityInfo) this.owner.capabilityInfos.get(key);
            numberInfos[i] = new SciCapqCb.CAP_READ_NUMBERS_INFO();
            numberInfos[i].dwCookie = 0L;
            numberInfos[i].acNumbers = number;
            numberInfos[i].iRCSType = capabilityInfo == null ? 255 : capabilityInfo.getRcsType();
            numberInfos[i].iLastCheckTime = capabilityInfo == null ? 0L : capabilityInfo.getLastCheckTime();
            i++;
        }
        SciCapq.batchSetContactInfo(numberInfos, true);
        // The map returned by getPhoneNumberMap is emptied only after the batch call has returned.
        phoneNumberMap.clear();
    }
}
