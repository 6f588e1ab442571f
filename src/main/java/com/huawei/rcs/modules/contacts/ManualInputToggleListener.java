/*
 * Click handler that flips the check mark and then returns the result from the manual number
 * screen.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class ManualInputToggleListener implements View.OnClickListener {

	final ACT_ManulInputNum activity;

	ManualInputToggleListener(ACT_ManulInputNum _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		activity.markCheck.toggle();
		activity.returnResult();
	}
}
