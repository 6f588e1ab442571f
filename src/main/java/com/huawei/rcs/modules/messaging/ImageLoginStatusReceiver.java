/*
 * Receives status broadcasts for the image screen and keeps its autoAccept flag in step with the
 * new_status extra. Status 1 also starts an accept of the message on show.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.message.ImageMessage;

class ImageLoginStatusReceiver extends BroadcastReceiver {
    final ACT_MessagingShowImage activity;

    ImageLoginStatusReceiver(ACT_MessagingShowImage activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        // A missing new_status extra gives -1, which falls to the default branch and turns
        // auto-accept off.
        int status = intent.getIntExtra("new_status", -1);
        switch (status) {
            // Status 1 enables auto-accept and immediately tries to accept the current message as
            // an image.
            case 1:
                this.activity.autoAccept = true;
                // The shown message must be an ImageMessage, or this cast throws.
                this.activity.tryAcceptImage((ImageMessage) this.activity.message);
                return;
            // Status 3 and every other value have the same effect.
            case 3:
                this.activity.autoAccept = false;
                return;
            default:
                this.activity.autoAccept = false;
                return;
        }
    }
}
