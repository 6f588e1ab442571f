/*
 * Opens the contact management screen when its item on the base settings screen is clicked,
 * logging the click first.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class OnContactManageClickListener implements View.OnClickListener {
    
    final private ACT_MoreBaseSettings activity;
    
    OnContactManageClickListener(ACT_MoreBaseSettings settings) {
        activity = settings;
    }
    
    @Override
    public void onClick(View view) {
        String TAG="ACT_UCBaseSettings";
        LogApi.d(TAG, "onContackMannageClickListener enter");
        // The settings activity serves both as the context of this explicit intent and as the
        // activity that launches it.
        Intent intent = new Intent(activity, ACT_MoreContactManage.class);
        activity.startActivity(intent);
    }
    
}
