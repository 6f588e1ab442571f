/*
 * Ties the player to the life of the video surface: creating the surface starts playback and, when
 * a pause position and a file path are set, seeks back to that position; destroying the surface
 * frees a player that is still playing.
 */
package com.huawei.rcs.modules.messaging;

import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.huawei.rcs.log.LogApi;

import java.io.IOException;

final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final ACT_MessagingShowVideo activity;

    VideoSurfaceCallback(ACT_MessagingShowVideo activity) {
        this.activity = activity;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
        LogApi.d("PlayerActivity", "surfaceCreated position = " + this.activity.pausePosition);
        // A position of zero or below, or an empty path, means a fresh start; e.g. pausePosition
        // 4200 with a path resumes at 4200 and clears the position, so the next surface starts
        // from the beginning.
        if (this.activity.pausePosition <= 0 || TextUtils.isEmpty(this.activity.filePath)) {
            try {
                this.activity.playVideo();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            this.activity.playVideo();
            this.activity.mediaPlayer.seekTo(this.activity.pausePosition);
            this.activity.pausePosition = 0;
        } catch (IOException e2) {
            LogApi.e("PlayerActivity", e2.toString());
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        LogApi.d("PlayerActivity", "mediaPlayer = " + this.activity.mediaPlayer);
        try {
            if (this.activity.mediaPlayer != null && this.activity.mediaPlayer.isPlaying()) {
                this.activity.releasePlayer();
            }
        } catch (Exception e) {
        }
    }
}
