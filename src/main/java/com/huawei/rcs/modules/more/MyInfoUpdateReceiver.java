/*
 * Broadcast receiver that refreshes the my-info screen after a profile operation. A nonzero status
 * is logged and ignored. Otherwise the current info is read from ContactApi and the matching field
 * is shown.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyInfo;
import com.huawei.rcs.log.LogApi;

class MyInfoUpdateReceiver extends BroadcastReceiver {

    final ACT_MoreMyInfo activity;

    MyInfoUpdateReceiver(ACT_MoreMyInfo act) {
        super();
        this.activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long statcode = intent.getLongExtra("operate_statcode", 0xFF);

        int dwMyinfoType = (int) intent.getLongExtra("PARAM_MYINFO_TYPE", 0xFF);

        if (0 != statcode) {
            LogApi.e(activity.className, "something error dwMyinfoType==" + dwMyinfoType);
            return;
        }

        MyInfo myInfo = ContactApi.getMyInfo();
        // Type 1 sends presence item 1 to showNickName, type 0 sends item 0 to showSignature, and
        // type 5 sends the photo to showPhoto. Any other type, including the 0xFF default, changes
        // nothing.
        if (1 == dwMyinfoType) {
            activity.showNickName(myInfo.getMyPresence().getItemString(1));
        } else if (0 == dwMyinfoType) {
            activity.showSignature(myInfo.getMyPresence().getItemString(0));
        } else if (5 == dwMyinfoType) {
            activity.showPhoto(myInfo.getPhoto(activity));
        }
    }
}
