/*
 * Native entry points to filter notifications and to register or unregister a receiver under a
 * notification name, plus two parameter constants.
 */
package com.huawei.sci;

public class CsfNty {
    public static final int EN_CSF_NTY_PARA_COOKIE = 4;
    public static final int EN_CSF_NTY_PARA_MAX = 100;

    public static native int ntyFilter(int filter);

    public static native int registerReceiver(INotifyReceiver receiver, String notifyName);

    public static native void unRegisterReceiver(INotifyReceiver receiver, String notifyName);
}
