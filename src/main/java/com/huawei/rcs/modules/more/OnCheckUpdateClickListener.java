/*
 * Guards the about screen's upgrade check: when the IMS connection is down, it shows an error tip
 * with the disconnect message instead of running the check.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;

class OnCheckUpdateClickListener implements View.OnClickListener {
    
    final private ACT_MoreAboutRcs activity;
    
    OnCheckUpdateClickListener(ACT_MoreAboutRcs aboutRcs) {
        activity = aboutRcs;
    }

    @Override
    public void onClick(View arg0) {
        String TAG = "ACT_MoreAboutRcs";
        LogApi.d(TAG, "onCheckUpdateClickListener enter");
        // 如果用户处于IMS离线状态，则直接提示错误
        if (!LoginApi.isImsConnected()) {

            activity.showErrorTips(R.drawable.common_tips_error_icon, activity.activity.getResources()
                    .getString(R.string.str_more_base_settings_003_about_003_upgrade_009_check_disconnect), "");

        }
        // IMS没掉线，执行正常逻辑
        else {
            // Only reached while connected; the clicked view is handed to the screen's own check
            // handler.
            activity.onClick_CheckUpgrade(arg0);
        }

    }
    
}
