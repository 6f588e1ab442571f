/*
 * Holds the player, the countdown timer and the views they share for video playback screens.
 * playRecord prepares a new MediaPlayer on the playing view, posts message 1 to progressHandler
 * and starts playback. It then starts a one-second timer whose task posts message 2 while the clip
 * plays. pausePlayback and rewindPlayback act on the same player, and onDestroy stops the timer
 * before releasing the player.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.R;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays a recorded clip back on the screen's playing view, with a countdown of the time left in
 * timeView. Subclasses set surfaceView and timeView, then call initVideoSurface.
 */
public abstract class ACT_MessagingBaseVideo extends Activity {
    String simpleName = getClass().getSimpleName();

    MediaPlayer mediaPlayer;

    SurfaceView surfaceView;

    View playingView;

    TextView timeView;

    /**
     * Set by the subclass before playRecord; a path the player cannot open makes playRecord throw
     * IOException.
     */
    String recordFilePath;

    /** Minutes and seconds of the whole clip, shown by message 1 of progressHandler. */
    int currentPosition;

    int totalDuration;

    Handler progressHandler = new VideoProgressHandler(this);

    private Timer progressTimer;

    private TimerTask progressTimerTask;

    /**
     * The playing view is a SurfaceView of its own; a tap on it pauses.
     */
    protected void initVideoSurface() {
        playingView = findViewById(R.id.videoplay);
        playingView.setOnClickListener(new VideoClickListener(this));
    }

    /**
     * Plays recordFilePath from the start. A player left from an earlier playback is released first.
     */
    void playRecord() throws IOException {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(recordFilePath);
        // playingView must come from initVideoSurface and be a SurfaceView, or this cast fails.
        mediaPlayer.setDisplay(((SurfaceView) playingView).getHolder());
        mediaPlayer.setOnCompletionListener(new BaseVideoCompletionListener(this));
        mediaPlayer.prepare();
        // For a 125000 ms clip, 125000 / 60000 = 2 and (125000 % 60000) / 1000 = 5, which shows as
        // 2:05.
        currentPosition = mediaPlayer.getDuration() / 60000;
        totalDuration = (mediaPlayer.getDuration() % 60000) / 1000;
        timeView.setVisibility(View.VISIBLE);
        progressHandler.sendEmptyMessage(1);
        mediaPlayer.start();
        // Started after start(), since the task posts only while isPlaying is true.
        startProgressTimer();
    }

    protected void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // The timer is dropped on pause, and only a new playRecord starts another one.
            cancelProgressTimer();
        }
    }

    /**
     * Back to the start of the clip, with its whole length shown again.
     */
    protected void rewindPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
        }
        // Sent even when there is no player, so the display resets anyway.
        progressHandler.sendEmptyMessage(1);
    }

    private void startProgressTimer() {
        // At most one timer runs, because a second playRecord stops the first.
        cancelProgressTimer();
        progressTimer = new Timer();
        progressTimerTask = new BaseVideoProgressTimerTask(this);
        // The first tick comes one second after start, then one each second.
        progressTimer.schedule(progressTimerTask, 1000, 1000);
    }

    protected void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTimerTask != null) {
            progressTimerTask.cancel();
            progressTimerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        cancelProgressTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
