/*
 * Handles a tap on a dialog entry by showing details of the tagged message through the owning
 * long-click listener, then closing that listener's dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

class MessageDialogOnClickListener implements View.OnClickListener {

    final ChatItemLongClickListener owner;

    MessageDialogOnClickListener(ChatItemLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold a MessageItem, or the field access below throws.
        MessageItem item = (MessageItem) v.getTag();
        Message msg = item.message;
        if (msg == null) {
            owner.dialog.dismissDialog();
        } else {
            // Details are shown before the dialog closes. Both branches close it, so a null
            // message only closes the dialog.
            owner.showMessageDetails(msg);
            owner.dialog.dismissDialog();
        }
    }

}
