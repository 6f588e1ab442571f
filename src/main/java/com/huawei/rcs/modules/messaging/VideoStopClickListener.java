package com.huawei.rcs.modules.messaging;

import android.view.View;

class VideoStopClickListener implements View.OnClickListener {
    final ACT_MessagingShowVideo activity;

    VideoStopClickListener(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    /**
     * Only dismisses the dialog. Playback and the screen stay as they are.
     */
    public void onClick(View v) {
        this.activity.alertDialog.dismissDialog();
    }
}
