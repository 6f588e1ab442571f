/*
 * Opens the face input from the chat screen. It hides the soft keyboard, calls showSecondButton
 * with the face button and the keyboard-face button, and then posts DelayedShowFaceTask on the
 * activity's handler.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class FaceButtonClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    FaceButtonClickListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(this.activity.activity);
        this.activity.showSecondButton(this.activity.faceButton, this.activity.keyboardFaceButton);
        // Shows the face input 300 ms after the keyboard hide request, as the voice button does
        // the push-to-talk layout.
        this.activity.handler.postDelayed(new DelayedShowFaceTask(this), 300);
    }
}
