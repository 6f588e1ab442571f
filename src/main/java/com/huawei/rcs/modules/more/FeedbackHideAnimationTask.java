/*
 * Hides the tips bar of ACT_MoreFeedback by setting it GONE and then starting the slide-out
 * animation on it.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class FeedbackHideAnimationTask implements Runnable {
    final ACT_MoreFeedback feedback;
    
    FeedbackHideAnimationTask(ACT_MoreFeedback act_morefeedback) {
        this.feedback = act_morefeedback;
    }
    
    @Override
    public void run() {
        this.feedback.tipsBar.setVisibility(View.GONE);
        this.feedback.tipsBar.startAnimation(this.feedback.slideOutAnimation);
    }
}
