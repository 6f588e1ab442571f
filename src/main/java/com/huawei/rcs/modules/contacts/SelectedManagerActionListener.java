/*
 * Title-bar handler for the selected contacts and groups manager: the right button finishes with
 * result 1, the left with result 0, and title clicks are ignored.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class SelectedManagerActionListener implements TitlebarClickListener {

	final ACT_SelectedContactsAndGroupsManager manager;

	SelectedManagerActionListener(
			ACT_SelectedContactsAndGroupsManager managerInput) {
		manager = managerInput;
	}

	@Override
	public void onTitleClick(View v) {
		// ignore
	}

	@Override
	public void onRightButtonClick(View v) {
		manager.finishWithResult(1);

	}

	@Override
	public void onLeftButtonClick(View v) {
		manager.finishWithResult(0);

	}
}
