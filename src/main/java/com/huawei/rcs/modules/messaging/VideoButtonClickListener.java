/*
 * Toggles video playback for taps on the surface and on the play button, but only while external
 * storage is mounted. A surface tap pauses a playing video, showing the play button and title bar
 * and stopping the countdown; otherwise it resumes. The play button only resumes. Resuming shows
 * the remaining time, hides the play button, schedules code 2 to hide the title bar one second
 * later and restarts the progress timer.
 */
package com.huawei.rcs.modules.messaging;

import android.os.Environment;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.TimeFormatUtil;

class VideoButtonClickListener implements View.OnClickListener {
    final ACT_MessagingShowVideo activity;

    VideoButtonClickListener(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        LogApi.d("PlayerActivity", "ButtonClickListener");
        // "mounted" is the value of Environment.MEDIA_MOUNTED; in any other storage state the tap
        // is ignored.
        if (Environment.getExternalStorageState().equals("mounted")) {
            try {
                switch (v.getId()) {
                    case R.id.surfaceView:
                        if (this.activity.mediaPlayer.isPlaying()) {
                            this.activity.mediaPlayer.pause();
                            this.activity.playButton.setVisibility(View.VISIBLE);
                            // Dropping a pending code 2 keeps the title bar visible while paused.
                            if (this.activity.handler.hasMessages(2)) {
                                this.activity.handler.removeMessages(2);
                            }
                            this.activity.titleBar.setVisibility(View.VISIBLE);
                            this.activity.stopProgressTimer();
                            return;
                        }
                        this.activity.showTimeView.setText(this.activity.minutes + ":" + TimeFormatUtil.formatClock(this.activity.seconds));
                        this.activity.playButton.setVisibility(View.GONE);
                        this.activity.handler.sendEmptyMessageDelayed(2, 1000);
                        this.activity.mediaPlayer.start();
                        this.activity.startProgressTimer();
                        return;
                    case R.id.videoplay:
                        if (!this.activity.mediaPlayer.isPlaying()) {
                            this.activity.showTimeView.setText(this.activity.minutes + ":" + TimeFormatUtil.formatClock(this.activity.seconds));
                            this.activity.playButton.setVisibility(View.GONE);
                            this.activity.handler.sendEmptyMessageDelayed(2, 1000);
                            this.activity.mediaPlayer.start();
                            this.activity.startProgressTimer();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            } catch (Exception e) {
                // Any failure, such as a null player or a player in an illegal state, is only
                // logged, and the tap has no further effect.
                LogApi.e("PlayerActivity", e.toString());
            }
        }
    }
}
