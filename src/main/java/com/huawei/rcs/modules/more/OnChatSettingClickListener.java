/*
 * Opens the chat settings screen when its item on the base settings screen is clicked.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class OnChatSettingClickListener implements View.OnClickListener {
    
    final private ACT_MoreBaseSettings activity;
    
    OnChatSettingClickListener(ACT_MoreBaseSettings settings) {
        activity = settings;
    }
    
    @Override
    public void onClick(View view) {
        LogApi.d("ACT_UCBaseSettings", "chatSettingClickListener come");
        // The intent's context is the settings screen's activity field, while the settings screen
        // itself performs the launch.
        Intent intent = new Intent(activity.activity, ACT_MoreChatSetting.class);
        activity.startActivity(intent);
    }
    
}
