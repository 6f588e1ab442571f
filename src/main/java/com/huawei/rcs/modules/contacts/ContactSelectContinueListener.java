/*
 * On continue, closes the dialog kept in the static field ACT_ContactsSelect.dialog, then calls
 * finishWithNumbers on the activity given at construction.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class ContactSelectContinueListener implements View.OnClickListener {

	final ACT_ContactsSelect activity;

	ContactSelectContinueListener(ACT_ContactsSelect _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		// Dismiss and clear the shared static dialog first, so later listeners see null.
		if (null != ACT_ContactsSelect.dialog) {
			ACT_ContactsSelect.dialog.dismiss();
			ACT_ContactsSelect.dialog = null;
		}
		activity.finishWithNumbers();
	}
}
