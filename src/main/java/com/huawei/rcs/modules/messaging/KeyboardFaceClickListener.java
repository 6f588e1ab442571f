/*
 * Returns the chat screen from face input to plain text input.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

/**
 * Click on the keyboard button shown in place of the face button: focuses the message input,
 * hides the soft keyboard, restores the face button and closes the chat menu.
 */
class KeyboardFaceClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    KeyboardFaceClickListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Focus is taken first so the input is the focused view when the keyboard call is made.
        if (!activity.messageInput.hasFocus()) {
            activity.messageInput.requestFocus();
        }
        KeyboardUtil.hideKeyboard(activity.messageInput);
        // Swaps only when the keyboard-face button is showing in place of the face button.
        if (activity.faceButton.getVisibility() == View.GONE && activity.keyboardFaceButton.getVisibility() == View.VISIBLE) {
            activity.faceButton.setVisibility(View.VISIBLE);
            activity.keyboardFaceButton.setVisibility(View.GONE);
        }
        // The menu is closed whether or not the buttons were swapped.
        activity.hideChatMenu();
    }
}
