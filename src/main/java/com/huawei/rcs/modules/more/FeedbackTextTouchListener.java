package com.huawei.rcs.modules.more;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.R;

class FeedbackTextTouchListener implements android.view.View.OnTouchListener {
    final ACT_MoreFeedback feedback;
    
    FeedbackTextTouchListener(ACT_MoreFeedback act_morefeedback) {
        this.feedback = act_morefeedback;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down, move, hover-enter and hover-move show dark green; every other action restores mid
        // green. Returning false keeps normal touch handling.
        if(event.getAction() == 0 || event.getAction() == 9 || event.getAction() == 7 || event.getAction() == 2) {
            this.feedback.termServiceText.setTextColor(this.feedback.activity.getResources().getColor(R.color.rcs_dark_green));
        }
        else {
            this.feedback.termServiceText.setTextColor(this.feedback.activity.getResources().getColor(R.color.rcs_mid_green));
        }
        return false;
    }
}
