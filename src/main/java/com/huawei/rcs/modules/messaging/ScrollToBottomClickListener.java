/*
 * Click handler that jumps the message list to its last message, at index messages.size() minus
 * one, and then hides the clicked view itself.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class ScrollToBottomClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    ScrollToBottomClickListener(ACT_MessgingBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.messageList.setSelection(activity.messages.size() - 1);
        view.setVisibility(View.GONE);
    }
}
