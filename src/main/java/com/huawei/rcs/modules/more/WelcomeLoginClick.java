/*
 * Login button handler on the welcome pages. In share mode it opens ACT_Login with the share flag
 * set. Otherwise it goes to the main screen if the IMS connection is up, or to the login screen if
 * not. Every path finishes the welcome activity.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.login.ACT_Login;
import com.huawei.rcs.modules.main.MainActivityLauncher;

class WelcomeLoginClick implements View.OnClickListener {

    final ACT_MoreWelcomePages activity;

    WelcomeLoginClick(ACT_MoreWelcomePages act) {
        activity = act;
    };

    @Override
    public void onClick(View view) {
        LogApi.d("ACT_MoreWelcomePages", "onClick login button.......");
        if (activity.launchMainForShare) {
            Intent intent = new Intent(activity, ACT_Login.class);
            intent.putExtra("PARAM_IS_LAUNCH_MAIN_FOR_SHARE", true);
            activity.startActivity(intent);
            activity.finish();
            // Returning here skips the connection check, which would otherwise start a second
            // screen and call finish again.
            return;
        }

        if (LoginApi.isImsConnected()) {
            MainActivityLauncher.startMainActivity(activity.activity);
        } else {
            com.huawei.rcs.modules.login.ActivityLauncher.launchLogin(activity.activity);
        }
        activity.finish();
    }
}
