// Stands in for the media engine's audio device: the route flags AudioRouteReceiver keeps, and
// the Android audio calls behind them. While the engine's audio runs (Audio.onCreate to
// onDestroy) the device's AudioRouteReceiver hears the headset and Bluetooth broadcasts.
package com.huawei;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

public class AudioDeviceAndroid {
    static final String logTag = "AudioDeviceAndroid";
    static final int _APILEVEL = Build.VERSION.SDK_INT;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 2;
    public static final String BT_STAT_CHANGED = "android.bluetooth.headset.action.STATE_CHANGED";
    public static final String BT_EXTRA = "android.bluetooth.headset.extra.STATE";
    public static final int Type_JustUpdateRoute = 0;
    public static final int Type_BlueToothConnect = 1;
    public static final int Type_BlueToothDisconnect = 2;
    public static final int Type_BlueToothInUse = 3;
    public static final int Type_BlueToothUnUse = 4;
    public static final int Type_HeadSetPlugIn = 5;
    public static final int Type_HeadSetPlugOut = 6;

    static boolean _blueToothStatus = false;
    static boolean _BlueToothInuseStatus = false;
    static boolean _BlueToothConnectStatus = false;
    static boolean _HeadSetConnectStatus = false;
    static boolean _isPlaying = false;
    static boolean _isRecording = false;
    static boolean _startSco = false;
    static boolean _JavaInitialized = false;
    static int notifyFlag = 0;
    static int _RouteStatusNow = Type_JustUpdateRoute;

    AudioManager _audioManager;
    private static AudioDeviceAndroid running;
    private Context _context;
    private AudioRouteReceiver _receiver;

    public static synchronized void start(Context context) {
        // once a process; a new application under the host is a new process
        if (running != null && running._context == context.getApplicationContext()) {
            return;
        }
        running = new AudioDeviceAndroid();
        running._context = context.getApplicationContext();
        running._audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        running._receiver = new AudioRouteReceiver(running);
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction(BT_STAT_CHANGED);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        // the system and the Bluetooth stack send these
        if (_APILEVEL >= 33) {
            running._context.registerReceiver(running._receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            running._context.registerReceiver(running._receiver, filter);
        }
    }

    public static synchronized void stop() {
        if (running != null) {
            running._context.unregisterReceiver(running._receiver);
            running = null;
        }
    }

    void DoLog(String msg) {
        Log.d(logTag, String.valueOf(msg));
    }

    void DoLogErr(String msg) {
        Log.e(logTag, String.valueOf(msg));
    }

    int isBluetoothAvailable() {
        return (_audioManager != null && _BlueToothConnectStatus && _audioManager.isBluetoothScoAvailableOffCall()) ? 1 : 0;
    }

    void enableBluetooth(int on) {
        _startSco = (on == 1);
        if (_startSco) {
            _audioManager.startBluetoothSco();
        } else {
            _audioManager.stopBluetoothSco();
        }
        _audioManager.setBluetoothScoOn(_startSco);
    }

    boolean checkDevice_MODE_IN_COMMUNICATION() {
        return _audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION;
    }

    void updateRouteStatusNow(int route) {
        _RouteStatusNow = route;
    }

    int GetJavaRouteStatus() {
        if (_HeadSetConnectStatus) {
            return Type_HeadSetPlugIn;
        }
        return _BlueToothInuseStatus ? Type_BlueToothInUse : Type_JustUpdateRoute;
    }
}
