/*
 * Confirms a request for a password-reset code. It moves the activity to its identification step,
 * closes the dialog, then asks ProvisionApi for a code using the activity's current country code
 * and user name.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.provision.ProvisionApi;
import com.huawei.rcs.widget.base.XSPAlertDialog;

class ForgetPasswordGetCodeClickListener implements View.OnClickListener {
	final ACT_LoginForgetPassword forgetPasswordActivity;
	final XSPAlertDialog dialog;

	ForgetPasswordGetCodeClickListener(final ACT_LoginForgetPassword forgetPasswordActivity,
			final XSPAlertDialog dialog) {
		this.forgetPasswordActivity = forgetPasswordActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		LogApi.d("ACT_LoginForgetPassword", "get identification code mCountryCode=="
				+ this.forgetPasswordActivity.countryCode + " mUsername=="
				+ this.forgetPasswordActivity.userName);
		// The screen changes before the request is made, so the identification step appears
		// whatever the request returns; that result only reaches the log.
		this.forgetPasswordActivity.showIdentificationStep();
		this.dialog.dismissDialog();
		// The request call sits inside this log expression, so removing or changing the log line
		// would also remove the request.
		LogApi.d("ACT_LoginForgetPassword", "Get identification code result=="
				+ new ProvisionApi(this.forgetPasswordActivity.getApplicationContext())
						.requestVeriyCodeForResetPwd(this.forgetPasswordActivity.countryCode,
								this.forgetPasswordActivity.userName));
	}
}
