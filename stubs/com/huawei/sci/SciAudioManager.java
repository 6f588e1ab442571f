// Stands in for the native client library: keeps the system audio settings while a call changes
// them, and puts them back afterwards.
package com.huawei.sci;

import android.content.Context;
import android.media.AudioManager;

public class SciAudioManager {
    private static int[] sysCfg;
    private static int[] sdkCfg;

    private static int[] read(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return new int[] {am.getMode(), am.isSpeakerphoneOn() ? 1 : 0, am.isMicrophoneMute() ? 1 : 0};
    }

    public static void saveSysCfg(Context context) {
        sysCfg = read(context);
    }

    public static void saveSdkCfg(Context context) {
        sdkCfg = read(context);
    }

    public static void clearSdkCfg(Context context) {
        sdkCfg = null;
    }

    public static void restoreSysCfg(Context context) {
        if (sysCfg == null) {
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setMode(sysCfg[0]);
        am.setSpeakerphoneOn(sysCfg[1] == 1);
        am.setMicrophoneMute(sysCfg[2] == 1);
    }
}
