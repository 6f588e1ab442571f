/*
 * Holds one static login listener and forwards each AKA authentication challenge and username to
 * it, returning 1 when none is set.
 */
package com.huawei.sci;

public class SciLoginCb {
    private static Callback mCallback = null;

    public static void setCallback(Callback cb) {
        mCallback = cb;
    }

    public static int loginCbAkaAuth(String challenge, String username) {
        return (mCallback != null)?
            mCallback.sciLoginCbAkaAuth(challenge, username): 1;
    }

    public static interface Callback {
        public int sciLoginCbAkaAuth(String challenge, String username);
    }
}
