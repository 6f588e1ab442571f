/*
 * Click handler that closes and clears the shared static selection dialog, and does nothing when
 * none is open.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

/**
 *
 * 对话框消失监听器.
 *
 */
class DialogDismissListener implements View.OnClickListener {

	final ACT_ContactsSelect activity;

	DialogDismissListener(ACT_ContactsSelect _activity) {
		activity = _activity;
	}

	@Override
	public void onClick(View v) {
		if (null != ACT_ContactsSelect.dialog) {
			ACT_ContactsSelect.dialog.dismiss();
			ACT_ContactsSelect.dialog = null;
		}

	}
}
