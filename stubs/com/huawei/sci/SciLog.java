// Stands in for the native client library: its log, written to the Android log.
package com.huawei.sci;

import android.util.Log;

public class SciLog {
    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }

    public static void logApi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logNty(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logQoePrint(String msg) {
        Log.i("QoE", msg);
    }

    private static String format(String msg, Object... args) {
        return (args == null || args.length == 0 || msg == null) ? msg : String.format(msg, args);
    }
}
