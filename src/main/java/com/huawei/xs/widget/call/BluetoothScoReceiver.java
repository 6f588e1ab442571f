/*
 * Keeps the speaker button in step with Bluetooth SCO audio changes. When SCO connects, audio is
 * routed away from the speaker and the button is deselected. When SCO disconnects, speaker output
 * comes back only if the user had chosen it, which the button records in speakerOn. A missing
 * state extra reads as 0, the value of SCO_AUDIO_STATE_DISCONNECTED, so it takes the disconnect
 * branch.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogApi;

class BluetoothScoReceiver extends BroadcastReceiver {
	final XSWSwitchSpeakerImageButton speakerButton;

	BluetoothScoReceiver(XSWSwitchSpeakerImageButton speakerButton) {
		this.speakerButton = speakerButton;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, 0);
		LogApi.d(" V2OIP OneUIWidgetSwitchSpeaker", "bluetoothStateChangeReciever:" + state);
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// 蓝牙设备连接后切换声道
		if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
			LogApi.d(" V2OIP OneUIWidgetSwitchSpeaker",
					"bluetoothStateChangeReciever:"
							+ "BLUETOOTH_STATE_CONNECTED");
			// 如果确定开启蓝牙，则不做调整
			if (!audioManager.isBluetoothScoOn()) {
				CallApi.switchSpeakerTo(3);
			}

			if (audioManager.isSpeakerphoneOn()) {
				// Only the selection changes here; speakerOn keeps the user's choice, so a later
				// disconnect can bring the speaker back.
				speakerButton.setSelected(false);
			}

			// 断开蓝牙设备时切换回免提
		} else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
			LogApi.d(" V2OIP OneUIWidgetSwitchSpeaker",
					"bluetoothStateChangeReciever:"
							+ "BLUETOOTH_STATE_DISCONNECTED");
			// 如果确定关闭免提，则不做操作
			if (speakerButton.speakerOn && !audioManager.isSpeakerphoneOn()) {
				// 1 is the same route value that setSpeakerphoneOn passes.
				CallApi.switchSpeakerTo(1);
				speakerButton.setSelected(true);
			}
		}

	}
}
