/*
 * Listens for call status changes on behalf of ClearCallHideNotificationService. When the status
 * equals CallSession.STATUS_IDLE, it cancels the notification and stops that service.
 */
package com.huawei.rcs.modules.call.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.xs.widget.base.analysis.NotificationUtil;

class StatusReceiver extends BroadcastReceiver{

	final ClearCallHideNotificationService service;

	StatusReceiver(ClearCallHideNotificationService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without "new_status" reads as 0.
		int status = intent.getIntExtra("new_status", 0);
		// status 0: the call has ended
		if (status == CallSession.STATUS_IDLE) {
			NotificationUtil.cancelNotification();
			service.stopSelf();
		}
	}
}
