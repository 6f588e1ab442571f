/*
 * Opens the feedback screen from the about screen, logging the click first.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class OnFeedbackClickListener implements View.OnClickListener {
    
    final private ACT_MoreAboutRcs activity;
    
    OnFeedbackClickListener(ACT_MoreAboutRcs aboutRcs) {
        activity = aboutRcs;
    }
    
    @Override
    public void onClick(View arg0) {
        String TAG="ACT_MoreAboutRcs";
        LogApi.d(TAG, "onFeedbackClickListener enter");
        // The about activity serves both as the context of this explicit intent and as the
        // activity that launches it.
        Intent intent = new Intent(activity, ACT_MoreFeedback.class);
        activity.startActivity(intent);
    }
    
}
