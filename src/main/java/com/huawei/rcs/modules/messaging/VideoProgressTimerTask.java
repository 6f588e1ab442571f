/*
 * Timer task that, while the player is playing, asks the handler to redraw the remaining time and
 * then counts minutes and seconds down by one second.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.log.LogApi;

import java.util.TimerTask;

class VideoProgressTimerTask extends TimerTask {
    final ACT_MessagingShowVideo activity;

    VideoProgressTimerTask(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    public void run() {
        LogApi.d("", "startTimer run");
        // Nothing is sent or counted while paused, so the count resumes where it stopped.
        if (this.activity.mediaPlayer.isPlaying()) {
            if (this.activity.handler != null) {
                this.activity.handler.sendEmptyMessage(1);
            }
            // counts the remaining play time down by one second
            if (this.activity.seconds > 0 && this.activity.minutes > 0) {
                this.activity.seconds = this.activity.seconds - 1;
            } else if (this.activity.seconds > 0 && this.activity.minutes == 0) {
                this.activity.seconds = this.activity.seconds - 1;
            } else if (this.activity.seconds == 0 && this.activity.minutes > 0) {
                // Borrowing a minute turns 1:00 into 0:59; at 0:00 no branch matches, so the count
                // never goes below zero.
                this.activity.minutes = this.activity.minutes - 1;
                this.activity.seconds = 59;
            }
        }
    }
}
