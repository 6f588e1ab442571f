/*
 * Broadcast receiver that refreshes the fragment's profile header after a my-info operation. It
 * reads a status code and an info type from the intent. On a nonzero status it logs and stops.
 * Otherwise it reloads the current info from ContactApi and passes only the part named by the type
 * to the fragment.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyInfo;
import com.huawei.rcs.log.LogApi;

class MainMyInfoUpdateReceiver extends BroadcastReceiver {

    final FRA_MoreMain fragment;

    MainMyInfoUpdateReceiver(FRA_MoreMain fra) {
        super();
        this.fragment = fra;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both extras default to 0xFF (255) when absent, so a missing status counts as a failure,
        // and a missing type matches none of the branches below.
        long statcode = intent.getLongExtra("operate_statcode", 0xFF);

        int dwMyinfoType = (int) intent.getLongExtra("PARAM_MYINFO_TYPE", 0xFF);

        if (0 != statcode) {
            LogApi.e(fragment.TAG, "something error dwMyinfoType==" + dwMyinfoType);
            return;
        }

        MyInfo myInfo = ContactApi.getMyInfo();
        if (1 == dwMyinfoType) {
            fragment.updateNickName(myInfo.getMyPresence().getItemString(1));
        } else if (0 == dwMyinfoType) {
            fragment.updateSignature(myInfo.getMyPresence().getItemString(0));
        } else if (5 == dwMyinfoType) {
            fragment.updatePortrait(myInfo.getPhoto(fragment.getActivity()));
        }
    }
}
