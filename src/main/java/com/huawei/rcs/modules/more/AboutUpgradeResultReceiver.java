/*
 * Reacts to the upgrade-check broadcast on the about screen of ACT_MoreAboutRcs. It reads the
 * check result from the intent extras and the manualUpgrade flag from the private "upgrade_name"
 * preferences. For a no-new-version, timeout or unknown result it shows a completion tip. When the
 * flag is set and the result is unknown, it also hides the new-version badge.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.upgrade.UpgradeApi;

class AboutUpgradeResultReceiver extends BroadcastReceiver {
    final ACT_MoreAboutRcs aboutRcs;
    
    AboutUpgradeResultReceiver(ACT_MoreAboutRcs act_moreaboutrcs) {
        this.aboutRcs = act_moreaboutrcs;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a check_result key reads as 0.
        int result = intent.getExtras().getInt("check_result", 0);
        // manualUpgrade reads as true when the preference has never been written.
        boolean manualUpgrade = this.aboutRcs.getSharedPreferences("upgrade_name", Context.MODE_PRIVATE).getBoolean("manualUpgrade", true);
        if(result == UpgradeApi.CHECK_RESULT_NO_NEW_VERSION || result == UpgradeApi.CHECK_RESULT_TIMEOUT || result == UpgradeApi.CHECK_RESULT_UNKNOWN) {
            this.aboutRcs.showTips(R.drawable.common_tips_complete, this.aboutRcs.activity.getString(R.string.str_more_base_settings_003_about_003_upgrade_005_newversion), "");
        }
        // This check is separate from the one above, so an unknown result with manualUpgrade true
        // both shows the tip and hides the badge.
        if(manualUpgrade && result == UpgradeApi.CHECK_RESULT_UNKNOWN) {
            this.aboutRcs.newVersionBadge.setVisibility(View.GONE);
        }
    }
}
