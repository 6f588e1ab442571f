package com.huawei.rcs.modules.messaging;

import android.view.View;

/**
 * A click only hides the chat menu; nothing is reloaded.
 */
class RefreshClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    RefreshClickListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideChatMenu();
    }
}
