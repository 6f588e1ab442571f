/*
 * Click handler that empties the manual number input field.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class ManualInputClearListener implements View.OnClickListener {

	final ACT_ManulInputNum activity;

	ManualInputClearListener(ACT_ManulInputNum _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.editInput.setText("");
	}
}
