/*
 * Pauses a playing video, shows the play button and title bar, cancels any pending title-bar hide
 * and stops the countdown timer; taps while not playing do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class VideoPauseClickListener implements View.OnClickListener {
    final ACT_MessagingShowVideo activity;

    VideoPauseClickListener(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.mediaPlayer.pause();
            this.activity.playButton.setVisibility(View.VISIBLE);
            if (this.activity.handler.hasMessages(2)) {
                this.activity.handler.removeMessages(2);
            }
            this.activity.titleBar.setVisibility(View.VISIBLE);
            this.activity.stopProgressTimer();
        }
    }
}
