/*
 * Closes MessageLongClickListener's shared menu dialog when an action listener holding this
 * callback calls onDismiss.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class TextMenuDismissListener implements DialogDismissListener {
	final MessageLongClickListener owner;

	public TextMenuDismissListener(MessageLongClickListener paramMessageLongClickListener) {
		owner = paramMessageLongClickListener;
	}

	public void onDismiss() {
		this.owner.dialog.dismissDialog();
	}
}
