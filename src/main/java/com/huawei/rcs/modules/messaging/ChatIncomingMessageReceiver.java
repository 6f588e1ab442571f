/*
 * Receives incoming-message broadcasts for an open single chat. Each message read from the intent
 * may cause the chat's conversation to be accepted, and it is marked read when it belongs to this
 * chat's number. Every early exit is logged under ACT_MessagingChat.TAG.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.analysis.WakeLockUtil;

/** 自定义消息接收对象 */
class ChatIncomingMessageReceiver extends BroadcastReceiver
{
	/**can see ACT_MessagingChat.this*/
	final ACT_MessagingChat chat;
	/**
	 * Keeps the chat screen so the receiver can reach its conversation and phone number.
	 */
	ChatIncomingMessageReceiver(ACT_MessagingChat _chat)
	{
		chat = _chat;
	}
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Broadcasts without a "message" extra are logged and ignored.
		Message message = (Message) intent
		        .getSerializableExtra("message");
		if (message == null)
		{
			LogApi.d(ACT_MessagingChat.TAG, "ACT_Chat messageReceiver message is null");
			return;
		}
		
		LogApi.d(ACT_MessagingChat.TAG, "ACT_Chat messageReceiver onReceive()");
		
		// accept() runs before the peer check, so type 1 is accepted even when the peer is null.
		if (message.getType() == 1)
			chat.messageConversation.accept();
		// Without a peer there is no address to match, so the read step is skipped.
		if (message.getPeer() == null)
		{
			LogApi.d(ACT_MessagingChat.TAG, "ACT_Chat messageReceiver peerInfo is null");
			return;
		}
		String number = message.getPeer().getAddress();
		
		LogApi.d(ACT_MessagingChat.TAG, "messageReceiver onReceive() msgId:" + message.getKeyId() + ",number:" + number + ",mRecipient:" + chat.phoneNumber);
		
		// Marked read only when the peer matches this chat's number, the type is not 4, 6 or 7,
		// and the keyguard is unlocked.
		if (SysApi.PhoneUtils.compareUri(chat.phoneNumber, number) && message.getType() != 6
				&& message.getType() != 7 && message.getType() != 4 && !(WakeLockUtil.isKeyguardLocked(context)))
			message.read();
		
	}
};
