/*
 * Broadcast receiver that toggles the owner's dial keyboard, hiding it when shown and showing it
 * when hidden, when the tab_tag extra equals KEYPAD_TAB_ID; other tags, or none, are ignored.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallMainKeypadTabReceiver extends BroadcastReceiver {
	final FRA_CallMain owner;

	CallMainKeypadTabReceiver(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// show/hide keyboard
		if ("KEYPAD_TAB_ID".equals(intent.getStringExtra("tab_tag"))) {
			if (owner.isDialKeyboardShown()) {
				owner.hideDialKeyboard();
			} else {
				owner.showDialKeyboard();
			}
		}
	}
}
