/*
 * Broadcast receiver that finishes the selection activity on any broadcast it gets, ignoring the
 * intent's contents.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SelectFinishReceiver extends BroadcastReceiver {

	final ACT_ContactsSelect activity;

	SelectFinishReceiver(ACT_ContactsSelect _activity) {
		activity = _activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
