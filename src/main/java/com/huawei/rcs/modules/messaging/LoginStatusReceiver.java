/*
 * Updates the messaging tab for login status broadcasts. Online clears the tips bar and may reset
 * the title, a failure shows an error tip and the disconnected title, and registering shows the
 * receiving title. Every broadcast is counted in FRA_MessagingMain.instanceCount. The upgrade
 * check runs only when the first counted broadcast reports online.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.common.UiSettings;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.upgrade.UpgradeApi;

class LoginStatusReceiver extends BroadcastReceiver {
    final FRA_MessagingMain fragment;

    LoginStatusReceiver(FRA_MessagingMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The count goes up before the reason check, so broadcasts that return early still raise
        // it; the counter is static and shared by every fragment.
        ++FRA_MessagingMain.instanceCount;
        int newStatus = intent.getIntExtra("new_status", -1);
        int reason = intent.getIntExtra("reason", -1);
        LogApi.d("FRA_MessagingMain", "receive login status changed broadcast status: " + newStatus + " reason: " + reason);

        // Reason 5 leaves the UI untouched whatever the status is.
        if (reason == 5) {
            return;
        }

        switch (newStatus) {
            case 1: // online
                fragment.tipsBar.setVisibility(View.GONE);
                // While fragment.receiving is set, the receiving title stays; TitleUpdateRunnable
                // later sets the chat title and clears the flag.
                if (!fragment.receiving) {
                    fragment.titleBar.setTitle(fragment.getString(R.string.str_chat));
                }
                if (1 == FRA_MessagingMain.instanceCount && "1".equalsIgnoreCase(UiSettings.getProperty("is_using_dm_upgrade"))) {
                    UpgradeApi.checkNewVersion();
                }
                break;
            case 2: // login failed
                // Reason 10 picks the no-network tip; any other reason shows the generic login
                // failure tip.
                if (10 == reason) {
                    fragment.showTips(R.drawable.common_tips_error_icon, R.string.login_no_network, 0);
                } else {
                    fragment.showTips(R.drawable.common_tips_error_icon, R.string.login_failed_msg_title, 0);
                }
                fragment.titleBar.setTitle(fragment.getString(R.string.str_chat_disconnect));
                break;
            case 3: // registering
                fragment.showReceivingTitle();
                fragment.titleBar.setTitle(fragment.getString(R.string.str_chat_receiving));
                break;
            default:
                break;
        }
    }
}
