/*
 * Reroutes call audio when a wired headset is plugged in or out, but only while the user's chosen
 * mode is speaker (speakerOn). The standard "state" extra is 1 for plugged; any other value,
 * including a missing extra that reads as 0, is treated as unplugged. speakerOn itself is left
 * alone, so unplugging restores the speaker that plugging took away.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogApi;

class HeadsetPlugReceiver extends BroadcastReceiver {
	final XSWSwitchSpeakerImageButton speakerButton;

	HeadsetPlugReceiver(XSWSwitchSpeakerImageButton speakerButton) {
		this.speakerButton = speakerButton;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogApi.d(" V2OIP OneUIWidgetSwitchSpeaker",
				"headerSetStateChangeReceiver BroadcastReceiver onReceive: "
						+ "receive broadcast:" + intent.getAction());
		// 仅在免提开启时处理
		if (speakerButton.speakerOn) {
			int state = intent.getIntExtra("state", 0);
			// 1表示耳机插入，0表示耳机拔出,如果插入耳机，将免提切换为耳机
			if (1 == state) {
				LogApi.d(" V2OIP OneUIWidgetSwitchSpeaker",
						"headerSetStateChangeReceiver BroadcastReceiver onReceive: "
								+ "receive broadcast:" + intent.getAction()
								+ "is plugged");
				// Same route value that setSpeakerphoneOff uses when no Bluetooth switch is made.
				CallApi.switchSpeakerTo(3);
				speakerButton.setSelected(false);
			} else {
				LogApi.d(" V2OIP OneUIWidgetSwitchSpeaker",
						"headerSetStateChangeReceiver BroadcastReceiver onReceive: "
								+ "receive broadcast:" + intent.getAction()
								+ "is unplugged");
				CallApi.switchSpeakerTo(1);
				speakerButton.setSelected(true);
			}
		}
	}
}
