// Stands in for the media engine's audio part (no engine here): its audio device runs from
// onCreate to onDestroy.
package com.huawei.hme;

import android.content.Context;

import com.huawei.AudioDeviceAndroid;

public class Audio {
    public static int onCreate(Context context) {
        AudioDeviceAndroid.start(context);
        return 0;
    }

    public static int onDestroy() {
        AudioDeviceAndroid.stop();
        return 0;
    }
}
