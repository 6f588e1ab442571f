/*
 * Starts logout from the base settings screen: it disables the controls, slides in a progress tip,
 * asks the login layer to log out, stops contact sync and arms a 30 second delayed callback.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;

class OnLogoutClickListener implements View.OnClickListener {
    
    final private ACT_MoreBaseSettings activity;
    
    OnLogoutClickListener(ACT_MoreBaseSettings settings) {
        activity = settings;
    }

    @Override
    public void onClick(View v) {
        String TAG="ACT_UCBaseSettings";
        LogApi.d(TAG, "onClick_loginOut(), the user click logout !");
        // Controls are disabled before the logout request, and this listener never re-enables
        // them.
        activity.setControlsEnabled(false);
        activity.showTips(R.drawable.common_tips_login_ongoing, 
                activity.activity.getString(R.string.str_more_base_settings_being_loginout), "");
        activity.tipsBar.startAnimation(activity.slideInAnimation);

        LoginApi.logout();

        //设置页面注销去掉联系人同步
        ContactSyncApi.terminateSync(1);

        // 超时兜底：30 秒内未收到注销广播则执行 logout()
        activity.handler.postDelayed(activity.hideTipsRunnable, 30*1000);
    }

}
