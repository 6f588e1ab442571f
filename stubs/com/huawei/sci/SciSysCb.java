// Stands in for the native client library: system callbacks.
package com.huawei.sci;

public class SciSysCb {
    private static Callback mCallback = null;

    public static void setCallback(Callback cb) {
        mCallback = cb;
    }

    public static int sysCbServerConnected() {
        return (mCallback != null) ? mCallback.sciSysCbServerConnected() : 1;
    }

    public static int sysCbServerDisconnected(long err) {
        return (mCallback != null) ? mCallback.sciSysCbServerDisconnected(err) : 1;
    }

    public static interface Callback {
        public int sciSysCbQueryIpByName(String name, String[] ip);
        public int sciSysCbServerDisconnected(long err);
        public int sciSysCbServerConnected();
        public boolean sysCbChkIfAppOnForeGround();
        public int sciSysCbServerTempUnavailable(long err);
        public int sciSysCbRecvNotifyMsg(String msg);
    }
}
