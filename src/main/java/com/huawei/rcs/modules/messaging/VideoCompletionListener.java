/*
 * At the end of playback, turns off auto play, shows the play button and title bar, stops the
 * countdown and resets the remaining time to the full duration.
 */
package com.huawei.rcs.modules.messaging;

import android.media.MediaPlayer;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final ACT_MessagingShowVideo activity;

    VideoCompletionListener(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mp) {
        LogApi.d("PlayerActivity", "setOnCompletionListener");
        this.activity.autoPlay = false;
        this.activity.playButton.setVisibility(View.VISIBLE);
        if (this.activity.handler.hasMessages(2)) {
            this.activity.handler.removeMessages(2);
        }
        this.activity.titleBar.setVisibility(View.VISIBLE);
        this.activity.stopProgressTimer();
        // The duration comes from the message when there is one, else from the file; e.g. 135
        // seconds gives minutes 2 and seconds 15.
        if (this.activity.message != null) {
            this.activity.minutes = this.activity.message.getDuration() / 60;
            this.activity.seconds = this.activity.message.getDuration() % 60;
            return;
        }
        this.activity.minutes = this.activity.fileDuration / 60;
        this.activity.seconds = this.activity.fileDuration % 60;
    }
}
