/*
 * Click handler for the cancel button of a confirmation dialog; a click only dismisses the dialog
 * and leaves the selection screen as it is.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.widget.base.XSPAlertDialog;

class ConfirmDialogCancelListener implements View.OnClickListener {

	final XSPAlertDialog dialog;

	final ACT_ContactsSelect contactsSelect;

	ConfirmDialogCancelListener(ACT_ContactsSelect _contactsSelect,
			XSPAlertDialog _dialog) {
		contactsSelect = _contactsSelect;
		dialog = _dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
