package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

/**
 * Click on the message input: focuses it, hides the soft keyboard, restores the face button and
 * closes the chat menu.
 */
class InputFocusClickListener2 implements View.OnClickListener {
    final ACT_MessgingBase activity;

    InputFocusClickListener2(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.messageInput.hasFocus()) {
            activity.messageInput.requestFocus();
        }
        KeyboardUtil.hideKeyboard(activity.messageInput);
        // Swaps only when the keyboard-face button is showing in place of the face button.
        if (activity.faceButton.getVisibility() == View.GONE && activity.keyboardFaceButton.getVisibility() == View.VISIBLE) {
            activity.faceButton.setVisibility(View.VISIBLE);
            activity.keyboardFaceButton.setVisibility(View.GONE);
        }
        activity.hideChatMenu();
    }
}
