/*
 * Runnable that sends the viewer's current image into a MessageConversation. It compresses the
 * current ImageMessage's file and hands sendImage the original name and the compressed path.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.xs.widget.base.analysis.BitmapUtil;

class ImageSendMessageTask implements Runnable {

    final ACT_MessagingShowImage image;

    final MessageConversation conversation;

    ImageSendMessageTask(ACT_MessagingShowImage image, MessageConversation conversation) {
        this.image = image;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        // The current message is read at run time, so whichever image is current then gets sent;
        // it must be an ImageMessage.
        String fileName = ((ImageMessage) image.message).getFileName();
        String imagePath = BitmapUtil.compressTransferImage(image, fileName);
        conversation.sendImage(fileName, imagePath);
    }
    
}
