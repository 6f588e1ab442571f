/*
 * When a requested call-type change is rejected, shows call-ended text, but only for the session
 * the status view is tracking. Broadcasts with no session or for another session are logged and
 * dropped. The session id is compared by value against focusSessionId.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class CallTypeRejectedReceiver extends BroadcastReceiver {
	final XSWCallStatusTextView statusView;

	CallTypeRejectedReceiver(XSWCallStatusTextView statusView) {
		this.statusView = statusView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogApi.d("OneUIWidgetCallStatusTextView", "ACT_CallBase receiver "
				+ "callTypeChangeRejected newType");
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");

		if (null == session
				|| statusView.focusSessionId != session.getSessionId()) {
			LogApi.d("OneUIWidgetCallStatusTextView",
					"receive callTypeChangeRejected broadcast "
							+ "null == session || mSessionId != session.getSessionId()");
			return;
		}
		statusView.showCallEndText();
	}
}
