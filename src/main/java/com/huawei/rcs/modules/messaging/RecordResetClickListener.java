/*
 * Discards the current take and records again: dismisses the dialog, restores the timer views and
 * start button, hides the preview and send controls, frees any player, then resets state and
 * restarts recording.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.analysis.ViewUtils;

class RecordResetClickListener implements View.OnClickListener {
    final ACT_MessagingTakeVideo activity;

    RecordResetClickListener(ACT_MessagingTakeVideo activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.alertDialog.dismissDialog();
        this.activity.timeText.setVisibility(View.VISIBLE);
        this.activity.timeFlagImage.setVisibility(View.VISIBLE);
        this.activity.timerLayout.setVisibility(View.VISIBLE);
        ViewUtils.setVisibility(this.activity.previewImage, View.GONE);
        this.activity.previewImage.setVisibility(View.GONE);
        this.activity.rerecordButton.setVisibility(View.GONE);
        this.activity.playButton.setVisibility(View.GONE);
        this.activity.startButton.setVisibility(View.VISIBLE);
        this.activity.sendButton.setVisibility(View.GONE);
        // The player is released and nulled before the new recording; the null check covers the
        // case where no player was created.
        if (this.activity.mediaPlayer != null) {
            this.activity.mediaPlayer.release();
            this.activity.mediaPlayer = null;
        }
        this.activity.resetState();
        this.activity.startRecording();
    }
}
