/*
 * Closes the VideoLongClickListener's dialog when the resend or delete listener calls onDismiss.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class VideoMenuDismissListener implements DialogDismissListener {
	final VideoLongClickListener owner;

	VideoMenuDismissListener(VideoLongClickListener parent) {
		this.owner = parent;
	}

	public void onDismiss() {
		this.owner.dialog.dismissDialog();
	}
}
