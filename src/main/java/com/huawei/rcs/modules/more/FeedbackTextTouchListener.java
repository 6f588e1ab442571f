/*
 * Gives the terms-of-service text of ACT_MoreFeedback a pressed look. Down, move, hover-enter and
 * hover-move events paint it dark green. Every other action, such as up or cancel, paints it mid
 * green.
 */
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
        if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_HOVER_ENTER || event.getAction() == MotionEvent.ACTION_HOVER_MOVE || event.getAction() == MotionEvent.ACTION_MOVE) {
            this.feedback.termServiceText.setTextColor(this.feedback.activity.getResources().getColor(R.color.rcs_dark_green));
        }
        else {
            this.feedback.termServiceText.setTextColor(this.feedback.activity.getResources().getColor(R.color.rcs_mid_green));
        }
        // Returning false leaves the touch unconsumed, so the view's own click handling still
        // receives the event.
        return false;
    }
}
