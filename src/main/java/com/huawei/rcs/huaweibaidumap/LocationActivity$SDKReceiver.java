package com.huawei.rcs.huaweibaidumap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by LocationActivity for two SDK error actions. It ignores every broadcast.
 */
public class LocationActivity$SDKReceiver extends BroadcastReceiver {
	final LocationActivity locationActivity;

	public LocationActivity$SDKReceiver(LocationActivity location) {
		this.locationActivity = location;
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
	}
}
