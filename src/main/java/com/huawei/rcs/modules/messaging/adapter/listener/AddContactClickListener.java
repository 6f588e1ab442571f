/*
 * Handles the add-contact menu choice for a vCard message: it closes the owning
 * VcardLongClickListener's dialog, then passes the item's vCard and the owner's context to
 * XSContactUtil.addToContact.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.xs.widget.contacts.util.XSContactUtil;

class AddContactClickListener implements View.OnClickListener {
	final VcardLongClickListener owner;

	public AddContactClickListener(VcardLongClickListener paramVcardLongClickListener) {
		this.owner = paramVcardLongClickListener;
	}

	public void onClick(View v) {
		this.owner.dialog.dismissDialog();
		// The tag must be a MessageItem holding a VcardMessage, or the cast throws.
		VcardMessage vcard = (VcardMessage) ((MessageItem) v.getTag()).message;
		XSContactUtil.addToContact(this.owner.context, vcard);
	}
}
