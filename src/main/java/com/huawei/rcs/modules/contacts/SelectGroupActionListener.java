/*
 * Title-bar handler for the group picker: the right button finishes with result 1, the left button
 * finishes with result 0 in multi-select mode or simply finishes otherwise, and title clicks are
 * ignored.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class SelectGroupActionListener implements TitlebarClickListener {

	final ACT_SelectGroup activity;

	SelectGroupActionListener(ACT_SelectGroup _activity) {
		activity = _activity;
	}

	@Override
	public void onTitleClick(View v) {
		// ignore this click
	}

	@Override
	public void onRightButtonClick(View v) {
		activity.setResultAndFinish(1);
	}

	@Override
	public void onLeftButtonClick(View v) {
		// in multi select mode, finish with result 0
		if (activity.multiSelect) {
			activity.setResultAndFinish(0);
		} else {
			activity.finish();
		}
	}
}
