/*
 * Rechecks the identification-code fragment's Next button on every change to its input; the view
 * and new text are ignored, and updateNextButton reads the state itself.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.rcs.common.widget.OnInputChangeListener;

class IdentificationCodeInputListener implements OnInputChangeListener {
	final FRA_RegisterInputIdentificationcode fragment;

	IdentificationCodeInputListener(FRA_RegisterInputIdentificationcode aFRA_RegisterInputIdentificationcode) {
		fragment = aFRA_RegisterInputIdentificationcode;
	}

	@Override
	public void onInputChanged(View view, String text) {
		fragment.updateNextButton();
	}

}
