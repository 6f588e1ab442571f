package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class SecondSendButtonClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    SecondSendButtonClickListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(this.activity.activity);
        this.activity.showSecondButton(this.activity.faceButton, this.activity.keyboardFaceButton);
        // Hides the chat menu 300 ms after the keyboard hide request, unlike the first button,
        // which shows it.
        this.activity.handler.postDelayed(new DelayedHideInputTask(this), 300);
    }
}
