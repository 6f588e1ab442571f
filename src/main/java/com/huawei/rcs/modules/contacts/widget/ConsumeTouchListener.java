package com.huawei.rcs.modules.contacts.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch so it does not reach the views below the button.
 */
class ConsumeTouchListener implements View.OnTouchListener {
    final XSWSelectedButton button;

    ConsumeTouchListener(XSWSelectedButton button) {
        this.button = button;
    }

    /**
     * Set on the button layout itself, so taps on its empty area do not pass through to the views
     * behind it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
