/*
 * Shows the recording tips popup under the anchor view, with the progress bar made visible and
 * reset to zero; it is posted once per recording, after the minimum press delay.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.huawei.rcs.R;

class ShowTipsTask implements Runnable {
	final XSWMessagingVoiceButton voiceButton;

	ShowTipsTask(XSWMessagingVoiceButton voiceButton) {
		this.voiceButton = voiceButton;
	}

	@Override
	public void run() {
		voiceButton.progressBar.setVisibility(View.VISIBLE);
		voiceButton.tipsPopup.showAsDropDown(voiceButton.anchorView, 0, 0);
		voiceButton.tipsText.setTextColor(voiceButton.getResources().getColor(R.color.rcs_dark_gray));
		voiceButton.tipsText.setText(voiceButton.getResources().getString(R.string.str_messaging_ptt_show_tips));
		voiceButton.progressBar.setProgress(0);
		// Reinstalls the normal progress drawable with the old drawable's bounds, since
		// updateRecordProgress swaps in the warning drawable past 500 ticks.
		Drawable drawable = voiceButton.getResources().getDrawable(R.drawable.progressbar_ptt_schedule);
		drawable.setBounds(voiceButton.progressBar.getProgressDrawable().getBounds());
		voiceButton.progressBar.setProgressDrawable(drawable);
	}
}
