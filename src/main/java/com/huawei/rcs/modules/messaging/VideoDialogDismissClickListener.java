/*
 * Cancel handler for the video viewer's dialog; the ACT_MessagingShowVideo's alertDialog is read
 * at click time, so it must be set before the first click.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class VideoDialogDismissClickListener implements View.OnClickListener {
    final ACT_MessagingShowVideo activity;

    VideoDialogDismissClickListener(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    /**
     * Only dismisses the dialog. Playback and the screen stay as they are.
     */
    public void onClick(View v) {
        this.activity.alertDialog.dismissDialog();
    }
}
