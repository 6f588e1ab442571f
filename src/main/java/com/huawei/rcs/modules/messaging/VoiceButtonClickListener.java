/*
 * Switches the chat input to voice: the input buttons are reset, the voice pair is shown, the
 * keyboard hide is requested through the base activity's activity field, and a DelayedShowPttTask
 * wrapping this listener is queued on the activity's handler.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class VoiceButtonClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    VoiceButtonClickListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.resetInputButtons();
        this.activity.showSecondButton(this.activity.voiceButton, this.activity.keyboardVoiceButton);
        KeyboardUtil.hideKeyboard(this.activity.activity);
        // The chat menu is shown 300 ms later, after the keyboard hide has been requested.
        this.activity.handler.postDelayed(new DelayedShowPttTask(this), 300);
    }
}
