/*
 * Click handler that pauses the video screen's playback through its pausePlayback method.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final ACT_MessagingBaseVideo video;

    VideoClickListener(ACT_MessagingBaseVideo video) {
        super();
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        video.pausePlayback();
    }
}
