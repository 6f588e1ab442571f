/*
 * Shows video details through VideoLongClickListener.showDetails and then closes that owner's
 * dialog. If the tapped item has no message, only the dialog is closed.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

class VideoDetailsClickListener implements View.OnClickListener {
	final VideoLongClickListener owner;

	VideoDetailsClickListener(VideoLongClickListener parent) {
		this.owner = parent;
	}

	public void onClick(View view) {
		Message message = ((MessageItem) view.getTag()).message;
		
		if (null == message) {
			this.owner.dialog.dismissDialog();
		} else {
			this.owner.showDetails(message);
			this.owner.dialog.dismissDialog();
		}
	}

}
