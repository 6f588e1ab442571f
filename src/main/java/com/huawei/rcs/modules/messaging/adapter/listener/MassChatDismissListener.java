/*
 * Closes the MassChatLongClickListener's dialog when a menu action calls onDismiss; the owner's
 * dialog field is read at call time.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class MassChatDismissListener implements DialogDismissListener {
	final MassChatLongClickListener owner;

	public MassChatDismissListener(
			MassChatLongClickListener paramMassChatLongClickListener) {
		owner = paramMassChatLongClickListener;
	}

	public void onDismiss() {
		this.owner.dialog.dismissDialog();
	}
}
