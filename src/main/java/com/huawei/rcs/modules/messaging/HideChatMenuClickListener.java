/*
 * Click listener bound to one ACT_MessgingBase that passes any click on to its hideChatMenu.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

/**
 * A click only hides the chat menu; nothing is reloaded.
 */
class HideChatMenuClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    HideChatMenuClickListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideChatMenu();
    }
}
