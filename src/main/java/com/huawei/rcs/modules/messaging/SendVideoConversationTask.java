/*
 * Runnable holding a Conversation and a video path; running it sends that video through the
 * conversation on whichever thread runs it.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.Conversation;

class SendVideoConversationTask implements Runnable {
    final Conversation conversation;
    final ACT_MessagingShowVideo activity;
    final String videoPath;

    SendVideoConversationTask(final ACT_MessagingShowVideo activity, final Conversation conversation, final String videoPath) {
        this.activity = activity;
        this.conversation = conversation;
        this.videoPath = videoPath;
    }

    public void run() {
        this.conversation.sendVideo(this.videoPath);
    }
}
