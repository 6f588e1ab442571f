/*
 * Confirms the shown video: dismisses the dialog, frees the player and finishes with RESULT_OK,
 * passing an intent aimed at the recorder class as the result data.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class VideoConfirmClickListener implements View.OnClickListener {
    final ACT_MessagingShowVideo activity;

    VideoConfirmClickListener(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.alertDialog.dismissDialog();
        // Releases the player before returning RESULT_OK to the caller.
        this.activity.releasePlayer();
        Intent returnIntent = new Intent(this.activity, ACT_MessagingTakeVideo.class);
        this.activity.setResult(Activity.RESULT_OK, returnIntent);
        this.activity.finish();
    }
}
