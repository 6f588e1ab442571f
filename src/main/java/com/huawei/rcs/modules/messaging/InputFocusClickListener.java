/*
 * Click handler for the message input that swaps the voice and keyboard button pair, closes the
 * chat menu and opens the soft keyboard on the input field.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class InputFocusClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    InputFocusClickListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.showButtonPair(this.activity.voiceButton, this.activity.keyboardVoiceButton);
        this.activity.hideChatMenu();
        KeyboardUtil.showKeyboard(this.activity.messageInput);
    }
}
