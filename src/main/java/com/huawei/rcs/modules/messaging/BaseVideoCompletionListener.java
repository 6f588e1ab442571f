/*
 * Registered by playRecord on each new MediaPlayer. At the end of a clip it logs and calls
 * rewindPlayback on the owning screen, which leaves both the player and the progress timer in
 * place.
 */
package com.huawei.rcs.modules.messaging;

import android.media.MediaPlayer;

import com.huawei.rcs.log.LogApi;

class BaseVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final ACT_MessagingBaseVideo video;

    BaseVideoCompletionListener(ACT_MessagingBaseVideo video) {
        super();
        this.video = video;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogApi.d(video.simpleName, "setOnCompletionListener");
        // Called by MediaPlayer at end of playback; the video is rewound rather than released.
        video.rewindPlayback();
    }
}
