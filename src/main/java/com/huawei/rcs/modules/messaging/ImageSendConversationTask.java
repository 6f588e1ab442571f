/*
 * Runnable that sends the viewer's current image into a Conversation. It compresses the file named
 * by the current ImageMessage and passes both the original name and the compressed path to
 * sendImage.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.xs.widget.base.analysis.BitmapUtil;

class ImageSendConversationTask implements Runnable {

    final ACT_MessagingShowImage image;

    final Conversation conversation;

    ImageSendConversationTask(ACT_MessagingShowImage image, Conversation conversation) {
        this.image = image;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        // image.message is read when the task runs, not when it is built, and it must be an
        // ImageMessage or this cast throws.
        String fileName = ((ImageMessage) image.message).getFileName();
        String imagePath = BitmapUtil.compressTransferImage(image, fileName);
        conversation.sendImage(fileName, imagePath);

    }
}
