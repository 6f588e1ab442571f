/*
 * Key listener for the selection dialog: the back key dismisses it and clears the shared static
 * reference, returning true so nothing else handles the key; other keys pass through.
 */
package com.huawei.rcs.modules.contacts;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {

	final ACT_ContactsSelect activity;

	DialogBackKeyListener(ACT_ContactsSelect _activity) {
		activity = _activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			dialog.dismiss();
			ACT_ContactsSelect.dialog = null;
			return true;
		}
		return false;
	}

}
