// Stands in for the native client library: missed call log callback.
package com.huawei.sci;

public class SciCallLogCb {
    private static Callback mCallback = null;

    public static void setCallback(Callback cb) {
        mCallback = cb;
    }

    public static void callLogCbMissLog(String caller, long time) {
        if (mCallback != null) {
            mCallback.callMissLog(caller, time);
        }
    }

    public static interface Callback {
        public void callMissLog(String caller, long time);
    }
}
