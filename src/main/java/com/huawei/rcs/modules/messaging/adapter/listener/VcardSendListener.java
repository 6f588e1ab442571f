/*
 * Forwards a vCard by asking the chosen conversation to send the file named by the original
 * VcardMessage; any other message type fails the cast.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VcardMessage;

class VcardSendListener implements ForwardTarget {
	final VcardLongClickListener owner;

	public VcardSendListener(VcardLongClickListener paramVcardLongClickListener) {
		this.owner = paramVcardLongClickListener;
	}

	public void forward(Conversation conversation, Message message) {
		conversation.sendVcard(((VcardMessage) message).getFileName());
	}
}
