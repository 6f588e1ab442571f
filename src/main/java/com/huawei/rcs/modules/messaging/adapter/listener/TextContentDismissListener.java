/*
 * Closes the dialog of the owning MyMassImTextContentOnLongClickListener whenever a menu action
 * calls onDismiss; the owner's dialog field is read on each call.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class TextContentDismissListener implements DialogDismissListener {
	final MyMassImTextContentOnLongClickListener owner;

	public TextContentDismissListener(MyMassImTextContentOnLongClickListener paramMyMassImTextContentOnLongClickListener) {
		this.owner = paramMyMassImTextContentOnLongClickListener;
	}

	public void onDismiss() {
		this.owner.dialog.dismissDialog();
	}
}
