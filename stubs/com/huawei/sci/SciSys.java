// Stands in for the native client library: system entry points. No native code is loaded.
package com.huawei.sci;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.security.MessageDigest;
import java.util.Calendar;

public class SciSys {
    private static Context context;
    static int loginStatus = 0;
    private static Handler handler;

    public static class SYS_TIME {
        public short wYear;
        public byte ucMonth;
        public byte ucDay;
        public byte ucHour;
        public byte ucMinute;
        public byte ucSecond;
    }

    public static void loadLib(String name) {
    }

    public static boolean isSupportNEON() {
        return false;
    }

    public static Context getContext() {
        return context;
    }

    public static int init(Context ctx, String key, SciLogCfg logCfg) {
        context = ctx;
        return 0;
    }

    /** 0 idle, 1 connected, as in the login status notify. */
    public static int getServerLoginStatus() {
        return loginStatus;
    }

    public static void keepAlive() {
    }

    public static void setKeepAliveEnable(boolean enable) {
    }

    public static int notifyNetConnect(int type, String ip, String ssid, String apn) {
        return 0;
    }

    public static int notifyNetDisconnect() {
        return 0;
    }

    public static int setAppOnForeGround(boolean fore) {
        return 0;
    }

    public static int setNotifyFilter(int type, String userAgent) {
        return 0;
    }

    public static String getVersion() {
        return "";
    }

    public static String getBuildTime() {
        return "";
    }

    public static String getDMParamConfig(String name) {
        return SciCfg.getDmParam(name);
    }

    /** One-way: a hex SHA-256 digest, stable for the same input. */
    public static String encryptData(String data) {
        if (data == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static int transferTime2SysTime(long time, SYS_TIME[] out) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        SYS_TIME t = new SYS_TIME();
        t.wYear = (short) c.get(Calendar.YEAR);
        t.ucMonth = (byte) (c.get(Calendar.MONTH) + 1);
        t.ucDay = (byte) c.get(Calendar.DAY_OF_MONTH);
        t.ucHour = (byte) c.get(Calendar.HOUR_OF_DAY);
        t.ucMinute = (byte) c.get(Calendar.MINUTE);
        t.ucSecond = (byte) c.get(Calendar.SECOND);
        out[0] = t;
        return 0;
    }

    /** Answers come later on the main thread, as the native side answers from its own thread. */
    public static synchronized void post(Runnable r) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(r);
    }
}
