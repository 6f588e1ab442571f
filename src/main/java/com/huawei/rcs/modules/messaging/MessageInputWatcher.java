/*
 * Text watcher of ACT_MessagingChat that acts only after each change; the two earlier callbacks
 * are empty.
 */
package com.huawei.rcs.modules.messaging;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.huawei.rcs.modules.messaging.chat.DraftHelper;

/**
 * In a single chat, emptying the input drops the stored draft.
 */
class MessageInputWatcher implements TextWatcher {
    final ACT_MessagingChat activity;

    MessageInputWatcher(ACT_MessagingChat activity) {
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
        // Without a conversation there is no draft to drop, and text that is still non-empty keeps
        // the draft.
        if (TextUtils.isEmpty(s) && activity.conversation != null) {
            DraftHelper.clearDraft(activity);
        }
    }
}
