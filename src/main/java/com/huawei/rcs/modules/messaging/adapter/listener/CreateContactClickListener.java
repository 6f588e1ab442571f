/*
 * Handles the create-contact menu choice for a vCard message: it closes the owner's dialog first,
 * then passes the item's VcardMessage and the owner's context to XSContactUtil.createContact.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.xs.widget.contacts.util.XSContactUtil;

class CreateContactClickListener implements View.OnClickListener {
	final VcardLongClickListener owner;

	public CreateContactClickListener(VcardLongClickListener paramVcardLongClickListener) {
		this.owner = paramVcardLongClickListener;
	}

	public void onClick(View v) {
		this.owner.dialog.dismissDialog();
		// The tag must be a MessageItem holding a VcardMessage.
		VcardMessage vcard = (VcardMessage) ((MessageItem) v.getTag()).message;
		XSContactUtil.createContact(this.owner.context, vcard);
	}
}
