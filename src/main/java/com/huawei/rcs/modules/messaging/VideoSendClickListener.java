/*
 * Closes the choose popup if it is open, then opens contact picking through MassMessageLauncher
 * with the arguments 110, 2 and 4.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;

class VideoSendClickListener implements View.OnClickListener {
    final ACT_MessagingShowVideo activity;

    VideoSendClickListener(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.choosePopWindow != null) {
            this.activity.choosePopWindow.dismiss();
        }
        MassMessageLauncher.pickContactsWithLimit(this.activity, 110, 2, 4);
    }
}
