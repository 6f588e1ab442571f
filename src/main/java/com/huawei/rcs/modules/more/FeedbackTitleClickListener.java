/*
 * Connects the feedback screen's title bar to ACT_MoreFeedback; the activity is held from
 * construction and its close is called on a left-button tap, while title and right-button taps
 * fall through to empty methods.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreFeedback: the left button goes back; the title and the right button do nothing.
 */
class FeedbackTitleClickListener implements TitlebarClickListener {
    final ACT_MoreFeedback feedback;

    FeedbackTitleClickListener(ACT_MoreFeedback activity) {
        this.feedback = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.feedback.close();
    }
}
