/*
 * Dismiss listener that puts the down-arrow icon back on the owner's title bar each time the popup
 * closes, however it was closed.
 */
package com.huawei.rcs.modules.call;

import android.widget.PopupWindow;

import com.huawei.rcs.R;

class CallMainPopupDismissListener implements PopupWindow.OnDismissListener {
	final FRA_CallMain owner;

	CallMainPopupDismissListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.titlebar
				.setTitleIcon(R.drawable.common_title_arrow_down_selector);
	}
}
