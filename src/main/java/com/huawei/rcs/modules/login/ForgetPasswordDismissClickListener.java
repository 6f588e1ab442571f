/*
 * Closes the dialog it was built with and does nothing else, so the forget-password screen stays
 * at its current step.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.widget.base.XSPAlertDialog;

class ForgetPasswordDismissClickListener implements View.OnClickListener {
	final ACT_LoginForgetPassword forgetPasswordActivity;
	final XSPAlertDialog dialog;

	ForgetPasswordDismissClickListener(final ACT_LoginForgetPassword forgetPasswordActivity,
			final XSPAlertDialog dialog) {
		this.forgetPasswordActivity = forgetPasswordActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		this.dialog.dismissDialog();
	}
}
