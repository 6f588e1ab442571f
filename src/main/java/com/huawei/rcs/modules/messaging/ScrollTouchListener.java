/*
 * Touch listener for the message list that hides the chat menu on touch down while the keyboard is
 * not shown. It returns false so the list still receives and handles the touch.
 */
package com.huawei.rcs.modules.messaging;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
    final ACT_MessgingBase activity;

    ScrollTouchListener(ACT_MessgingBase activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!activity.keyboardShown) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                activity.chatMenu.setVisibility(View.GONE);
            }
        }
        return false;
    }
}
