/*
 * Starts the terms of service screen from the feedback screen on each tap of the view it is set
 * on, with the activity serving as both Intent context and launcher and no result requested.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class FeedbackTermServiceClickListener implements View.OnClickListener {
    final ACT_MoreFeedback feedback;
    
    FeedbackTermServiceClickListener(ACT_MoreFeedback act_morefeedback) {
        this.feedback = act_morefeedback;
    }
    
    @Override
    public void onClick(View v) {
        Log.d("ACT_MoreFeedback", "onRestoreClickListener enter");
        // Opens ACT_MoreTermService over the feedback screen; the log line is the only other
        // effect.
        Intent intent = new Intent(this.feedback, ACT_MoreTermService.class);
        this.feedback.startActivity(intent);
    }
}
