/*
 * On any call-type change broadcast that carries a session, syncs the speaker button's selected
 * state with the actual speakerphone state. Neither the type values nor the session id affect the
 * result; they are only logged. speakerOn is not touched, so the user's recorded choice survives
 * the resync.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class SpeakerCallTypeReceiver extends BroadcastReceiver {
	final XSWSwitchSpeakerImageButton speakerButton;

	SpeakerCallTypeReceiver(XSWSwitchSpeakerImageButton speakerButton) {
		this.speakerButton = speakerButton;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogApi.d(" V2OIP OneUIWidgetSwitchSpeaker",
				"Receive call type changed broadcast....");
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");

		int newType = intent.getIntExtra("new_type", -1);
		int oldType = intent.getIntExtra("old_type", -1);
		if (session != null) {
			LogApi.d(" V2OIP OneUIWidgetSwitchSpeaker",
					"Receive call type changed broadcast " + "session id: "
							+ session.getSessionId() + "newType: " + newType
							+ "oldType: " + oldType);
			speakerButton
					.setSelected(speakerButton.audioManager.isSpeakerphoneOn());
		}
	}
}
