/*
 * Forwards a voice message by sending its file name and duration as a new voice message in the
 * target conversation.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;

class VoiceSendCallback implements ForwardTarget {

    final VoiceMessageOnLongClickListener owner;

    VoiceSendCallback(VoiceMessageOnLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void forward(Conversation conv, Message msg) {
        // The message must be a VoiceMessage, or the cast throws.
        VoiceMessage voiceMsg = (VoiceMessage) msg;
        conv.sendVoice(voiceMsg.getFileName(), voiceMsg.getDuration());
    }

}
