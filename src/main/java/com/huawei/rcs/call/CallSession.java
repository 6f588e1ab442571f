/*
 * Wraps one call, keyed by sessionId, and forwards control requests such as accept, hold, mute,
 * video, transfer, conference invite or kick, and recording to the native SciCall layer or to
 * _CallApi, most of them with that id and many after logging through SciLog. Call facts such as
 * type, status, peer, causes and diagnosis live in fields that the package fills through the
 * protected setters and that the public getters expose. Audio recording follows a small state
 * machine kept in a static field, so start, pause, resume and stop must come in that order, and
 * one state is shared by every CallSession in the process. Conference invites and kicks update
 * participant status in ConferenceApi only after the native request returns 0.
 */
package com.huawei.rcs.call;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciCall;
import com.huawei.sci.SciCallAudioQosInfo;
import com.huawei.sci.SciCallVideoQosInfo;
import com.huawei.sci.SciLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A call session and its details.
 */
public class CallSession implements Serializable {
    /**
     * Result codes held in errCode: ERRCODE_OK is 0 and the other three name distinct failure
     * reasons.
     */
    public static final int ERRCODE_OK = 0;
    public static final int ERRCODE_FAILED = 1;
    public static final int ERRCODE_SERVER_DISCONNECTED = 2;
    public static final int ERRCODE_EXIST_CS_CALL = 3;
    /**
     * Values for the audioSource argument of startAudioRecording; whether a value is accepted is
     * decided by _CallApi.isAudioRecordSourceLegal, not by these constants.
     */
    public static final int CALL_AUDIO_SOURCE_MIC = 0;
    public static final int CALL_AUDIO_SOURCE_HORN = 1;
    public static final int CALL_AUDIO_SOURCE_MIXED = 2;
    public static final int CALL_AUDIO_SOURCE_STEREO = 3;
    /**
     * Tag given to SciLog.logApi for every request this class logs; the QoS and user-agent errors
     * use LogApi with a separate tag.
     */
    private static String logTag = "CallApi";

    // 0 = not recording, 1 = recording, 2 = paused
    private static int audioRecordingState = 0;
    /**
     * Call type: an audio call.
     */
    public static final int TYPE_AUDIO = 0x0000;
    /**
     * Call type: a video call.
     */
    public static final int TYPE_VIDEO = 0x0001;
    /**
     * Call type: share video.
     */
    public static final int TYPE_VIDEO_SHARE = 0x0002;
    /**
     * Call type: incoming audio.
     */
    public static final int TYPE_AUDIO_INCOMING = 0x0001;
    /**
     * Call type: outgoing audio.
     */
    public static final int TYPE_AUDIO_OUTGOING = 0x0002;
    /**
     * Call type: a missed audio call.
     */
    public static final int TYPE_AUDIO_MISSING = 0x0003;
    /**
     * Call type: incoming video.
     */
    public static final int TYPE_VIDEO_INCOMING = 0x0004;
    /**
     * Call type: outgoing video.
     */
    public static final int TYPE_VIDEO_OUTGOING = 0x0005;
    /**
     * Call type: a missed video call.
     */
    public static final int TYPE_VIDEO_MISSING = 0x0006;
    /**
     * Call type: an incoming video share.
     */
    public static final int TYPE_VIDEO_SHARE_INCOMING = 0x0007;
    /**
     * Call type: an outgoing video share.
     */
    public static final int TYPE_VIDEO_SHARE_OUTGOING = 0x0008;
    /**
     * Call type: missed video share.
     */
    public static final int TYPE_VIDEO_SHARE_MISSING = 0x0009;

    /**
     * Call status: outgoing call.
     */
    public static final int STATUS_OUTGOING = 0x0001;
    /**
     * Call status: incoming call.
     */
    public static final int STATUS_INCOMING = 0x0002;
    /**
     * Call status: alerting.
     */
    public static final int STATUS_ALERTING = 0x0003;
    /**
     * Call status: call connected.
     */
    public static final int STATUS_CONNECTED = 0x0004;
    /**
     * Call status: call on hold.
     */
    public static final int STATUS_HOLD = 0x0005;
    /**
     * Call status: call was held (by peer).
     */
    public static final int STATUS_HELD = 0x0006;
    /**
     * Call status: forwarded.
     */
    public static final int STATUS_FORWARDED = 0x0007;
    /**
     * Call status: call idle.
     */
    public static final int STATUS_IDLE = 0x0000;

    /**
     * Set by the constructor and afterwards only by setErrCode.
     */
    private int errCode;
    private int type;
    /**
     * Written by the constructor and by setOriginType; no setter carries this field's own name.
     */
    private int detailsType;
    /**
     * Held by reference; inviteParticipant reads getPeer().getAddress() on other sessions, so
     * those sessions need a non-null peer.
     */
    private PeerInfo peer;
    /**
     * Key passed to every native request; getAudioQos, getVideoQos, the recording calls and a few
     * others narrow it to int first.
     */
    private long sessionId;
    private int status;
    /**
     * Milliseconds since the epoch, stamped at construction; calcDuration measures from it, so
     * setOccurDate moves the start of the duration.
     */
    private long occurDate;
    private boolean inComing;
    /**
     * Raw List that stays null until setHistoryInfoNumList stores the caller's list by reference.
     */
    private List historyInfoNumList;
    /**
     * Invalid call ID.
     */
    public static final int INVALID_ID = 0xFF;


    /**
     * Selectors for getSipContent; any other value makes it return null without a native call.
     */
    public static final int SIP_CONTENT_TYPE_FROM_URI = 0x0000;
    public static final int SIP_CONTENT_TYPE_PAI_URI = 0x0001;
    public static final int SIP_CONTENT_TYPE_CONF_INFO = 0x0002;

    public static final int SIP_CONTENT_TYPE_PAI_SIP_URI = 0x0003;
   
    /**
     * Values that can be given as bodyType and bodyMinorType to callSendInfo, which passes them
     * unchanged.
     */
    public static final int INFO_BODY_TYPE_APPLICATION = 0x0005;
    public static final int INFO_BODY_MINOR_TYPE_XML = 0x002c;
    
    /**
     * Keys accepted by getPeerUserAgentInfoByParameter; they are matched with equals, so case must
     * match exactly.
     */
    public static final String GET_PEER_USER_AGENT_PRODUCT_NAME = "productName";
    public static final String GET_PEER_USER_AGENT_PRODUCT_VERSION = "productVersion";
    public static final String GET_PEER_USER_AGENT_PRODUCT_COMMENT = "productComment";

    /**
     * Type values that can be given to getCallvideoInfo.
     */
    public static final int TYPE_VIDEO_INFO_H264_X_RES = 0x001a;
    public static final int TYPE_VIDEO_INFO_H264_Y_RES = 0x001b;

    /**
     * Both causes stay 0 until their setters run.
     */
    private long sipCause;
    private long q850Cause;

    /**
     * Stays 0 until calcDuration runs; getDuration returns the last computed value, not a live
     * one.
     */
    private int duration = 0;
    /**
     * Starts true and is cleared only by terminate(), so any session that ends without terminate()
     * being called reports a peer-initiated end.
     */
    private boolean terminatedByPeer = true;
    private boolean autoAnswer;
    private boolean withEarlyMedia = false;
    private boolean conf = false;
    /**
     * Both diagnosis fields start at 0 and 0x000F, and the constructor writes the same values
     * again.
     */
    private int diagnosesResult = 0;
    private int diagnosesSrc = 0x000F;

    /**
     * Protected, so sessions are built inside the package; occurDate is taken from the clock here,
     * while autoAnswer and withEarlyMedia start false and both causes start at 0.
     */
    protected CallSession(int errCode, int type, int detailsType, PeerInfo peer, long sessionId, int status,
            boolean inComing, boolean conf) {
        this.errCode = errCode;
        this.type = type;
        this.detailsType = detailsType;
        this.peer = peer;
        this.sessionId = sessionId;
        this.status = status;
        this.occurDate = System.currentTimeMillis();
        this.inComing = inComing;
        this.conf = conf;
        this.diagnosesResult = 0;
        this.diagnosesSrc = 0x000F;
    }

    /** Accept the incoming call. */
    public void accept(int callType) {
        // Only TYPE_AUDIO and TYPE_VIDEO lead to a native accept; any other value,
        // TYPE_VIDEO_SHARE included, is just logged, and since nothing is returned the caller
        // cannot tell.
        switch (callType) {
        case TYPE_AUDIO:
            SciLog.logApi(logTag, "accept audio ID:" + sessionId);
            _CallApi.acceptAudioCall(sessionId);
            break;
        case TYPE_VIDEO:
            SciLog.logApi(logTag, "accept video ID:" + sessionId);
            _CallApi.acceptVideoCallX(sessionId);
            break;
        default:
            SciLog.logApi(logTag, "accept invalid ID:" + sessionId);
        }
    }

    /** Accept a request to add video. */
    public void acceptAddVideo() {
        SciLog.logApi(logTag, "acceptAddVideo ID:" + sessionId);
        // Unlike accept, this takes no type argument and always goes to the video add path.
        _CallApi.acceptAddingVideoX(sessionId);
    }

    public int acceptVideoShare() {
        SciLog.logApi(logTag, "acceptVideoShare ID:" + sessionId);
        // Returns the _CallApi result code unchanged.
        return _CallApi.acceptVideoShare(sessionId);
    }

    /** Add video. */
    public void addVideo() {
        SciLog.logApi(logTag, "addVideo ID:" + sessionId);
        _CallApi.addVideoX(sessionId);
    }

    public int getCallvideoInfo(int type) {
        // The type is passed through unchanged, for example TYPE_VIDEO_INFO_H264_X_RES; the int
        // result comes straight from SciCall.
        return SciCall.callVideoGetInfo(sessionId, type);
    }

    public int callSendInfo(int bodyType, int bodyMinorType, String info) {
        SciLog.logApi(logTag, "callSendInfo ID:" + sessionId + " bodyType:" + bodyType);
        // Only bodyType is logged; the minor type and the info text go to SciCall without being
        // logged.
        return SciCall.callSendInfo(sessionId, bodyType, bodyMinorType, info);
    }

    public int acceptVideoShareReq() {
        SciLog.logApi(logTag, "acceptVideoShareReq ID:" + sessionId);
        return _CallApi.acceptVideoShareReq(sessionId);
    }
    
    public int callSupportAssistant(char type) {
        // The char type is passed unchanged and the native result is returned as is.
        return SciCall.callSupportAssistant(sessionId, type);
    }
    public int agreeAddAssistantVideo() {
        SciLog.logApi(logTag, "agreeAddAssistantVideo ID:" + sessionId);
        return SciCall.agreeAddAssistantVideo(sessionId);
    }
    
    public int disagreeAddAssistantVideo() {
        SciLog.logApi(logTag, "disagreeAddAssistantVideo ID:" + sessionId);
        return SciCall.disagreeAddAssistantVideo(sessionId);
    }

    protected int calcDuration() {
        // Whole seconds since occurDate, truncated by integer division; for example 10,999 ms
        // elapsed gives 10. The result is cached in duration for getDuration.
        duration = (int) ((System.currentTimeMillis() - occurDate) / 1000);
        return duration;
    }

    public int callAttendedTransfer(long dwTrsfCallId) {
        SciLog.logApi(logTag, "callAttendedTransfer ID:" + sessionId + " dwTrsfCallId:" + dwTrsfCallId);
        // Joins this session's transfer with the other call given by dwTrsfCallId and returns the
        // _CallApi result.
        return _CallApi.callAttendedTransfer(sessionId, dwTrsfCallId);
    }

    /**
     * Call transfer.
     */
    public int callUnattendedTransfer(String transferDestinationUri) {
        SciLog.logApi(logTag, "callUnattendedTransfer ID:" + sessionId + " number:" + transferDestinationUri);
        // Blind transfer of this session to the given URI; the destination is written to the log
        // as well.
        return _CallApi.callUnattendedTransfer(sessionId, transferDestinationUri);
    }

    /** Close local video. */
    public int closeLocalVideo() {
        SciLog.logApi(logTag, "closeLocalVideo ID:" + sessionId);
        return _CallApi.closeLocalVideo(sessionId);
    }

    /** Whether two sessions are the same call. */
    public boolean equals(CallSession obj) {
        // A null argument is never equal.
        if (obj == null) {
            return false;
        }
        // Only sessionId is compared, so two objects with the same id are equal whatever their
        // type, status or peer.
        return sessionId == obj.getSessionId() ? true : false;
    }

    public AudioQosInfo getAudioQos() {
        // A one-element array is handed to the native call so it can fill or replace element 0;
        // the returned code of getAudioQoS is not checked, and only a null element 0 counts as a
        // failure.
        AudioQosInfo audioQosInfo = new AudioQosInfo();
        SciCallAudioQosInfo[] scCallAudioQos = new SciCallAudioQosInfo[1];
        scCallAudioQos[0] = new SciCallAudioQosInfo();
        SciCall.getAudioQoS((int) sessionId, scCallAudioQos);
        // When the native side leaves element 0 null, the method logs and returns null instead of
        // an empty object.
        if (scCallAudioQos[0] == null) {
            LogApi.e("V2OIP", "CallSession getAudioQos scCallAudioQos is empty");
            audioQosInfo = null;
            return audioQosInfo;
        }
        // Copies seven fields: delay, jitter, loss ratios, bit rates and codec.
        audioQosInfo.setDelay(scCallAudioQos[0].delay);
        audioQosInfo.setJitter(scCallAudioQos[0].jitter);
        audioQosInfo.setLostRatio(scCallAudioQos[0].lostRatio);
        audioQosInfo.setSendLostRatio(scCallAudioQos[0].sendLostRatio);
        audioQosInfo.setRecvBitRate(scCallAudioQos[0].recvBitRate);
        audioQosInfo.setSendBitRate(scCallAudioQos[0].sendBitRate);
        audioQosInfo.setCodec(scCallAudioQos[0].codec);
        return audioQosInfo;
    }

    public String getCurrH264Profile() {
        // The native profile value is turned into its decimal text form by String.valueOf.
        return String.valueOf(SciCall.getCurrH264Profile((int) sessionId));
    }

    public int getDetailsType() {
        return detailsType;
    }

    public int getDiagnosesResult() {
        return diagnosesResult;
    }

    public int getDiagnosesSrc() {
        return diagnosesSrc;
    }

    public int getDuration() {
        return duration;
    }

    public int getErrCode() {
        return errCode;
    }

    public List getHistoryInfoNumList() {
        return historyInfoNumList;
    }

    public long getOccurDate() {
        return occurDate;
    }

    public ConfParticipant getParticipant(String address) {
        // The lookup does not use this session; ConferenceApi resolves the participant by address
        // alone.
        return ConferenceApi.getConfParticipant(address);
    }

    public List getParticipantList() {
        // Also independent of this session; the whole list comes from ConferenceApi.
        return ConferenceApi.getConfParticipantList();
    }

    public PeerInfo getPeer() {
        return peer;
    }

    /**
     * Get peer's user agent.
     */
    public String getPeerUserAgentInfoByParameter(String parameter) {
        // A null or empty parameter is logged and gives null without any native call.
        if (TextUtils.isEmpty(parameter)) {
            LogApi.e("V2OIP", "CallSession getPeerUserAgentInfoByParameter parameter is empty");
            return null;
        }
        String peerUserAgent = null;
        // Each of the three known keys maps to its own SciCall getter; an unknown key is logged
        // and leaves the result null.
        if (GET_PEER_USER_AGENT_PRODUCT_NAME.equals(parameter)) {
            peerUserAgent = SciCall.getPeerProductName(sessionId);
        } else if (GET_PEER_USER_AGENT_PRODUCT_VERSION.equals(parameter)) {
            peerUserAgent = SciCall.getPeerProductVer(sessionId);
        } else if (GET_PEER_USER_AGENT_PRODUCT_COMMENT.equals(parameter)) {
            peerUserAgent = SciCall.getPeerProductComment(sessionId);
        } else {
            LogApi.e("V2OIP", "CallSession getPeerUserAgentInfoByParameter parameter is invalid");
        }

        return peerUserAgent;
    }

    public long getQ850Cause() {
        return q850Cause;
    }

    /**
     * SessionId of the current call.
     */
    public long getSessionId() {
        return sessionId;
    }

    public long getSipCause() {
        return sipCause;
    }

    /**
     * Get SIP content.
     * 
     * @param type
     *            for SIP_CONTENT_TYPE_FROM_URI, SIP_CONTENT_TYPE_PAI_URI,
     *            SIP_CONTENT_TYPE_CONF_INFO, SIP_CONTENT_TYPE_PAI_SIP_URI.
     * @return Return null if no content, else return SIP content.
     */
    public String getSipContent(int type) {
        String SipContent = null;
        // Each known selector maps to one SciCall getter; the native value, which may itself be
        // null, is returned unchanged.
        switch (type) {
        case SIP_CONTENT_TYPE_FROM_URI:
            SipContent = SciCall.getSipPeerFromUri(sessionId);
            break;
        case SIP_CONTENT_TYPE_PAI_URI:
            SipContent = SciCall.getSipPeerAsstUri(sessionId);
            break;
        case SIP_CONTENT_TYPE_CONF_INFO:
            SipContent = SciCall.getPeerConfInfo(sessionId);
            break;
        case SIP_CONTENT_TYPE_PAI_SIP_URI:
            SipContent = SciCall.getSipPeerAsstSipUri(sessionId);
            break;
        default:
            SipContent = null;
            break;
        }
        return SipContent;
    }

    /**
     * Call status.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Call type.
     */
    public int getType() {
        return type;
    }

    public VideoQosInfo getVideoQos() {
        // Same pattern as getAudioQos: element 0 may be filled or replaced by the native call, and
        // a null element 0 makes the method return null.
        VideoQosInfo video = new VideoQosInfo();
        SciCallVideoQosInfo[] videoQoS = new SciCallVideoQosInfo[1];
        videoQoS[0] = new SciCallVideoQosInfo();
        SciCall.getVideoQoS((int) sessionId, videoQoS);
        if (videoQoS[0] == null) {
            LogApi.e("V2OIP", "CallSession getVideoQos scCallVideoQos is empty");
            return null;
        }
        // Copies thirteen fields, the seven audio-style ones plus frame rates and send and receive
        // resolutions.
        video.setDelay(videoQoS[0].delay);
        video.setJitter(videoQoS[0].jitter);
        video.setLostRatio(videoQoS[0].lostRatio);
        video.setSendLostRatio(videoQoS[0].sendLostRatio);
        video.setRecvBitRate(videoQoS[0].recvBitRate);
        video.setSendBitRate(videoQoS[0].sendBitRate);
        video.setRecvFramRate(videoQoS[0].recvFramRate);
        video.setSendFramRate(videoQoS[0].sendFramRate);
        video.setSendResWidth(videoQoS[0].sendResWidth);
        video.setSendResHeight(videoQoS[0].sendResHeight);
        video.setRecvResWidth(videoQoS[0].recvResWidth);
        video.setRecvResHeight(videoQoS[0].recvResHeight);
        video.setCodec(videoQoS[0].codec);
        return video;
    }

    public int getVideoSnapshot(int type, String strPath) {
        // Type and path go to the native snapshot call unchanged, and its result code is returned.
        return SciCall.getVideoSnapshot((int) sessionId, type, strPath);
    }

    /**
     * Hide video window.
     */
    public void hideVideoWindow() {
        SciLog.logApi(logTag, "hideVideoWindow ID:" + sessionId);
        _CallApi.hideVideoWindow(sessionId);
    }

    /**
     * Hold.
     */
    public void hold() {
        SciLog.logApi(logTag, "hold ID:" + sessionId);
        // Holds through SciCall.audioHold directly, not through _CallApi; isAbleToHold can be
        // asked first.
        SciCall.audioHold(sessionId);
    }

    /**
     * Adds existing calls and RCS URIs to this conference. Returns 0 when confInvite succeeds and
     * 1 otherwise, and marks participants as inviting only on success.
     */
    public int inviteParticipant(List addCsCallList, List addRcsList, Intent intent) {
        SciLog.logApi(logTag, "inviteParticipant enter");

        int result = 0;

        List chosePartpList = new ArrayList();

        long[] callIdList = null;
        List inCallList = new ArrayList();
        // Each element must be a CallSession or the cast throws; this session itself is skipped,
        // so with sessions 5 and 7 in the list and this id 5, only 7 is invited.
        if (addCsCallList != null && addCsCallList.size() > 0) {
            for (int i = 0; i < addCsCallList.size(); i++) {
                if (((CallSession) addCsCallList.get(i)).getSessionId() != getSessionId()) {
                    inCallList.add(addCsCallList.get(i));
                }
            }
        }

        if (inCallList.size() > 0) {
            // callIdList and chosePartpList are filled in the same order, with each session's id
            // and its peer address.
            callIdList = new long[inCallList.size()];
            for (int i = 0; i < callIdList.length; i++) {
                callIdList[i] = ((CallSession) inCallList.get(i)).getSessionId();
                String peerNum = ((CallSession) inCallList.get(i)).getPeer().getAddress();
                SciLog.logApi(logTag, "inviteParticipant peerNum in call: " + peerNum);
                chosePartpList.add(peerNum);
            }
        }

        String[] urilist = null;
        // Elements must be Strings; they go both to the native URI array and to the list whose
        // status is updated later.
        if (addRcsList != null && addRcsList.size() > 0) {
            urilist = new String[addRcsList.size()];
            for (int i = 0; i < urilist.length; i++) {
                urilist[i] = (String) addRcsList.get(i);
                chosePartpList.add(addRcsList.get(i));
            }
        }

        // An empty or null input list leaves its array null, so confInvite may receive null for
        // either argument.
        if (SciCall.confInvite(sessionId, callIdList, urilist) != 0) {
            SciLog.logApi(logTag, "inviteParticipant confInvite failed");
            result = 1;
        } else {
            // Peer addresses of the calls come first, then the RCS URIs, each marked inviting in
            // ConferenceApi.
            for (int i = 0; i < chosePartpList.size(); i++) {
                ConferenceApi.setPartpStatusInviting((String) chosePartpList.get(i));
            }
        }
        return result;
    }

    /**
     * Indicate whether the current call could add video.
     */
    public boolean isAbleToAddVideo() {
        return SciCall.canAddVideo(sessionId);
    }

    /** Determine whether the current call can be hold. */
    public boolean isAbleToHold() {
        return SciCall.canHold(sessionId);
    }

    /**
     * Is this call able to unhold.
     */
    public boolean isAbleToUnhold() {
        return SciCall.canUnHold(sessionId);
    }

    /**
     * Indicate whether the call is answered automatically.
     */
    public boolean isAutoAnswer() {
        return autoAnswer;
    }

    public boolean isConf() {
        return conf;
    }

    /** Indicate the call is incoming or not. */
    protected boolean isInComing() {
        return inComing;
    }

    /**
     * Check whether the termination is initiated by peer?
     */
    protected boolean isTerminatedByPeer() {
        return terminatedByPeer;
    }

    public boolean isWithEarlyMedia() {
        return withEarlyMedia;
    }

    /**
     * Removes the listed URIs from this conference. Returns 0 on success and 1 on failure, and
     * marks each URI as kicking only after confKickUser returns 0.
     */
    public int kickParticipant(List kickRcsList, Intent intent) {

        SciLog.logApi(logTag, "kickParticipant entered");

        int result = 0;

        List kickPartpList = new ArrayList();

        String[] urilist = null;
        // A null or empty list leaves urilist null, which is still passed to confKickUser.
        if (kickRcsList != null && kickRcsList.size() > 0) {
            urilist = new String[kickRcsList.size()];
            for (int i = 0; i < urilist.length; i++) {
                urilist[i] = (String) kickRcsList.get(i);
                kickPartpList.add(kickRcsList.get(i));
            }
        }

        if (SciCall.confKickUser(sessionId, urilist) != 0) {
            SciLog.logApi(logTag, "kickParticipant confKickUser failed");
            result = 1;
        } else {
            for (int i = 0; i < kickPartpList.size(); i++) {
                ConferenceApi.setPartpStatusKicking((String) kickPartpList.get(i));
            }
        }
        return result;
    }

    /**
     * Mute microphone.
     */
    public void mute() {
        SciLog.logApi(logTag, "mute ID:" + sessionId);
        // Mute stops audio through SciCall.audioStop, and unMute restarts it with audioStart;
        // pauseAudio instead uses stopAudioSend.
        SciCall.audioStop(sessionId);
    }

    /** Open local video. */
    public int openLocalVideo() {
        SciLog.logApi(logTag, "openLocalVideo ID:" + sessionId);
        // Returns the _CallApi result; closeLocalVideo is its counterpart.
        return _CallApi.openLocalVideo(sessionId);
    }

    public int pauseAudio() {
        SciLog.logApi(logTag, "pauseAudio ID:" + sessionId);
        // Returns the native result of stopping the outgoing audio; resumeAudio reverses it.
        return SciCall.stopAudioSend(sessionId);
    }

    public int pauseAudioRecording() {
        SciLog.logApi(logTag, "pauseAudioRecording ID:" + sessionId);
        // Allowed only while the call is connected and recording is active (state 1); otherwise -1
        // is returned and nothing changes.
        if ((status != STATUS_CONNECTED) || (audioRecordingState != 1)) {
            return -1;
        }
        // The same native function pauses with 1 here and resumes with 0 in resumeAudioRecording.
        int ret = SciCall.pauseRecording((int) sessionId, 1);
        // The state moves to paused (2) only when the native call returns 0, so a failure leaves
        // it recording.
        if (ret == 0) {
            audioRecordingState = 2;
        }
        return ret;
    }

    public void prepareVideo() {
        SciLog.logApi(logTag, "prepareVideo ID:" + sessionId);
        // Forwards to _CallApi.prepareVideo with this id, after logging.
        _CallApi.prepareVideo(sessionId);
    }

    /** Reject a incoming add video request. */
    public void rejectAddVideo() {
        SciLog.logApi(logTag, "rejectAddVideo ID:" + sessionId);
        // Declines a pending add-video request through _CallApi.rejectAddingVideo.
        _CallApi.rejectAddingVideo(sessionId);
    }

    /** Remove video session. */
    public void removeVideo() {
        SciLog.logApi(logTag, "removeVideo ID:" + sessionId);
        _CallApi.removeVideo(sessionId);
    }

    public int resumeAudio() {
        SciLog.logApi(logTag, "resumeAudio ID:" + sessionId);
        return SciCall.startAudioSend(sessionId);
    }

    public int resumeAudioRecording() {
        SciLog.logApi(logTag, "resumeAudioRecording ID:" + sessionId);
        // Valid only from the paused state (2) on a connected call; other cases return -1.
        if ((status != STATUS_CONNECTED) || (audioRecordingState != 2)) {
            return -1;
        }
        int ret = SciCall.pauseRecording((int) sessionId, 0);
        if (ret == 0) {
            // Back to recording (1) only on a native result of 0.
            audioRecordingState = 1;
        }
        return ret;
    }

    /** send a DTMF. */
    public void sendDtmf(String dtmf) {
        // Unlike most requests here, DTMF is sent without a log line.
        _CallApi.sendDtmf(sessionId, dtmf);
    }

    protected void setAutoAnswer(boolean autoAnswer) {
        this.autoAnswer = autoAnswer;
    }

    protected void setDiagnosesResult(int result) {
        diagnosesResult = result;
    }

    protected void setDiagnosesSrc(int src) {
        diagnosesSrc = src;
    }

    protected void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    protected void setHistoryInfoNumList(List uriList) {
        // Stores the list by reference, so later changes to it by the caller show through
        // getHistoryInfoNumList.
        historyInfoNumList = uriList;
    }

    protected void setInComing(boolean inComing) {
        this.inComing = inComing;
    }

    protected void setIsConf(boolean conf) {
        this.conf = conf;
    }

    protected void setOccurDate(long occurDate) {
        this.occurDate = occurDate;
    }

    protected void setOriginType(int detailsType) {
        // This setter writes detailsType despite its name.
        this.detailsType = detailsType;
    }

    protected void setPeer(PeerInfo peer) {
        this.peer = peer;
    }

    protected void setQ850Cause(long q850Caus) {
        q850Cause = q850Caus;
    }

    /** Set the session ID for the current call. */
    protected void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    protected void setSipCause(long sipCause) {
        this.sipCause = sipCause;
    }

    /** Set the status for the current call. */
    protected void setStatus(int status) {
        // The recording methods check this value, so status must be STATUS_CONNECTED before
        // recording can start, pause or resume.
        this.status = status;
    }

    /** Set the call type. */
    protected void setType(int type) {
        this.type = type;
    }

    protected void setWithEarlyMedia(boolean withEarlyMedia) {
        this.withEarlyMedia = withEarlyMedia;
    }

    /** Show video window. */
    public void showVideoWindow() {
        SciLog.logApi(logTag, "showVideoWindow ID:" + sessionId);
        _CallApi.showVideoWindow(sessionId);
    }

    public int startAudioRecording(String wavePath, int audioSource) {
        SciLog.logApi(logTag, "startAudioRecording ID:" + sessionId);
        // Recording needs a connected call and a non-null path, or -1 is returned.
        if ((status != STATUS_CONNECTED) || wavePath == null) {
            return -1;
        }
        // The source value is checked by _CallApi before any state check or native call.
        if (!_CallApi.isAudioRecordSourceLegal(audioSource)) {
            return -1;
        }
        // Because audioRecordingState is static, a recording running in any session blocks a start
        // here until stopAudioRecording resets the state to 0.
        if (audioRecordingState != 0) {
            return -1;
        }
        int ret = SciCall.startRecording((int) sessionId, wavePath, 2, audioSource);
        // The state becomes recording (1) only when the native start returns 0; a failed start can
        // be retried.
        if (ret == 0) {
            audioRecordingState = 1;
        }
        return ret;
    }

    public int startVideoRecording(String filePathName) {
        SciLog.logApi(logTag, "startVideoRecording ID:" + sessionId);
        // No state is kept for video recording; the native result is returned directly.
        return SciCall.startVideoRecording((int) sessionId, filePathName);
    }

    public void stopAlerting() {
        SciLog.logApi(logTag, "stopAlerting ID:" + sessionId);
        // Calls handleVolumeChanged with no session id, so the effect is not tied to this session.
        _CallApi.handleVolumeChanged();
    }

    public int stopAudioRecording() {
        SciLog.logApi(logTag, "stopAudioRecording ID:" + sessionId);
        // Stopping works from both recording (1) and paused (2) and, unlike the other steps, does
        // not require a connected call.
        if (audioRecordingState == 0) {
            return -1;
        }
        int ret = SciCall.stopRecording((int) sessionId);
        if (ret == 0) {
            // The state is reset to 0 only on a native result of 0, so after a failure a later
            // stop can still be tried.
            audioRecordingState = 0;
        }
        return ret;
    }

    public int stopVideoRecording() {
        SciLog.logApi(logTag, "stopVideoRecording ID:" + sessionId);
        // Returns the native stop result for the video recording.
        return SciCall.stopVideoRecording((int) sessionId);
    }

    public int termVideoShare() {
        SciLog.logApi(logTag, "termVideoShare ID:" + sessionId);
        // Both video-share termination methods call SciCall.term with 0 as the second argument.
        return SciCall.term(sessionId, 0);
    }

    public int termVideoShareReq() {
        SciLog.logApi(logTag, "termVideoShareReq ID:" + sessionId);
        return SciCall.term(sessionId, 0);
    }

    /** Termiante a call. */
    public void terminate() {
        SciLog.logApi(logTag, "terminate ID:" + sessionId);

        // Mark the termination as initiated locally.
        terminatedByPeer = false;
        // The flag is cleared before the terminate request and nothing in this class sets it back
        // to true.
        _CallApi.terminateCall(sessionId);
    }

    /**
     * UnHold.
     */
    public void unHold() {
        SciLog.logApi(logTag, "unHold ID:" + sessionId);
        // Unholds through SciCall.audioUnHold directly; isAbleToUnhold can be asked first.
        SciCall.audioUnHold(sessionId);
    }

    /**
     * Unmute microphone.
     */
    public void unMute() {
        SciLog.logApi(logTag, "unMute ID:" + sessionId);
        SciCall.audioStart(sessionId);
    }
}
