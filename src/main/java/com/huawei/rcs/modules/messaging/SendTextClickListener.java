/*
 * Sends the typed text as a message, then clears the input and the saved draft and runs the
 * activity's post-layout handling.
 */
package com.huawei.rcs.modules.messaging;

import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.modules.messaging.chat.DraftHelper;
import com.huawei.rcs.modules.messaging.chat.TextSender;

class SendTextClickListener implements View.OnClickListener {
    final ACT_MessgingBase activity;

    SendTextClickListener(ACT_MessgingBase activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String contentString = this.activity.messageInput.getText().toString();
        // Nothing happens without a conversation or with empty text; TextUtils.isEmpty only
        // rejects null or zero length, so whitespace-only text is sent.
        if (this.activity.conversation != null && !TextUtils.isEmpty(contentString)) {
            TextSender.sendMessage(this.activity.activity, contentString);
            this.activity.messageInput.setText("");
            DraftHelper.clearDraft(this.activity.activity);
            this.activity.onPostLayout();
        }
    }
}
