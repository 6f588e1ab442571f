/*
 * Closes the VcardLongClickListener's dialog when an action listener built with this callback
 * calls onDismiss.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class VcardMenuDismissListener implements DialogDismissListener {
	final VcardLongClickListener owner;

	public VcardMenuDismissListener(VcardLongClickListener paramVcardLongClickListener) {
		this.owner = paramVcardLongClickListener;
	}

	public void onDismiss() {
		this.owner.dialog.dismissDialog();
	}
}
