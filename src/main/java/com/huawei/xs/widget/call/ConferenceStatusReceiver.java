/*
 * Starts or stops the call duration timer from conference status broadcasts. Statuses 0 and 1 make
 * the broadcast's session the focus and start the timer. Status 2 stops the timer and clears the
 * focus, but only if that session is the one in focus. A missing status reads as -1 and does
 * nothing.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;

class ConferenceStatusReceiver extends BroadcastReceiver {
	final XSWCallTimeTextView timeView;

	ConferenceStatusReceiver(XSWCallTimeTextView timeView) {
		this.timeView = timeView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");
		int status = intent.getIntExtra("conference_status",
				-1);
		switch (status) {
		case 0:
		case 1:
			// Any other session in focus is replaced by this one.
			timeView.focusSessionId = session.getSessionId();
			timeView.startTimer();
			break;

		case 2:
			if (timeView.focusSessionId == session.getSessionId()) {
				timeView.stopTimer();
				timeView.focusSessionId = CallSession.INVALID_ID;
			}
			break;
		default:
			break;
		}

	}
}
