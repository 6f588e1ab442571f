/*
 * Runnable that sends the download screen's current video into a MessageConversation by its file
 * name. The message is read at run time and must be a VideoMessage.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.VideoMessage;

class VideoSendMessageTask implements Runnable {

    final ACT_MessagingDownloadImage image;

    final MessageConversation conversation;

    VideoSendMessageTask(ACT_MessagingDownloadImage image, MessageConversation conversation) {
        this.image = image;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        VideoMessage vm = (VideoMessage) this.image.message;
        conversation.sendVideo(vm.getFileName());
    }

}
