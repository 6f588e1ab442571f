/*
 * Keeps the chat input buttons in step with the soft keyboard. When the keyboard shows, it enables
 * the chat menu and puts the face and voice buttons in place of their keyboard twins. When the
 * keyboard hides, it disables the menu and swaps them back while the chat menu is visible. Each
 * swap needs the exact opposite state first, so repeated events leave the buttons alone.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.service.OrientationListener;

class KeyboardVisibilityListener implements OrientationListener {
    final ACT_MessgingBase activity;

    KeyboardVisibilityListener(ACT_MessgingBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onOrientation(int oritentation) {
        // Any other value from the orientation service is ignored.
        switch (oritentation) {
            case -3: // keyboard shown
                activity.chatMenuEnabled = true;
                // The face pair swaps only while the chat menu is not visible and the pair is
                // still in its keyboard-hidden state.
                if (activity.chatMenu.getVisibility() != View.VISIBLE && activity.faceButton.getVisibility() == View.GONE && activity.keyboardFaceButton.getVisibility() == View.VISIBLE) {
                    activity.faceButton.setVisibility(View.VISIBLE);
                    activity.keyboardFaceButton.setVisibility(View.GONE);
                }
                // The voice pair is touched only while the send button is gone and the chat menu
                // is not visible.
                if (activity.sendButton.getVisibility() == View.GONE && activity.chatMenu.getVisibility() != View.VISIBLE && activity.voiceButton.getVisibility() == View.GONE
                        && activity.keyboardVoiceButton.getVisibility() == View.VISIBLE) {
                    activity.voiceButton.setVisibility(View.VISIBLE);
                    activity.keyboardVoiceButton.setVisibility(View.GONE);
                }
                if (activity.messageList != null) {
                    // Scrolls to the last item so the newest messages stay in view; messageList
                    // may be null, which is why it is checked.
                    activity.messageList.setSelection(activity.messageList.getCount() - 1);
                }
                break;
            case -2: // keyboard hidden
                activity.chatMenuEnabled = false;
                if (activity.chatMenu.getVisibility() == View.VISIBLE && activity.faceButton.getVisibility() == View.VISIBLE && activity.keyboardFaceButton.getVisibility() == View.GONE) {
                    activity.keyboardFaceButton.setVisibility(View.VISIBLE);
                    activity.faceButton.setVisibility(View.GONE);
                }

                //voiceButton change to keyVoiceButton
                if (activity.sendButton.getVisibility() == View.GONE && activity.chatMenu.getVisibility() == View.VISIBLE && activity.voiceButton.getVisibility() == View.VISIBLE
                        && activity.keyboardVoiceButton.getVisibility() == View.GONE) {
                    // This mirrors the shown case: both pairs change only while the chat menu is
                    // visible.
                    activity.keyboardVoiceButton.setVisibility(View.VISIBLE);
                    activity.voiceButton.setVisibility(View.GONE);
                }
                break;
        }
    }
}
