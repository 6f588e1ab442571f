/*
 * Opens the about screen when its item on the base settings screen is clicked.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class OnAboutItemClickListener implements View.OnClickListener {
    
    final private ACT_MoreBaseSettings activity;
    
    OnAboutItemClickListener(ACT_MoreBaseSettings settings) {
        activity = settings;
    }
    
    @Override
    public void onClick(View arg0) {
        String TAG="ACT_UCBaseSettings";
        LogApi.d(TAG, "onAboutItemClickListener enter");
        // The settings activity serves both as the context of this explicit intent and as the
        // activity that launches it.
        Intent intent = new Intent(activity, ACT_MoreAboutRcs.class);
        activity.startActivity(intent);
    }
    
}
