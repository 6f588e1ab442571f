/*
 * Focus listener that hides the activity's chat menu when the watched view gains focus; losing
 * focus changes nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final ACT_MessgingBase activity;

    FocusChangeListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.hideChatMenu();
        }
    }
}
