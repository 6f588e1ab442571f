/*
 * Text watcher that calls the activity's updateSendButton after every change, so the buttons
 * follow each edit, deletion or paste; the before and during callbacks do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Swaps the send and voice buttons as the input becomes empty or not.
 */
class MessageTextWatcher implements TextWatcher {
    final ACT_MessgingBase activity;

    MessageTextWatcher(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSendButton();
    }
}
