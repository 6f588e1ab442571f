/*
 * Resets the shared mute flag once a call goes idle and no call sessions remain. Because of this,
 * the next call starts unmuted even if the last one ended muted. A session that goes idle while
 * other sessions are still listed leaves the flag as it is. A missing new_status reads as 0.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

import java.util.List;

class MuteCallStatusReceiver extends BroadcastReceiver {
	final XSWCallMuteImageButton muteButton;

	MuteCallStatusReceiver(XSWCallMuteImageButton muteButton) {
		this.muteButton = muteButton;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");

		int newStatus = intent.getIntExtra("new_status", 0);
		LogApi.d(" V2OIP XSWCallMuteImageButton",
				"receive callStatusChanged broadcast: " + "session id: "
						+ session.getSessionId() + " newStatus: " + newStatus);

		switch (newStatus) {
		case CallSession.STATUS_IDLE: {
			List<CallSession> activeSessionList = CallApi.getCallSessionList();
			// A null list and an empty list both count as no active calls.
			if (activeSessionList == null || activeSessionList.isEmpty()) {
				XSWCallMuteImageButton.muted = false;
			}
			break;
		}
		default:
			break;
		}
	}
}
