/*
 * Opens the plugin settings screen when its item on the base settings screen is clicked; that
 * screen is both context and launcher, and nothing is logged.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

class OnPluginSettingClickListener implements View.OnClickListener {
    
    final private ACT_MoreBaseSettings activity;
    
    OnPluginSettingClickListener(ACT_MoreBaseSettings mBaseSettings) {
        activity = mBaseSettings;
    }
    
    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, ACT_MorePluginSetting.class);
        activity.startActivity(intent);
    }

}
