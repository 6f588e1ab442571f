// Stands in for the native client library: video share callbacks. The callers implement one of
// two shapes (session events, or the cookie form); the methods of the other shape stay empty.
package com.huawei.sci;

public class SciVshrCb {
    private static Callback mCallback = null;

    public static void setCallback(Callback cb) {
        mCallback = cb;
    }

    public static void vshrCbTermed(long cookie, long callId, long reason) {
        if (mCallback != null) {
            mCallback.vshrTermed(callId, reason);
            mCallback.sciVshrCbTermed(cookie, callId, reason, 0, 0);
        }
    }

    public static interface Callback {
        default void vshrRequestIncoming(long sessionId, String displayName, String contact) {}
        default void vshrIncoming(long sessionId, String displayName, String contact) {}
        default void vshrAlerted(long sessionId, boolean isWithEarlyMedia) {}
        default void vshrTalking(long sessionId) {}
        default void vshrTermed(long sessionId, long statCode) {}

        default int sciVshrCbAlerting(long cookie, long callId, boolean hasLocalRing, boolean hasRemoteRing) { return 1; }
        default int sciVshrCbIncoming(long cookie, String callerNumber, String callerName, String sdpInfo, int req) { return 1; }
        default int sciVshrCbTalking(long cookie, long callId) { return 1; }
        default int sciVshrCbTermed(long cookie, long callId, long reason, long phrase, long timeout) { return 1; }
    }
}
