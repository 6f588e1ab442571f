/*
 * Click handler for the OK button of a confirmation dialog: it closes the dialog, then asks the
 * selection screen to finish, passing that screen's own selectFrom value.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.widget.base.XSPAlertDialog;

class ConfirmDialogOkListener implements View.OnClickListener {

	final XSPAlertDialog dialog;

	final ACT_ContactsSelect contactsSelect;

	ConfirmDialogOkListener(ACT_ContactsSelect _contactsSelect,
			XSPAlertDialog _dialog) {
		contactsSelect = _contactsSelect;
		dialog = _dialog;
	}

	@Override
	public void onClick(View v) {
		// finish selection action
		dialog.dismissDialog();
		contactsSelect.finishSelection(contactsSelect.selectFrom);
	}
}
