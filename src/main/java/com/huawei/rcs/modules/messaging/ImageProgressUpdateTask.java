/*
 * Applies a broadcast file message to the image viewer: when its key id matches the viewer's, the
 * entry at the current index is replaced, and in every case the pager is refreshed.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;

class ImageProgressUpdateTask implements Runnable {
    final ImageMessageReceiver receiver;
    final FileMessage message;

    ImageProgressUpdateTask(ImageMessageReceiver receiver, FileMessage message) {
        this.receiver = receiver;
        this.message = message;
    }

    public void run() {
        long cacheKeyId = this.message.getKeyId();
        // Only a message for the image being shown replaces a list entry; other messages still
        // lead to the refresh below.
        if (cacheKeyId == this.receiver.activity.keyId) {
            LogApi.d(ACT_MessagingShowImage.TAG, "PROCESS = " + this.message.getFileCurSize() + "total = " + this.message.getFileTotalSize()
                    + "messageid = " + cacheKeyId);
            // Removing and then adding at the same index keeps the list size and order; the cast
            // requires a matching message to be an ImageMessage.
            this.receiver.activity.imageList.remove(ACT_MessagingShowImage.currentIndex);
            this.receiver.activity.imageList.add(ACT_MessagingShowImage.currentIndex, (ImageMessage) this.message);
        }
        this.receiver.activity.runOnUiThread(new AdapterRefreshTask(this));
    }
}
