/*
 * Reacts to transfer status broadcasts on the video download screen for the message whose key id
 * matches its own. Status 4 hides the progress layout and stores the message, then starts contact
 * picking when entered for forwarding, or opens the video player and finishes. Status 32 shows
 * download progress. Status 64 shows the thumbnail and a failure text and hides the big image and
 * the start button; other statuses do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.xs.widget.base.analysis.ViewUtils;

class TransferStatusReceiver extends BroadcastReceiver {

    final ACT_MessagingDownloadImage image;

    TransferStatusReceiver(ACT_MessagingDownloadImage image) {
        this.image = image;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        // The extra must be present, since the message is dereferenced right away.
        Message message = (Message) i.getSerializableExtra("message");
        long messageId = message.getKeyId();
        LogApi.d(image.TAG, "transferStatuChangeReceiver messageId = " + messageId + ",mMsgId = " + image.keyId);
        if (messageId == image.keyId) {
            int status = message.getStatus();
            LogApi.d(image.TAG, "transferStatuChangeReceiver statu  = " + status);
            switch (status) {
                case 4:

                    ViewUtils.setVisibility(image.progressLayout, View.GONE);
                    // Stored before either branch so that the video player and the video send
                    // tasks, which read image.message, get the completed message.
                    image.message = message;

                    if ("enter_from_forward".equals(image.getIntent().getStringExtra("papam_entrance"))) {
                        MassMessageLauncher.pickContactsWithLimit(image, 110, 2, 4);
                    } else {
                        // The player gets the message just stored; this screen finishes after
                        // launching it.
                        ACT_MessagingShowVideo.start(image, image.message);
                        image.finish();
                    }
                    break;
                case 32:
                    image.showDownloadProgress();
                    break;
                case 64:

                    ViewUtils.setVisibility(image.progressLayout, View.VISIBLE);
                    ViewUtils.setVisibility(image.bigImageView, View.GONE);
                    ViewUtils.setVisibility(image.downloadDetail, View.VISIBLE);
                    ViewUtils.setVisibility(image.thumbnail, View.VISIBLE);
                    ViewUtils.setVisibility(image.startVideoButton, View.GONE);
                    image.downloadDetail.setText(R.string.str_messaging_download_show_video_download_failed_010_003);
                    break;
                default:
                    break;
            }
        }
    }

}
