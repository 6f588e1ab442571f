/*
 * Click handler that saves the typed number: it opens the call log detail page for pendingQuery,
 * starts contact creation with a null first argument and that number, then returns to the call log
 * list.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

class CallMainSaveClickListener implements View.OnClickListener {
	final FRA_CallMain owner;

	CallMainSaveClickListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		CallNavigator.openCallLogDetailByNumber(owner.getActivity(),
				owner.pendingQuery);
		XSContactUtil
				.createContact(owner.getActivity(), null, owner.pendingQuery);
		// go back to the call log list
		owner.showCallLogList();
	}
}
