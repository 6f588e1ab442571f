/*
 * Runnable holding a MessageConversation and a video path; running it calls sendVideo with that
 * path on whichever thread executes it.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.MessageConversation;

class SendVideoMessageTask implements Runnable {
    final MessageConversation conversation;
    final ACT_MessagingShowVideo activity;
    final String videoPath;

    SendVideoMessageTask(final ACT_MessagingShowVideo activity, final MessageConversation conversation, final String videoPath) {
        this.activity = activity;
        this.conversation = conversation;
        this.videoPath = videoPath;
    }

    public void run() {
        this.conversation.sendVideo(this.videoPath);
    }
}
