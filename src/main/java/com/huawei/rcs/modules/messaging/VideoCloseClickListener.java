/*
 * Dismisses the dialog, clears the recorder's static unsaved-video flag and closes the video
 * screen without setting a result.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class VideoCloseClickListener implements View.OnClickListener {
    final ACT_MessagingShowVideo activity;

    VideoCloseClickListener(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.alertDialog.dismissDialog();
        ACT_MessagingTakeVideo.setHasUnsavedVideo(false);
        this.activity.finish();
    }
}
