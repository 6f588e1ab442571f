/*
 * Shows vCard details through VcardLongClickListener.showDetails and then closes that owner's
 * dialog. With a null message only the dialog is closed.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

class VcardDetailsClickListener implements View.OnClickListener {
	final VcardLongClickListener owner;

	public VcardDetailsClickListener(VcardLongClickListener paramVcardLongClickListener) {
		this.owner = paramVcardLongClickListener;
	}

	public void onClick(View v) {
		Message message = ((MessageItem) v.getTag()).message;
		if (message == null) {
			this.owner.dialog.dismissDialog();
		} else {
			this.owner.showDetails(message);
			this.owner.dialog.dismissDialog();
		}
	}
}
