/*
 * Confirms a request for a registration code. It switches the activity to its identification page,
 * closes the dialog, then requests a code for the activity's country code and user name and logs
 * the result.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.provision.ProvisionApi;
import com.huawei.rcs.widget.base.XSPAlertDialog;

class RegisterGetCodeClickListener implements View.OnClickListener {
	final ACT_Register registerActivity;
	final XSPAlertDialog dialog;

	RegisterGetCodeClickListener(final ACT_Register registerActivity, final XSPAlertDialog dialog) {
		this.registerActivity = registerActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) {
		LogApi.d("ACT_Register", "get identification code mCountryCode=="
				+ this.registerActivity.countryCode + " mUsername=="
				+ this.registerActivity.username);
		this.registerActivity.showIdentificationPage();
		this.dialog.dismissDialog();
		// The request is made inside the log call's argument, so this line cannot be removed
		// without also removing the request, and the result only reaches the log.
		LogApi.d("ACT_Register", "Get identification code result=="
				+ new ProvisionApi(this.registerActivity.getApplicationContext())
						.requestVeriyCodeForRegister(this.registerActivity.countryCode,
								this.registerActivity.username));
	}
}
