/*
 * Handles the forward entry of the video menu. It stores the tapped message in the owner's
 * pendingMessage, then either registers the owner's result listener and opens the contact picker,
 * or hands the message to ACT_MessagingDownloadImage. In both cases the owner's dialog is closed
 * afterwards.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingDownloadImage;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;

class VideoClickListener implements View.OnClickListener {

	final VideoLongClickListener owner;

	VideoClickListener(VideoLongClickListener parent) {
		this.owner = parent;
	}

	public void onClick(View view) {
		Message message = ((MessageItem) view.getTag()).message;

		if (null == message) {
			this.owner.dialog.dismissDialog();
		} else {
			this.owner.pendingMessage = message;
			// The picker is used when the status is 4 or 0, or when the message was sent from this
			// side; any other message goes to ACT_MessagingDownloadImage.
			if ((4 == this.owner.pendingMessage.getStatus())
					|| (this.owner.pendingMessage.getStatus() == 0)
					|| (this.owner.pendingMessage.isSender())) {
				// The context must be an ACT_Base activity. This listener's hash code is the key,
				// and the returned request code is passed to the picker so that the result reaches
				// activityResultListener.
				int request = ((ACT_Base)this.owner.context).registerResultListener(
						Integer.toString(hashCode()),
						this.owner.activityResultListener);
				MassMessageLauncher.pickContactsWithLimit(
						(Activity) this.owner.context, request, 2, 4);
			} else {
				// received video that is not yet available locally
				ACT_MessagingDownloadImage.startFromForward(this.owner.context, this.owner.pendingMessage);
			}
			this.owner.dialog.dismissDialog();
		}
	}
}
