/*
 * Runs the native video setup and returns its result code.
 */
package com.huawei.rcs.hme;

import android.content.Context;

import com.huawei.sci.SciHmeVideo;

public class VideoSetup {
    public static int setupVideo(final Context context) {
        return SciHmeVideo.setup();
    }
}
