/*
 * Done-button handler for the contact selection screen: it closes and clears the shared static
 * dialog of ACT_ContactsSelect if one is open, then finishes with the chosen call numbers.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class ContactSelectDoneListener implements View.OnClickListener {

	final ACT_ContactsSelect activity;

	ContactSelectDoneListener(ACT_ContactsSelect _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		if (null != ACT_ContactsSelect.dialog) {
			ACT_ContactsSelect.dialog.dismiss();
			ACT_ContactsSelect.dialog = null;
		}
		activity.finishWithCallNumbers();
	}
}
