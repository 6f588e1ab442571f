/*
 * Broadcast receiver that takes the FileMessage carried under the "message" extra and hands it,
 * wrapped in an ImageProgressUpdateTask, to the shared UI handler, which then updates the image
 * viewer activity.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.common.AppBase;
import com.huawei.rcs.message.FileMessage;

class ImageMessageReceiver extends BroadcastReceiver {
    final ACT_MessagingShowImage activity;

    ImageMessageReceiver(ACT_MessagingShowImage activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        FileMessage fileMessage = (FileMessage) intent.getSerializableExtra("message");
        AppBase.uiHandler.post(new ImageProgressUpdateTask(this, fileMessage));
    }
}
