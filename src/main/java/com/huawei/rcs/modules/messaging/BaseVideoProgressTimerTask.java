/*
 * Timer task that startProgressTimer schedules every second. Each run checks the screen's player
 * and, while it is playing, posts message 2 to progressHandler; playRecord and rewindPlayback post
 * message 1 instead.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.log.LogApi;

import java.util.TimerTask;

class BaseVideoProgressTimerTask extends TimerTask {
    final ACT_MessagingBaseVideo video;

    BaseVideoProgressTimerTask(ACT_MessagingBaseVideo video) {
        super();
        this.video = video;
    }

    @Override
    public void run() {
        LogApi.d("", "startTimer run");
        // Runs on the Timer thread, so the UI update goes through the handler. Nothing is sent
        // while paused.
        if (video.mediaPlayer != null && video.mediaPlayer.isPlaying()) {
            video.progressHandler.sendEmptyMessage(2);
        }
    }

}
