/*
 * Background service that waits for call status broadcasts on the app's LocalBroadcastManager so a
 * call notification can be cleared when the call ends. It registers a StatusReceiver in onCreate
 * and unregisters it in onDestroy. The receiver cancels the notification and stops this service.
 * onBind returns null, so the service can only be started.
 */
package com.huawei.rcs.modules.call.biz;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

public class ClearCallHideNotificationService extends Service {

	private BroadcastReceiver statusReceiver;

	private LocalBroadcastManager broadcastManager;

	public ClearCallHideNotificationService() {
		super();
		// Built in the constructor so the same receiver instance is registered and later
		// unregistered.
		statusReceiver = new StatusReceiver(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		broadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED");
		broadcastManager.registerReceiver(statusReceiver, filter);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Guards against onDestroy running without onCreate having set the manager.
		if (broadcastManager != null) {
			broadcastManager.unregisterReceiver(statusReceiver);
		}
	}



}
