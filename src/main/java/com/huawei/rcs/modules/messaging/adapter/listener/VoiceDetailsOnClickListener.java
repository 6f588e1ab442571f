/*
 * Handles the details entry of the voice message action menu. It shows details for the tagged
 * message through the owning listener, then closes that listener's dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

class VoiceDetailsOnClickListener implements View.OnClickListener {

    final VoiceMessageOnLongClickListener owner;

    VoiceDetailsOnClickListener(VoiceMessageOnLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MessageItem item = (MessageItem) v.getTag();
        Message msg = item.message;
        // A null message only closes the dialog; otherwise the details are built and shown before
        // the dialog is dismissed.
        if (msg == null) {
            owner.dialog.dismissDialog();
        } else {
            owner.showDetails(msg);
            owner.dialog.dismissDialog();
        }
    }

}
