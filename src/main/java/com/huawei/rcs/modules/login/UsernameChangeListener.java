/*
 * Rechecks the username step's Next button on each username change; the view and text arguments
 * are ignored.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.common.widget.OnInputChangeListener;

class UsernameChangeListener implements OnInputChangeListener {
	final FRA_RegisterInputUsername fragment;

	UsernameChangeListener(FRA_RegisterInputUsername aFRA_RegisterInputUsername) {
		fragment = aFRA_RegisterInputUsername;
	}

	@Override
	public void onInputChanged(View view, String text) {
		fragment.updateNextButton();
	}

}
