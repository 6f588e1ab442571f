package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

/**
 * Updates the status text only for the session this view focuses on.
 */
class TextViewCallStatusReceiver extends BroadcastReceiver {
	final XSWCallStatusTextView statusView;

	TextViewCallStatusReceiver(XSWCallStatusTextView statusView) {
		this.statusView = statusView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");
		int newStatus = intent.getIntExtra("new_status", 0);
		// 当前识别通话，更新呼叫状态
		if (null == session
				|| statusView.focusSessionId != session.getSessionId()) {
			LogApi.d("OneUIWidgetCallStatusTextView",
					"receive callStatusChanged broadcast "
							+ "null == session || mSessionId != session.getSessionId()");
			return;
		}
		LogApi.d("OneUIWidgetCallStatusTextView",
				"receive callStatusChanged broadcast: " + "session id: "
						+ session.getSessionId() + " newStatus: " + newStatus);
		statusView.updateStatus(newStatus, session.getType());

		// A missing new_status also reads as 0. INVALID_ID is the value both call views store after
		// status 0, so later broadcasts for this session no longer match.
		if (newStatus == CallSession.STATUS_IDLE) {
			statusView.focusSessionId = CallSession.INVALID_ID;
		}
	}
}
