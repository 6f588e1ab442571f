/*
 * Drives the duration timer from call status changes, but only for the session the time view
 * already has in focus. Connected starts the timer. Idle stops it and clears the focus to
 * INVALID_ID, so later broadcasts for that session are ignored. Other statuses do nothing. A
 * missing new_status reads as 0.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class TimeViewCallStatusReceiver extends BroadcastReceiver {
	final XSWCallTimeTextView timeView;

	TimeViewCallStatusReceiver(XSWCallTimeTextView timeView) {
		this.timeView = timeView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");
		int newStatus = intent.getIntExtra("new_status", 0);

		LogApi.d(" V2OIP OneUIWidgetCallStatusTextView",
				"receive callStatusChanged broadcast: " + "session id: "
						+ session.getSessionId() + " newStatus: " + newStatus);
		if (timeView.focusSessionId != session.getSessionId()) {
			return;
		}

		switch (newStatus) {
		case CallSession.STATUS_CONNECTED:
			// The guard above already made these ids equal, so this assignment does not change the
			// focus.
			timeView.focusSessionId = session.getSessionId();
			timeView.startTimer();
			break;

		case CallSession.STATUS_IDLE:
			timeView.stopTimer();
			timeView.focusSessionId = CallSession.INVALID_ID;
			break;
		default:
			break;
		}
	}
}
