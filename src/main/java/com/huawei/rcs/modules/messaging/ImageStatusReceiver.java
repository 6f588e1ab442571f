/*
 * Receives transfer status broadcasts for the image viewer. It takes the Message from the
 * "message" extra and posts an ImageStatusTask to the shared UI handler, so the list is updated on
 * that handler's thread rather than inside onReceive.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.common.AppBase;
import com.huawei.rcs.message.Message;

class ImageStatusReceiver extends BroadcastReceiver {

    final ACT_MessagingShowImage image;

    ImageStatusReceiver(ACT_MessagingShowImage image) {
        this.image = image;
    }

    @Override
    public void onReceive(Context c, Intent i) {
        Message message = (Message) i.getSerializableExtra("message");
        AppBase.uiHandler.post(new ImageStatusTask(this, message));
    }

}
