/*
 * Long-click handler that shows the owner's copy/paste popup.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallMainLongClickListener implements View.OnLongClickListener {
	final FRA_CallMain owner;

	CallMainLongClickListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		owner.showCopyPastePopup();
		// Returning false leaves the long click unconsumed for the view's own handling.
		return false;
	}
}
