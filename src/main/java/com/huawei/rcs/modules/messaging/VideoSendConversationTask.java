/*
 * Runnable that sends the download screen's current video into a Conversation by its file name.
 * The message is read when the task runs and must be a VideoMessage.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.VideoMessage;

class VideoSendConversationTask implements Runnable {

    final ACT_MessagingDownloadImage image;

    final Conversation conversation;

    VideoSendConversationTask(ACT_MessagingDownloadImage image, Conversation conversation) {
        this.image = image;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        VideoMessage vm = (VideoMessage) this.image.message;
        conversation.sendVideo(vm.getFileName());
    }

}
