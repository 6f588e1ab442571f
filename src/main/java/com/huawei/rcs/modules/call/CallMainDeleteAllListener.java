/*
 * Confirms deleting every call log of FRA_CallMain. It works directly on the fragment's titlebar,
 * callLogList, deleteAllPopup and dial keyboard.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.R;

class CallMainDeleteAllListener implements View.OnClickListener {
	final FRA_CallMain owner;

	CallMainDeleteAllListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Empty call log
		owner.titlebar
				.setLeftIcon(R.drawable.common_list_delete_icon_press);
		// Deletion is requested before the popup and dial keyboard are closed.
		owner.callLogList.clearAllCallLogs();
		owner.deleteAllPopup.dismiss();
		owner.hideDialKeyboard();
	}
}
