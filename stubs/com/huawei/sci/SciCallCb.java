// Stands in for the native client library: call callbacks. The callers implement one of two
// shapes (session events, or the cookie form); the methods of the other shape stay empty.
package com.huawei.sci;

public class SciCallCb {
    private static Callback mCallback = null;

    public static void setCallback(Callback cb) {
        mCallback = cb;
    }

    public static void callCbTermed(long cookie, long callId, long reason) {
        if (mCallback != null) {
            mCallback.callStatusTermed(callId, reason, 0, 0);
            mCallback.sciCallCbTermed(cookie, callId, reason, 0, 0);
        }
        SciCall.ended(callId);
    }

    public static void callCbIncoming(long sessionId, boolean isVideoCall, boolean isConference, String displayName, String sipUri, String contact) {
        SciCall.offered(sessionId, isConference ? 3 : isVideoCall ? 1 : 0, contact);
        if (mCallback != null) {
            mCallback.callStatusIncoming(sessionId, isVideoCall, isConference, displayName, sipUri, contact);
        }
    }

    public static void callCbAlerted(long sessionId, boolean isWithEarlyMedia) {
        if (mCallback != null) {
            mCallback.callStatusAlerted(sessionId, isWithEarlyMedia);
        }
    }

    public static void callCbTalking(long sessionId, boolean isVideoCall) {
        SciCall.talks(sessionId, isVideoCall);
        if (mCallback != null) {
            mCallback.callStatusTalking(sessionId, isVideoCall);
        }
    }

    public static void callCbHoldResult(long sessionId, long statCode) {
        if (mCallback != null) {
            mCallback.callStatusHoldResult(sessionId, statCode);
        }
    }

    public static void callCbUnholdResult(long sessionId, long statCode) {
        if (mCallback != null) {
            mCallback.callStatusUnholdResult(sessionId, statCode);
        }
    }

    public static void callCbHeld(long sessionId) {
        if (mCallback != null) {
            mCallback.callStatusHeld(sessionId);
        }
    }

    public static void callCbUnheld(long sessionId) {
        if (mCallback != null) {
            mCallback.callStatusUnheld(sessionId);
        }
    }

    public static void callCbForwarded(long sessionId) {
        if (mCallback != null) {
            mCallback.callStatusForwarded(sessionId);
        }
    }

    /** The speaker route belongs to the media engine, which is not here: nothing to reset. */
    public static void resetSpk(long callId) {
    }

    public static void callCbVideoRemoved(long sessionId) {
        if (mCallback != null) {
            mCallback.callVideoRemoved(sessionId);
        }
    }

    public static void callCbCameraSwitched(long cameraId, long callId) {
        if (mCallback != null) {
            mCallback.callCameraSwitched(callId);
            mCallback.sciCallCbCameraSwitched(cameraId, callId);
        }
    }

    public static interface Callback {
        default void callStatusIncoming(long sessionId, boolean isVideoCall, boolean isConference, String displayName, String sipUri, String contact) {}
        default void callStatusAlerted(long sessionId, boolean isWithEarlyMedia) {}
        default void callStatusTalking(long sessionId, boolean isVideoCall) {}
        default void callStatusTermed(long sessionId, long statCode, long sipCause, long q850Cause) {}
        default void callStatusHoldResult(long sessionId, long statCode) {}
        default void callStatusUnholdResult(long sessionId, long statCode) {}
        default void callHoldOperateResult(long sessionId, long statCode) {}
        default void callUnholdOperateResult(long sessionId, long statCode) {}
        default void callStatusHeld(long sessionId) {}
        default void callStatusUnheld(long sessionId) {}
        default void callStatusForwarded(long sessionId) {}
        default void callConferenceEntered(long sessionId) {}
        default void callNetworkQuality(long sessionId, long quality) {}
        default void callVideoNetStatus(long sessionId, int netStatus) {}
        default void callAudioDelay(int audioDelay) {}
        default void callMediaError(int errCode, int mediaType) {}
        default void callDiagnosesReport(long sessionId, int diagnosesResult, int diagnosesSrc) {}
        default void callSipInfo(long sessionId, int bodyType, int minorType, String body) {}
        default void callTransferResult(long sessionId, long statCode) {}
        default void callTransferTermed(long sessionId, long sipRet) {}
        default void callVideoArrived(long sessionId) {}
        default void callFirstFrameArrived(long sessionId) {}
        default void callAddVideoReq(long sessionId) {}
        default void callAddVideoAccepted(long sessionId) {}
        default void callAddVideoRejected(long sessionId) {}
        default void callAddVideoCanceled(long sessionId) {}
        default void callVideoRemoved(long sessionId) {}
        default void callAssistantVideoAddReq(long sessionId) {}
        default void callAssistantVideoRmvReq(long sessionId) {}
        default void callCameraSwitched(long sessionId) {}
        default void callVideoStarted(long sessionId) {}
        default void callCameraStarted(long sessionId) {}

        default int sciCallCbAlerting(long cookie, long callId, boolean hasLocalRing, boolean hasRemoteRing) { return 1; }
        default int sciCallCbDiagnosesReport(long cookie, int reportCode, int reportFlag) { return 1; }
        default int sciCallCbHeld(long cookie, long callId) { return 1; }
        default int sciCallCbHoldResult(long cookie, long callId, long phrase) { return 1; }
        default int sciCallCbIncoming(long cookie, boolean isVideo, boolean isAssDeleg, boolean canModify, String callerNumber, String callerName, String sdpInfo) { return 1; }
        default int sciCallCbMediaErr(int cookie, int errCode) { return 1; }
        default int sciCallCbNetStatusChange(long callId, int netStatus) { return 1; }
        default int sciCallCbSipInfo(long cookie, int header, int type, String info) { return 1; }
        default int sciCallCbTermed(long cookie, long callId, long reason, long phrase, long timeout) { return 1; }
        default int sciCallCbUnHeld(long cookie, long callId) { return 1; }
        default int sciCallCbUnHoldResult(long cookie, long callId, long phrase) { return 1; }
        default int sciCallCbAudioDelay(int cookie) { return 1; }
        default int sciCallCbAssistantVideoAddReq(long videoType, long callId) { return 1; }
        default int sciCallCbAssistantVideoRmvReq(long videoType, long callId) { return 1; }
        default int sciCallCbCameraStarted(long cameraId, long callId) { return 1; }
        default int sciCallCbCameraSwitched(long cameraId, long callId) { return 1; }
        default int sciCallCbConfEnter(long cookie, long callId) { return 1; }
        default int sciCallCbFirstFrameArrived(long cookie, long callId) { return 1; }
        default int sciCallCbForwarded(long cookie, long callId) { return 1; }
        default int sciCallCbNetQty(long cookie, long callId, long netQty) { return 1; }
        default int sciCallCbTalking(long cookie, long conn, boolean isVideo, boolean hasVideo) { return 1; }
        default int sciCallCbTransferResult(long cookie, long callId, long result) { return 1; }
        default int sciCallCbTransferTermed(long cookie, long callId, long refer) { return 1; }
        default int sciCallCbVideoAddReq(long cookie, long callId) { return 1; }
        default int sciCallCbVideoAdded(long cookie, long callId) { return 1; }
        default int sciCallCbVideoArrived(long cookie, long callId) { return 1; }
        default int sciCallCbVideoCanceled(long cookie, long callId) { return 1; }
        default int sciCallCbVideoRejected(long cookie, long callId) { return 1; }
        default int sciCallCbVideoRemoved(long cookie, long callId) { return 1; }
        default int sciCallCbVideoStarted(long cookie, long callId) { return 1; }
    }
}
