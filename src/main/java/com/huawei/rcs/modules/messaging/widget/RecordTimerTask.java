/*
 * Advances the voice button's recording progress one tick every 50 ms until it reaches 600 ticks,
 * then moves to the maximum-length state.
 */
package com.huawei.rcs.modules.messaging.widget;

import com.huawei.xs.widget.base.analysis.WakeLockUtil;

class RecordTimerTask implements Runnable {
	final XSWMessagingVoiceButton voiceButton;

	RecordTimerTask(XSWMessagingVoiceButton voiceButton) {
		this.voiceButton = voiceButton;
	}

	@Override
	public void run() {
		if (voiceButton.recordProgress < 600) {
			voiceButton.recordProgress++;
			voiceButton.updateRecordProgress(voiceButton.recordProgress);
			voiceButton.messageHandler.postDelayed(voiceButton.timerTask, 50);
		} else if (voiceButton.recordProgress == 600) {
			if (voiceButton.recording) {
				this.voiceButton.finishRecording(false);
				WakeLockUtil.releaseWakeLock();
			}
			voiceButton.updateRecordProgress(voiceButton.recordProgress);
			voiceButton.messageHandler.sendEmptyMessage(4);
			voiceButton.conversation.stopRecordVoice();
		} else {
			voiceButton.messageHandler.removeCallbacks(voiceButton.timerTask);
		}
	}
}
