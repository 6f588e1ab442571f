/*
 * A broadcast receiver that reaches its FRA_CallMain only through the reference given at
 * construction and forwards every broadcast to placeVideoCall.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallMainVideoCallReceiver extends BroadcastReceiver {
	final FRA_CallMain owner;

	CallMainVideoCallReceiver(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any broadcast received here places a video call; the intent is never inspected.
		owner.placeVideoCall();
	}
}
