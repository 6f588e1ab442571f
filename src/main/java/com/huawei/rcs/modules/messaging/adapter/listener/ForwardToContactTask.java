/*
 * Runnable that ForwardHelper queues for one contact conversation; run() passes the conversation
 * and the message to the ForwardTarget, which decides how the message is sent again.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;

final class ForwardToContactTask implements Runnable {
	final Conversation conversation;
    final Message message;
    final ForwardTarget target;

    ForwardToContactTask(final ForwardTarget tgt, final Conversation conv, final Message message) {
        target = tgt;
    	this.conversation = conv;
        this.message = message;
    }

    @Override
    public void run() {
    	target.forward(conversation, message);
    }
}
