/*
 * Forwards a text message by sending its body as new text in the chosen conversation; the message
 * must be a TextMessage or the cast throws.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;

class TextSendListener implements ForwardTarget {
	final MessageLongClickListener owner;

	public TextSendListener(MessageLongClickListener paramMessageLongClickListener) {
		this.owner = paramMessageLongClickListener;
	}

	public void forward(Conversation conversation, Message message) {
		conversation.sendText(((TextMessage) message).getBody());
	}
}
