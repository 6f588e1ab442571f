/*
 * Applies the voice button's UI changes by message code: 1 refreshes the volume indicator, 2 and 3
 * turn the cancel hint on and off, 5 hides the tips popup and 4 shows the maximum-length stop
 * state.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.huawei.rcs.R;

class VoiceButtonHandler extends Handler {
	final XSWMessagingVoiceButton voiceButton;

	VoiceButtonHandler(XSWMessagingVoiceButton voiceButton) {
		this.voiceButton = voiceButton;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			voiceButton.updateVolumeIndicator();
			break;
		case 2:
			voiceButton.setPttCancel(true);
			break;
		case 3:
			voiceButton.setPttCancel(false);
			break;
		case 5:
			if (voiceButton.tipsPopup.isShowing()) {
				voiceButton.tipsPopup.dismiss();
			}
			break;
		case 4:
			// 达到最大时长后显示停止按钮
			voiceButton.changeImage.setVisibility(View.GONE);
			voiceButton.cancelText.setText(R.string.str_messaging_ptt_show_duration_max_011_002);
			voiceButton.cancelImage.setImageResource(R.drawable.im_002_voice_stop);
			voiceButton.cancelImage.setVisibility(View.VISIBLE);
			break;
		}
	}
}
