/*
 * Applies a changed transfer status to the image viewer's list. For each entry whose key id
 * matches the message, it swaps in the new message for some statuses and records the status as
 * extend data. After the scan it refreshes the pager adapter on the UI thread. For status 4 it
 * also replaces the viewer's current message when the entry is at the current index, and it starts
 * contact picking when the viewer was entered for forwarding.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;

class ImageStatusTask implements Runnable {

    final ImageStatusReceiver receiver;

    final Message message;

    ImageStatusTask(ImageStatusReceiver receiver, Message message) {
        this.receiver = receiver;
        this.message = message;
    }

    @Override
    public void run() {
        long messageId = this.message.getKeyId();
        // The length is read once; each removal is paired with an add at the same index, so the
        // size stays the same throughout the loop.
        int length = this.receiver.image.imageList.size();
        for (int i = 0; i < length; i++) {
            if (messageId == ((ImageMessage) this.receiver.image.imageList.get(i)).getKeyId()) {
                int status = this.message.getStatus();
                LogApi.d(ACT_MessagingShowImage.TAG, "transferStatuChangeReceiver statu  = " + status);
                // Status 64 replaces the entry only when it differs from the stored status, and
                // the old entry first gets image_accept set to false; status 32 replaces it every
                // time.
                if ((status == 64)
                        && (status != ((ImageMessage) this.receiver.image.imageList.get(i)).getStatus())) {
                    ((ImageMessage) this.receiver.image.imageList.get(i)).addExtendData("image_accept", false);
                    this.receiver.image.imageList.remove(i);
                    this.receiver.image.imageList.add(i, (ImageMessage) this.message);
                }
                if (status == 32) {
                    this.receiver.image.imageList.remove(i);
                    this.receiver.image.imageList.add(i, (ImageMessage) this.message);
                }

                // Comparing with the stored status means a repeated 4 for an entry already at 4 is
                // skipped, so picking is not started twice for it.
                if ((status == 4)
                        && (status != ((ImageMessage) this.receiver.image.imageList.get(i)).getStatus())) {
                    this.receiver.image.imageList.remove(i);
                    this.receiver.image.imageList.add(i, (ImageMessage) this.message);
                    if (ACT_MessagingShowImage.currentIndex == i) {
                        this.receiver.image.message = this.message;
                    }
                    if ("enter_from_forward".equals(this.receiver.image.getIntent().getStringExtra(
                            "papam_entrance"))) {
                        MassMessageLauncher.pickContactsWithLimit(this.receiver.image, 110, 2, 4);
                    }
                }
                ((ImageMessage) this.receiver.image.imageList.get(i)).addExtendData("image_statu", this.message.getStatus());
                LogApi.d(
                        ACT_MessagingShowImage.TAG,
                        "fileMsg.getExtendData(MessageUtil.EXTEND_DATA_KEY_IMAGE_STATU) = "
                                + this.message.getExtendData("image_statu"));
            }
        }
        // The adapter refresh runs even when no entry matched.
        this.receiver.image.runOnUiThread(new ImageAdapterRefresher(this));
    }

}
