/*
 * Toggles speakerphone from its real current state, not from the button's selection, and then
 * forwards the click to any listener set from outside.
 */
package com.huawei.xs.widget.call;

import android.view.View;

class SpeakerClickListener implements View.OnClickListener {
	final XSWSwitchSpeakerImageButton speakerButton;

	SpeakerClickListener(XSWSwitchSpeakerImageButton speakerButton) {
		this.speakerButton = speakerButton;
	}

	@Override
	public void onClick(View v) {
		if (speakerButton.audioManager.isSpeakerphoneOn()) {
			speakerButton.setSpeakerphoneOff();
		} else {
			speakerButton.setSpeakerphoneOn();
		}
		if (speakerButton.clickListener != null) {
			speakerButton.clickListener.onClick(v);
		}
	}
}
