/*
 * Click handler that opens an SMS composer to invite the first number of the detail screen. The
 * message is pre-filled with the invite text from SysApi, or with a built-in string when that text
 * is empty. Any failure shows a toast instead.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.system.SysApi;

class CallLogDetailSmsListener implements View.OnClickListener {

    final ACT_CallLogDetail detail;

    CallLogDetailSmsListener(ACT_CallLogDetail act) {
        this.detail = act;
    }

    @Override
    public void onClick(View arg0) {
        detail.dismissPopups();
        try {
            String contentStr;
            // An empty result selects the tell_friendcontent string; a null result is passed
            // through to the intent as is.
            if ("".equals(SysApi.getInviteFriendSmsContent())) {
                contentStr = detail.getString(R.string.tell_friendcontent);
            } else {
                contentStr = SysApi.getInviteFriendSmsContent();
            }
            Uri smsUri;
            // With no numbers, the URI carries no recipient.
            if (detail.phoneNumbers.length > 0) {
                smsUri = Uri.parse("smsto:" + detail.phoneNumbers[0]);
            } else {
                smsUri = Uri.parse("smsto:");
            }
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
            smsIntent.putExtra("sms_body", contentStr);
            detail.startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(detail, R.string.call_no_mms_sms_msg, Toast.LENGTH_SHORT).show();
        }
    }


}
