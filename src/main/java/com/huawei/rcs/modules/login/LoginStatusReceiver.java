/*
 * Handles login status broadcasts for LoginApp. Every broadcast is reported to analytics with its
 * new status, old status and reason, and only new status 2 is passed on with its reason.
 */
package com.huawei.rcs.modules.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginStatusReceiver extends BroadcastReceiver {
    final LoginApp loginApp;

    LoginStatusReceiver(LoginApp app) {
        loginApp = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to -1, which is reported as is and falls to the default branch.
        int newStatus = intent.getIntExtra("new_status", -1);
        int reason = intent.getIntExtra("reason", -1);
        com.huawei.xs.widget.base.analysis.AnalysisEvents
                .reportLoginResult(
                        context,
                        newStatus,
                        intent.getIntExtra("old_status", -1),
                        reason);

        switch(newStatus) {
        case 2:
            loginApp.onStatusChanged(context, reason);
            break;
        default:
            break;
        }
    }
}
