/*
 * Plays a tapped voice message through the chat adapter's view filler, which also holds a wake
 * lock. While a call is active, it shows the calling dialog instead.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

public class VoiceMessageOnClickListener implements View.OnClickListener {
	
	private Context context;
	private ChatAdapter adapter;
	public VoiceMessageOnClickListener(Context context, ChatAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The active-call check runs first, so playback starts only when no call is active.
		if (CallLauncher.hasActiveCall()) {
			CallLauncher.showCallingDialog(context);
		} else {
			// The tag must be a MessageItem whose message is a VoiceMessage.
			VoiceMessage voiceMessage = (VoiceMessage) ((MessageItem)v.getTag()).message;
			adapter.getViewFiller().playAndHoldWakeLock(voiceMessage);
		}
	}

}
