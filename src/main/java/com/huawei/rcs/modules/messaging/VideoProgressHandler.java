/*
 * Updates the video time label from messages handled on the thread that created this handler. What
 * 1 writes the screen's currentPosition field and its padded totalDuration. What 2 shows the time
 * left, and only while the player exists and is playing. Other values are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.widget.base.analysis.TimeFormatUtil;

class VideoProgressHandler extends Handler {
    final ACT_MessagingBaseVideo video;

    VideoProgressHandler(ACT_MessagingBaseVideo video) {
        super();
        this.video = video;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                video.timeView.setText(video.currentPosition + ":" + TimeFormatUtil.padTwoDigits(video.totalDuration));
                break;

            case 2:
                // remaining time as minutes:seconds
                if (video.mediaPlayer != null && video.mediaPlayer.isPlaying()) {
                    // For example, a duration of 200000 ms and a position of 65000 ms leave 135000
                    // ms, which is 2 minutes and 15 seconds, shown as 2:15.
                    int min = (video.mediaPlayer.getDuration() - video.mediaPlayer.getCurrentPosition()) / 60000;
                    int sed = ((video.mediaPlayer.getDuration() - video.mediaPlayer.getCurrentPosition()) % 60000) / 1000;
                    video.timeView.setText(min + ":" + TimeFormatUtil.padTwoDigits(sed));
                }
                break;
        }
    }
}
