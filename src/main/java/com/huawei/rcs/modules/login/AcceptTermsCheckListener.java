/*
 * Re-evaluates the username step's Next button whenever the terms checkbox is toggled.
 */
package com.huawei.rcs.modules.login;

import android.widget.CompoundButton;

class AcceptTermsCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final FRA_RegisterInputUsername fragment;

	AcceptTermsCheckListener(FRA_RegisterInputUsername aFRA_RegisterInputUsername) {
		fragment = aFRA_RegisterInputUsername;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// The checked flag is ignored; updateNextButton rereads the box itself along with the
		// other inputs.
		fragment.updateNextButton();
	}

}
