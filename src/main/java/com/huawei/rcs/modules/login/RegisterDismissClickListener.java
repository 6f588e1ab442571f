/*
 * Closes the dialog it was built with and does nothing else, so the registration screen stays at
 * its current step.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.widget.base.XSPAlertDialog;

class RegisterDismissClickListener implements View.OnClickListener {
	final ACT_Register registerActivity;
	final XSPAlertDialog dialog;

	RegisterDismissClickListener(final ACT_Register registerActivity, final XSPAlertDialog dialog) {
		this.registerActivity = registerActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		this.dialog.dismissDialog();
	}
}
