/*
 * Declares speaker and camera codes and native media calls, and adds Java-side speaker switching
 * on top of them. switchSpk picks the position opposite the current native one. switchSpkTo
 * applies a target by first setting the Android speakerphone through AudioManager when a live call
 * needs it, then reporting the choice to native code through notifySpk. Both return 1 without
 * acting when SciCall reports no calls.
 */
package com.huawei.sci;

import android.content.Context;
import android.media.AudioManager;

public class SciMedia {

    public static final int SPEAKER_EARPHONE = 0;
    public static final int SPEAKER_HANDFREE = 1;
    public static final int SPEAKER_NOSET = 2;

    public static final int CAMERA_FRONT = 0;
    public static final int CAMERA_BACK = 1;

    public static native int getMicLevel();

    public static native int getSpkLevel();

    private static native int notifySpk(int speaker);

    public static native int getSpkPos();

    /**
     * Any position other than SPEAKER_EARPHONE switches to the earpiece; for example, a
     * getSpkPos() result of 2 (SPEAKER_NOSET) leads to switchSpkTo(SPEAKER_EARPHONE).
     */
    public static int switchSpk() {
        int ret = 1;
        if (0 == SciCall.getCallCount()) {
            SciLog.d("SCI", "can not use switchSpk to switch spk before call");
        } else {
            if (getSpkPos() == SPEAKER_EARPHONE) {
                ret = switchSpkTo(SPEAKER_HANDFREE);
            } else {
                ret = switchSpkTo(SPEAKER_EARPHONE);
            }
        }
        return ret;
    }

    public static int switchSpkTo(int speaker) {
        int ret = 0;
        SciLog.d("SCI", "SwitchSpkTo: " + speaker);
        if (0 == SciCall.getCallCount()) {
            SciLog.d("SCI", "can not use switchSpkTo to switch spk before call");
            ret = 1;
        } else {
            // AudioManager is set only when an establishing call or a foreground audio or video
            // call exists; if that step returns nonzero, notifySpk is skipped and that code is
            // returned. With no such call, only notifySpk runs.
            if ((SciCall.existEstablishingCall())
                    || (SciCall.existFgAudioCall())
                    || (SciCall.existFgVideoCall())) {
                ret = switchSpkToI(speaker);
                if (0 != ret) {
                    SciLog.d("SCI", "switchSpkToI failed.");
                    return ret;
                }
            }
            ret = notifySpk(speaker);
        }
        return ret;
    }

    public static native int switchSpkToX(int speaker);

    /**
     * Returns 1 when SciSys has no Context; any speaker value other than SPEAKER_HANDFREE,
     * SPEAKER_NOSET included, turns the speakerphone off.
     */
    private static int switchSpkToI(int speaker) {
        Context context = SciSys.getContext();
        if (null == context) {
            return 1;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (SPEAKER_HANDFREE == speaker) {
            am.setSpeakerphoneOn(true);
            SciLog.d("SCI", "switchSpkToI: setSpeakerphoneOn true");
        } else {
            am.setSpeakerphoneOn(false);
            SciLog.d("SCI", "switchSpkToI: setSpeakerphoneOn false");
        }
        return 0;
    }

    public static native int getCamPos();

    public static native int getCameraCount();

    public static native int getCameraRotateByID(int cameraID);

    public static native int getCameraRotate();

    public static native int switchCam();

    public static native int switchCamTo(int pos);

    public static native int mediaRecMicStart(String fileName, String type);

    public static native int mediaRecMicStop();

    public static native int mediaPlayPttStart(String fileName);

    public static native int mediaPlayPttStop();

}
