// Stands in for the native client library: provisioning results.
package com.huawei.sci;

public class SciProvisionCb {
    private static Callback mCallback = null;

    public static void setCallback(Callback cb) {
        mCallback = cb;
    }

    public static void provCbPostProvisionResult(int type, int status, String message) {
        if (mCallback != null) {
            mCallback.sciProvCbPostProvisionResult(type, status, message);
        }
    }

    public static interface Callback {
        public void sciProvCbPostProvisionResult(int type, int status, String message);
    }
}
