/*
 * Click handler that adds the owner's pendingQuery, the text last entered, to an existing contact
 * through XSContactUtil, passing 0 as the last argument.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

class CallMainContactClickListener implements View.OnClickListener {
	final FRA_CallMain owner;

	CallMainContactClickListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		XSContactUtil
				.addToExistingContact(owner.getActivity(), owner.pendingQuery, 0);
	}
}
