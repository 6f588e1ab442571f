/*
 * Plays short DTMF key tones through one shared ToneGenerator on the music stream. initTone must
 * run first: it stores the context, which both methods cast to Activity, and creates the generator
 * once under the shared lock. playTone then sounds a tone only when the dial-tone setting is on, a
 * generator exists and the ringer is in normal mode.
 */
package com.huawei.xs.widget.base.analysis;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.provider.Settings;

import com.huawei.rcs.log.LogApi;

/*
 * This util is used for generator audible DTMF tones.
 */
public class DtmfToneUtil {

    private static Context context;

    /*
     *  Use DTMF audio resources method 
     */
    public static void playTone(int toneId) {
        // Get from Settings
        boolean isToneOnSetted = (1 == Settings.System.getInt(((Activity) context).getContentResolver(),
                Settings.System.DTMF_TONE_WHEN_DIALING, 1)) ? true : false;
        // A missing dial-tone setting reads as 1, so tones play unless the user turned them off; a
        // null generator means initTone failed or has not run.
        if (isToneOnSetted && null != toneGenerator) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = audioManager.getRingerMode();
            // Silent and vibrate modes both suppress the tone, so only normal mode reaches
            // startTone.
            if (AudioManager.RINGER_MODE_SILENT == ringerMode
                    || AudioManager.RINGER_MODE_VIBRATE == ringerMode) {
                LogApi.d(TAG, "playTone the device is in silent mode");
                return;
            }
            // The same lock guards creation in initTone, so startTone does not run while the
            // generator is being assigned.
            synchronized (lock) {
                toneGenerator.startTone(toneId, TONE_DURATION);
            }
        } else {
            LogApi.d(TAG, "playTone the device is seted don't played the audible DTMF tones or null == toneGenerator");
        }
    }

    private static final String TAG = "XSDTMFToneUtil";
    private static final int TONE_DURATION = 150;
    private static ToneGenerator toneGenerator;
    private static Object lock = new Object();

    public static void initTone(Context orignalContext) {
        context = orignalContext;
        synchronized (lock) {
            if (toneGenerator == null) {
                try {
                    // Tones go to the music stream at volume 50 of 100, and the activity's volume
                    // keys are pointed at that same stream.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, DEFAULT_VOL);
                    ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
                } catch (RuntimeException e) {
                    // A generator that cannot be built stays null, so playTone only logs, and the
                    // next initTone call tries again.
                    toneGenerator = null;
                }
            }
        }
    }

    private static final int DEFAULT_VOL = 50;
}
