/*
 * Runnable that swaps the owner's call status text for the call time text, showing the time and
 * removing the status.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallTopInfoShowRunnable implements Runnable {
	final FRA_CallTopInfo owner;

	CallTopInfoShowRunnable(FRA_CallTopInfo owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.callTimeText.setVisibility(View.VISIBLE);
		owner.callStatusText.setVisibility(View.GONE);
	}
}
