// Stands in for the media engine's audio device: the route flags AudioRouteReceiver keeps, and
// the Android audio calls behind them.
package com.huawei;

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
