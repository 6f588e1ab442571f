/*
 * Turns touches on the voice button into recording actions: a press starts recording unless a call
 * is active, a release finishes it and restores the button background, and moves update the
 * slide-to-cancel hint.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.analysis.WakeLockUtil;

class VoiceButtonTouchListener implements View.OnTouchListener {
	final XSWMessagingVoiceButton voiceButton;

	VoiceButtonTouchListener(XSWMessagingVoiceButton voiceButton) {
		this.voiceButton = voiceButton;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (CallLauncher.hasActiveCall()) {
				// During an active call only command 5 goes to the sender and the event is
				// consumed; this is the only path that returns true.
				voiceButton.messageSender.sendCommand(5, 0, 0, null);
				result = true;
			} else {
				voiceButton.onPttPressed();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (voiceButton.recording) {
				this.voiceButton.finishRecording(false);
				WakeLockUtil.releaseWakeLock();
			}
			voiceButton.setBackgroundResource(R.drawable.im_ptt_button);
			break;
		case MotionEvent.ACTION_MOVE:
			voiceButton.updateCancelHint(event);
			break;
		default:
			break;
		}
		return result;
	}
}
