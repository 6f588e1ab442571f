/*
 * Prepares the native audio layer, then gives Audio the context; it always returns 0.
 */
package com.huawei.rcs.hme;

import android.content.Context;

import com.huawei.hme.Audio;
import com.huawei.sci.SciHmeAudio;

public class AudioSetup {
    public static int setupAudio(final Context context) {
        SciHmeAudio.setup();
        Audio.onCreate(context);

        return 0;
    }
}
