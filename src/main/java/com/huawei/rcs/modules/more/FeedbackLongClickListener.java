/*
 * Shows the debugger on every long press and leaves the event unconsumed.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.debug.DebugApi;

/**
 * Debug hook of the feedback title (non-commercial builds): opens the debugger, as the login
 * screen's long click does.
 */
class FeedbackLongClickListener implements View.OnLongClickListener {
    final ACT_MoreFeedback feedback;

    FeedbackLongClickListener(ACT_MoreFeedback activity) {
        this.feedback = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        DebugApi.showCAASDebugger(true);
        // False tells the view the long press was not handled, so its default long-press handling
        // may still run.
        return false;
    }
}
