/*
 * ForwardTarget for image messages: each forward sends the original image file again with a
 * freshly compressed preview. The message must be an ImageMessage, since it is cast without a
 * check.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.analysis.BitmapUtil;

class ImageForwardTarget implements ForwardTarget {
    final ImageLongClickListener owner;

    ImageForwardTarget(final ImageLongClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void forward(Conversation conversation, Message message) {
        final ImageMessage imageMessage = (ImageMessage) message;
        String tempPath = imageMessage.getFileName();
        // The preview is built from the local file named by getFileName, using the owner's
        // context.
        String preview = BitmapUtil.compressTransferImage(owner.context, tempPath);
        conversation.sendImage(tempPath, preview);
    }
}
