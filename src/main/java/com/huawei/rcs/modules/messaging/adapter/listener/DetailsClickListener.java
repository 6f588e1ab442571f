/*
 * Opens the details view for a chat-menu item by calling back into the owning
 * MessageLongClickListener.showDetails, then closes the owner's dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

class DetailsClickListener implements View.OnClickListener {
	final MessageLongClickListener owner;

	public DetailsClickListener(MessageLongClickListener paramMessageLongClickListener) {
		owner = paramMessageLongClickListener;
	}

	public void onClick(View v) {
		Message message = ((MessageItem) v.getTag()).message;
		// With no message the dialog is only closed and no details are shown.
		if (message == null) {
			this.owner.dialog.dismissDialog();
		} else {
			this.owner.showDetails(message);
			this.owner.dialog.dismissDialog();
		}
	}
}
