/*
 * Turns a forward into a new send: the original's file name is used as the path for the owner's
 * sendPath, so forwards get the same preview check and async fallback as other sends.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;

/**
 * Forwards a file by sending its path again. The message must be a FileMessage.
 */
class MessageForwardTarget implements ForwardTarget {
    final FileLongClickListener owner;

    MessageForwardTarget(FileLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void forward(Conversation conversation, Message message) {
        owner.sendPath(conversation, ((FileMessage) message).getFileName());
    }
}
