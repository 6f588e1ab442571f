/*
 * FileLongClickListener supplies a MessageForwardTarget of this type to its ForwardClickListener.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;

/**
 * What a forward does with the message for each chosen conversation.
 */
interface ForwardTarget {
    void forward(Conversation conversation, Message message);
}
