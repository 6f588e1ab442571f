/*
 * Reacts to intents from the image viewer's pager by their action. instantiateItem sets the title
 * bar's right button from a received image's status at the current position. The cancel action
 * cancels the current transfer. noBmpToast shows an error for the current item, and a touch on the
 * matrix view toggles full display.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.frame.IntentListener;

class ShowImageEventListener implements IntentListener {

    final ACT_MessagingShowImage image;

    ShowImageEventListener(ACT_MessagingShowImage image) {
        this.image = image;
    }

    @Override
    public void onIntent(Intent intent) {

        String action = intent.getAction();
        // Only the "Message" extra is read; the instantiateItem, cancel and noBmpToast branches
        // all dereference it.
        Message message = (Message) intent.getSerializableExtra("Message");
        if ("instantiateItem".equals(action)) {
            // Defaults to -1 when absent, which does not match a current index from the pager.
            int position = intent.getIntExtra("position", -1);
            // For sent messages the right button is left as it is.
            if (message.isSender() != true) {
                LogApi.d(ACT_MessagingShowImage.TAG, "message() = " + message.getStatus());
                switch (message.getStatus()) {

                    // Statuses 2, 32 and 64 disable the right button and any other status enables
                    // it, but only when the item being built is at the current index.
                    case 2:
                    case 32:
                    case 64:
                        if (position == image.getCurrentIndex()) {
                                image.setRightEnable(false);
                        }
                        break;
                    default:
                        if (position == image.getCurrentIndex()) {
                            image.setRightEnable(true);
                        }
                }
            }
        } else if ("ShowImagePagerAdapter-cancelListener".equals(action)) {
            // Cancels only when the current pager item's key id matches getKeyId. Any exception
            // is logged and swallowed.
            if (((ImageMessage) image.imageList.get(image.viewPager.getCurrentItem())).getKeyId() == image.getKeyId()) {

                try {
                    ((FileMessage) message).cancel();
                    // image_accept is marked only after cancel returns without throwing.
                    message.addExtendData("image_accept", true);

                } catch (Exception e) {
                    LogApi.d(ACT_MessagingShowImage.TAG, "onClick_cancelDownload failed");
                    e.printStackTrace();
                }
            }

        } else if ("noBmpToast".equals(action)) {
            int position = intent.getIntExtra("position", -1);
            if (image.getCurrentIndex() == position) {
                // The message must be a FileMessage here; the error is shown only for the item at
                // the current index.
                String name = ((FileMessage) message).getFileName();
                image.showImageError(image, name);
            }

        } else if ("com.huawei.xs.widget.base.XSWMatrixView.EVENT_ACTION_ON_TOUCH".equals(action)) {
            // Any exception from the full-display toggle is dropped without logging.
            try {
                image.onClick_FullDisplay();
            } catch (Exception e) {

            }
        }
    }

}
