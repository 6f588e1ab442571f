/*
 * Singleton wrapper around one MediaRecorder: start replaces any running clip, and stop ends and
 * releases it. Every method locks the instance, so a recorder is never used after its release.
 */
package com.huawei.rcs.utils;

import android.content.Context;
import android.media.MediaRecorder;

import com.huawei.rcs.log.LogApi;

import java.io.File;

/**
 * Records push-to-talk voice clips (AMR) with the microphone, one clip at a time.
 */
public class PushToTalkUtil {
    private static PushToTalkUtil instance;

    private MediaRecorder recorder;

    private PushToTalkUtil() {
    }

    /**
     * The context is not kept; every call returns the same instance.
     */
    public static synchronized PushToTalkUtil getInstance(Context context) {
        if (null == instance) {
            instance = new PushToTalkUtil();
        }
        return instance;
    }

    /**
     * Starts recording into filePath; a clip still running is stopped first.
     */
    public synchronized boolean rec4PttStart(String filePath) {
        rec4PttStop();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            LogApi.e("PushToTalkUtil", "rec4PttStart failed: " + e.getMessage());
            recorder.release();
            recorder = null;
            return false;
        }
    }

    public synchronized void rec4PttStop() {
        if (null == recorder) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            LogApi.e("PushToTalkUtil", "rec4PttStop: " + e.getMessage());
        }
        recorder.release();
        recorder = null;
    }

    public synchronized void rec4PttStopAndDelete(String filePath) {
        rec4PttStop();
        // A false from delete, such as for a file that does not exist, is only logged.
        if (null != filePath && !new File(filePath).delete()) {
            LogApi.d("PushToTalkUtil", "nothing to delete: " + filePath);
        }
    }

    public synchronized int getMaxAmplitude() {
        return null == recorder ? 0 : recorder.getMaxAmplitude();
    }
}
