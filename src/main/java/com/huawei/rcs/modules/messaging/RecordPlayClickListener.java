/*
 * Plays back the just-recorded video: it hides the preview, play button and timer, shows the
 * playing view and starts playback from the video file's path, and it restores the preview if
 * playback fails.
 */
package com.huawei.rcs.modules.messaging;

import android.util.Log;
import android.view.View;

import java.io.IOException;

class RecordPlayClickListener implements View.OnClickListener {
    final ACT_MessagingTakeVideo activity;

    RecordPlayClickListener(ACT_MessagingTakeVideo activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The finished flag is cleared and the path is stored before playback; the error log below
        // reports this path.
        this.activity.recordFinished = false;
        this.activity.timeText.setVisibility(View.VISIBLE);
        this.activity.timeFlagImage.setVisibility(View.VISIBLE);
        this.activity.timerLayout.setVisibility(View.GONE);
        this.activity.recordFilePath = this.activity.videoFile.getAbsolutePath();
        try {
            this.activity.previewImage.setVisibility(View.GONE);
            this.activity.playButton.setVisibility(View.GONE);
            this.activity.timerLayout.setVisibility(View.GONE);
            this.activity.playingView.setVisibility(View.VISIBLE);
            this.activity.playRecord();
        } catch (IOException ioe) {
            // On an I/O error the preview comes back and the playing view is hidden, so the screen
            // does not stay on an empty player.
            this.activity.previewImage.setVisibility(View.VISIBLE);
            this.activity.playingView.setVisibility(View.GONE);
            Log.e(ACT_MessagingTakeVideo.TAG, "play record error, file path: " + this.activity.recordFilePath);
        }
    }
}
