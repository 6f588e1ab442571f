/*
 * Wraps the SciCall library as static operations for audio calls, video calls and video sharing.
 * Outgoing requests and answers go down to SciCall, and library events come back through
 * callCallback, vshrCallback and the sciCallCb and sciVshrCb entry points into the receive
 * handlers. Those handlers keep callSessionHash, a map from session id to CallSession, current and
 * announce each change as a local broadcast carrying the session. The class also owns the device
 * side of a call: audio mode, speaker and Bluetooth routing, ring, ringback, call-wait and
 * termination tones, vibration, and the keyguard, wake and Wi-Fi locks. initiateApi must run
 * first; it sets appContext and audioManager and registers the callbacks and receivers that
 * closeApi removes.
 */
package com.huawei.rcs.call;

import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.ToneGenerator;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.huawei.hme.Audio;
import com.huawei.rcs.call.provider.CallLogsProvider;
import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login._LoginApi;
import com.huawei.sci.SciAudioManager;
import com.huawei.sci.SciCall;
import com.huawei.sci.SciCall.RECT;
import com.huawei.sci.SciCall.VIDEO_WIN;
import com.huawei.sci.SciCallCb;
import com.huawei.sci.SciCallLogCb;
import com.huawei.sci.SciHmeVideo;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciMedia;
import com.huawei.sci.SciSys;
import com.huawei.sci.SciUplog;
import com.huawei.sci.SciVshrCb;
import com.huawei.sci.SciXBuffer;
import com.huawei.videoengine.ViERenderer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so the class holds one process-wide call state. appContext and
 * audioManager stay null until initiateApi has run, and nearly every method below dereferences one
 * of them.
 */
public class _CallApi {
    public static final int ALL_EXPARA_BASE2 = 2;
    public static final int ALL_NAT_NULL = 0;
    public static final int CALL_EXPARA_BASE1 = 1;
    public static final String CALL_INITIATE_TIMEOUT = "com.huawei.rcs.call.CALL_INITIATE_TIMEOUT";
    public static final int CALL_NAT_N2N = 3;
    public static final int CALL_NAT_P2N = 2;
    public static final int CALL_NAT_P2P = 1;
    /**
     * Intent extra read by initiateAudioCallWithExtParas. When the intent is null or lacks this
     * key, the uri format sent to the library is 0.
     */
    public static final String EN_CALL_AUDIO_EXTPARAS_URI_FORMAT = "com.huawei.rcs.call.uri_format";
    public static final String EXTRA_KEY_CONTACT = "contact";
    public static final String EXTRA_KEY_DISPLAY_NAME = "Displayname";
    public static final String EXTRA_KEY_PEER_OFFER_VIDEO = "isPeerOfferVideo";
    public static final String EXTRA_KEY_SESSION_ID = "sessionId";
    public static final int FAILED = 1;
    /**
     * Negative results from checkInitiateCallAbility, kept apart from SUCCESSFUL (0). The public
     * initiate methods return the session rather than these codes, and the reason is recorded on
     * the session with setErrCode.
     */
    public static final int INITIATE_CALL_FAILED = -3;
    public static final int INITIATE_CALL_FAILED_CS_EXIST = -2;
    public static final int INITIATE_CALL_FAILED_NOT_CONN_SERVER = -1;
    /**
     * Session id given to every locally built outgoing session until the library returns a real
     * id. removeCallSession refuses to remove this id, and a session whose library call failed
     * keeps it.
     */
    public static final int INVALID_ID = 255;
    public static final int LONG_TIME_NORTP = 3;
    public static final String PARAM_CALL_SESSION = "call_session";
    /**
     * Quality levels produced by mapScNetworkQualityToSa. LONG_TIME_NORTP (3) belongs to the same
     * value range.
     */
    public static final int QOS_QUALITY_BAD = 2;
    public static final int QOS_QUALITY_GOOD = 0;
    public static final int QOS_QUALITY_NORMAL = 1;
    /**
     * Termination codes that receiveCallSessionTerminated uses to pick a tone: NORMAL plays
     * "term", NOT_AVAILABLE plays "call_failed" and BUSY plays "busy".
     */
    public static final int SESSION_TERMINATED_BUSY = 2;
    public static final int SESSION_TERMINATED_NORMAL = 0;
    public static final int SESSION_TERMINATED_NOT_AVAILABLE = 1;
    /**
     * Supplementary-service operation types passed to initiateSsopCall and getSSOpNumberByType.
     * Each feature has an activate code 2k and the matching deactivate code 2k+1; for example, CFB
     * activates with 4 and deactivates with 5.
     */
    public static final int SSOP_CALL_ACTIVE_CFB = 4;
    public static final int SSOP_CALL_ACTIVE_CFNL = 10;
    public static final int SSOP_CALL_ACTIVE_CFNLVM = 12;
    public static final int SSOP_CALL_ACTIVE_CFNRC = 8;
    public static final int SSOP_CALL_ACTIVE_CFNRY = 6;
    public static final int SSOP_CALL_ACTIVE_CFU = 2;
    public static final int SSOP_CALL_ACTIVE_CLIP = 14;
    public static final int SSOP_CALL_ACTIVE_CLIR = 16;
    public static final int SSOP_CALL_ACTIVE_CNIR = 18;
    public static final int SSOP_CALL_ACTIVE_COLP = 20;
    public static final int SSOP_CALL_ACTIVE_COLR = 22;
    public static final int SSOP_CALL_ACTIVE_CW = 0;
    public static final int SSOP_CALL_DEACTIVE_CFB = 5;
    public static final int SSOP_CALL_DEACTIVE_CFNL = 11;
    public static final int SSOP_CALL_DEACTIVE_CFNLVM = 13;
    public static final int SSOP_CALL_DEACTIVE_CFNRC = 9;
    public static final int SSOP_CALL_DEACTIVE_CFNRY = 7;
    public static final int SSOP_CALL_DEACTIVE_CFU = 3;
    public static final int SSOP_CALL_DEACTIVE_CLIP = 15;
    public static final int SSOP_CALL_DEACTIVE_CLIR = 17;
    public static final int SSOP_CALL_DEACTIVE_CNIR = 19;
    public static final int SSOP_CALL_DEACTIVE_COLP = 21;
    public static final int SSOP_CALL_DEACTIVE_COLR = 23;
    public static final int SSOP_CALL_DEACTIVE_CW = 1;
    public static final int SUCCESSFUL = 0;
    public static final int VIDEO_DISPLAY_BORDER = 0;
    public static final int VIDEO_DISPLAY_CLIPPING = 1;
    public static final int VIDEO_DISPLAY_NONE = 2;
    public static final int VIDEO_PREFER_SIZE_352_288 = 1;
    public static final int VIDEO_PREFER_SIZE_4_3 = 2;
    /**
     * Set only by initiateApi. Every LocalBroadcastManager call, resource lookup and
     * system-service lookup in this class goes through it.
     */
    static Context appContext;
    /**
     * The three locks are taken by acquireKeyguardWakeWifiLocks and released in
     * receiveCallSessionTerminated when SciCall reports one remaining call. That release also sets
     * the fields back to null, so the next call starts fresh.
     */
    static PowerManager.WakeLock wakeLock;
    static KeyguardManager.KeyguardLock keyguardLock;
    static WifiManager.WifiLock wifiLock;
    /**
     * Looked up only in startVibrate. Until the first vibration it is null, and cancelVibrate then
     * does nothing.
     */
    private static Vibrator vibrator;
    static AudioManager audioManager;
    private static CsCallStateReceiver callStateReceiver;
    /**
     * Raw map keyed by the boxed long session id. recordCallSession creates it on first use, so it
     * is null until a session is first recorded. Some getters test for that null before use; the
     * receive handlers do not.
     */
    static HashMap callSessionHash;
    static String logTag = "CallApi";
    /**
     * Set by receiveConferenceEntered and cleared at the end of receiveCallSessionTerminated.
     * While it is set, new invitations are terminated at once, and terminations of all but the
     * last session return early.
     */
    static boolean isEnteredConference = false;
    /**
     * Player for the end-of-call tone. termToneDelay is how long, in milliseconds, that tone plays
     * before it is stopped and the audio state restored; 2500 gives two and a half seconds.
     */
    static MediaPlayer termTonePlayer = null;
    static int termToneDelay = 2500;
    /**
     * When false, updateCallSessionOnTerm writes no call-log record for any session.
     */
    private static boolean isCallLogInsertSysDb = true;

    /**
     * Created at class initialization, so it posts to the looper of whichever thread first
     * initializes the class. The ringback delay, the termination-tone timeout, the call-wait
     * timeout and the DTMF unmute all run there.
     */
    static Handler handler = new Handler();
    /**
     * isPlayToneFlag gates ring, ringback, vibration and termination tones. isPlayIncomingRingFlag
     * only decides whether an incoming invitation rings or vibrates at all. isSupWakeLock turns
     * off both taking and releasing the three locks.
     */
    static boolean isPlayIncomingRingFlag = true;
    static boolean isPlayToneFlag = true;
    static boolean isSupWakeLock = true;
    // Plays the ringback tone locally once the configured delay after an outgoing call has passed
    static Runnable ringDelayRunnable = new Runnable() {
        @Override
        public void run() {
            startRingbackTone();
        }
    };

    protected static boolean IsPlayTone() {
        return isPlayToneFlag;
    }

    /**
     * Checks run in a fixed order, so the first failing check decides the result. A null session
     * returns INITIATE_CALL_FAILED. An active circuit-switched call sets error code 3 and returns
     * -2. A server login status other than 1 sets error code 2 and returns -1. When a CS call
     * exists and the server is also disconnected, -2 is returned.
     */
    private static int checkInitiateCallAbility(CallSession session) {
        if (null == session) {
            LogApi.d(logTag, "checkInitiateCallAbility session param is null.");
            return INITIATE_CALL_FAILED;
        }
        if (!CsCallStateReceiver.isCsCallStateIdle()) {
            LogApi.d(
                    logTag,
                    "CallApi checkInitiateCallAbility: CSCallStateReceiver has a or more cs call isCSCallStateIdle "
                            + CsCallStateReceiver.isCsCallStateIdle());
            session.setErrCode(3);
            return INITIATE_CALL_FAILED_CS_EXIST;

        } else if (1 != SciSys
                .getServerLoginStatus()) {
            LogApi.d(logTag,
                    "CallApi checkInitiateCallAbility: Service is not connected to IMS");
            session.setErrCode(2);
            return INITIATE_CALL_FAILED_NOT_CONN_SERVER;
        }

        return SUCCESSFUL;
    }

    /**
     * Maps library termination codes onto the SESSION_TERMINATED values: 0 maps to 0, 1 to 1 and 2
     * to 2. Any other code keeps the starting value NOT_AVAILABLE, so a code of 7 yields 1.
     */
    private static long mapScTerminatedCodeToSa(long scCode) {
        long saCode = SESSION_TERMINATED_NOT_AVAILABLE;
        switch ((int) scCode) {
            case 0:
                saCode = SESSION_TERMINATED_NORMAL;
                break;
            case 1:
                break;
            case 2:
                saCode = SESSION_TERMINATED_BUSY;
                break;
            default:
                LogApi.d(logTag,
                        "CallApi mapScTerminatedCodeToSa: mapScTerminatedCodeToSa, Unknown code from SC");
                break;
        }
        return saCode;
    }

    /**
     * Builds a looping, prepared MediaPlayer from a raw resource on the given stream, ready for
     * start(). It returns null when the descriptor cannot be opened or setup throws one of the
     * caught exceptions. The caller owns the returned player and must stop and release it, as the
     * stop*Tone methods do.
     */
    private static MediaPlayer createRingTone(Context context, int rawId,
                                              int streamType) {
        AssetFileDescriptor afd = null;
        MediaPlayer mp = null;
        try {
            afd = context.getResources().openRawResourceFd(rawId);
            if (afd != null) {
                mp = new MediaPlayer();
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                afd.close();
                mp.setAudioStreamType(streamType);
                mp.setLooping(true);
                mp.prepare();
                return mp;
            }
        } catch (IOException ioe) {
            if (null != mp) {
                try {
                    mp.stop();
                } catch (IllegalStateException e) {
                    LogApi.e(logTag, "createRingToneFromRaw IOException IllegalStateException " + e);
                }

            }
            LogApi.e(logTag, "createRingToneFromRaw IOException" + ioe);
        } catch (IllegalArgumentException ex) {
            LogApi.e(logTag, "createRingToneFromRaw IllegalArgumentException" + ex);
        } catch (SecurityException ex) {
            LogApi.e(logTag, "createRingToneFromRaw SecurityException" + ex);
        } finally {
            if (null != afd)
                try {
                    afd.close();
                } catch (IOException e) {
                    LogApi.e(logTag, "createRingToneFromRaw IOException" + e);
                }

        }

        return null;
    }

    /**
     * The contact doubles as the SIP URI only when it contains a colon: "sip:1234" keeps a URI,
     * while a bare "1234" leaves it null. The session starts with INVALID_ID, and the caller
     * replaces that id once the library has created the call.
     */
    private static CallSession newCallSession(String contact,
                                              int type, int detailsType, boolean isConference) {
        String sipUri = (contact != null && contact.contains(":")) ? contact : null;
        PeerInfo peer = new PeerInfo("", contact, sipUri);
        CallSession session = new CallSession(0, type,
                detailsType, peer, INVALID_ID, 1, false, isConference);
        return session;
    }

    /**
     * Counts the attempt statistic first, then builds a session of type 1 and details type 5 and
     * checks that a call can be placed; on failure the session is returned without a library call.
     * On success it schedules the delayed ringback, routes audio as for video, takes the locks and
     * records the session under the id the library returned. Unlike the audio paths, routing and
     * locks are set up whatever the current call count.
     */
    private static CallSession initiateVideoCallWithParams(String contact,
                                                           long mediaPropertyY2, long mediaPropertyY2View,
                                                           long mediaPropertyX2, long mediaPropertyX2View,
                                                           long mediaPropertyY1, long mediaPropertyY1View,
                                                           long mediaPropertyX1, long mediaPropertyX1View) {

        SciUplog.logStatic("Ca_VCa", "VideoCall_SendCount", "SA_SuccessRate");
        CallSession session = newCallSession(contact, 1,
                5, false);
        int checkResult = checkInitiateCallAbility(session);
        if (SUCCESSFUL != checkResult) {
            return session;
        }

        long callParam = 0;

        // Both windows start as empty zero rectangles. moveLocalVideo and moveRemoteVideo take a
        // session id and a rectangle to place the video later.
        VIDEO_WIN localWin = new VIDEO_WIN();
        localWin.stRect = new RECT();
        localWin.stRect.dwX = 0;
        localWin.stRect.dwY = 0;
        localWin.stRect.dwWidth = 0;
        localWin.stRect.dwHeight = 0;

        VIDEO_WIN remoteWin = new VIDEO_WIN();
        remoteWin.stRect = new RECT();
        remoteWin.stRect.dwX = 0;
        remoteWin.stRect.dwY = 0;
        remoteWin.stRect.dwWidth = 0;
        remoteWin.stRect.dwHeight = 0;

        // One-element array used as an out-parameter; SciCall writes the new session id into
        // element 0.
        long sessionId[] = new long[1];
        sessionId[0] = 0;

        int ret = SciCall.video(contact, callParam, localWin, remoteWin,
                sessionId);

        // A non-zero return means the library created no call. The session gets error code 1, is
        // not recorded and keeps INVALID_ID as its id.
        if (0 != ret) {
            LogApi.d(logTag,
                    "CallApi initiateVideoCall: initiate video call failed");
            session.setErrCode(1);
        } else {
            LogApi.d(logTag, "initiateVideoCall isAdaptedPhone:"
                    + isAdaptedPhone() + "current device " + Build.MODEL);
            scheduleRingDelay();
            configureAudioRoute(true);
            acquireKeyguardWakeWifiLocks();

            session.setSessionId(sessionId[0]);
            recordCallSession(session);
        }
        return session;
    }

    /**
     * Broadcasts stay inside this process through LocalBroadcastManager; receivers must register
     * with the same manager to see them.
     */
    private static void sendAudioDelayBroadcast(int audioDelay) {
        Intent intent = new Intent("com.huawei.rcs.call.AUDIO_DELAY");
        intent.putExtra("audio_delay", audioDelay);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_AUDIO_DELAY:recv AudioDelay change: " + audioDelay);
    }

    private static void sendMediaErrorBroadcast(int errCode, int mediaType) {
        Intent intent = new Intent("com.huawei.rcs.call.MEDIA_ERROR");
        intent.putExtra("media_errcode", errCode);
        intent.putExtra("media_type", mediaType);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVNET_MEDIA_ERROR: error mediaType " + mediaType + " errCode " + errCode);
    }

    /**
     * The broadcast goes out before the null check, so receivers can get a null session extra for
     * an unknown id. The null case only skips the log line.
     */
    private static void sendNetStatusChangeBroadcast(long sessionId, int netStatus) {
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.VIDEO_NET_STATUS_CHANGE");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("net_status", netStatus);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            LogApi.d(logTag, "CallApi sent sendNetStatusChangeBroadcast invalid sessionId.");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_VIDEO_NET_STATUS_CHANGE: recv net status change:" + netStatus);
    }

    /**
     * Checks that the source fits the result before storing anything. Results 0, 3, 4 and 5 accept
     * any source. Result 1 needs a source from 0 to 10, and result 2 needs a source from 11 to 14.
     * Any other result is rejected. For example, result 2 with source 9 is dropped: the session is
     * not changed and nothing is broadcast.
     */
    private static void receiveCallDiagnosesReport(long sessionId, int diagnosesResult, int diagnosesSrc) {
        LogApi.d(logTag, "CallApi receiveCallDiagnosesReport sessionId: " + sessionId);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.e(logTag, "CallApi receiveCallDiagnosesReport invalid sessionId: " + sessionId);
            return;
        }
        boolean isValid = true;
        switch (diagnosesResult) {
            case 0:
            case 3:
            case 4:
            case 5:
                break;
            case 1:
                if (diagnosesSrc < 0 || diagnosesSrc > 10) {
                    isValid = false;
                }
                break;
            case 2:
                if (diagnosesSrc < 11 || diagnosesSrc > 14) {
                    isValid = false;
                }
                break;
            default:
                isValid = false;
                break;
        }
        if (!isValid) {
            LogApi.e(logTag,
                    "CallApi receiveCallDiagnosesReport invalid diagnoses report { iDiagnosesResult: "
                            + diagnosesResult + ", iDiagnosesSrc: " + diagnosesSrc + " }.");
            return;
        }
        // The values are stored on the session before the broadcast, so receivers reading the
        // session extra see the same values as the separate extras.
        session.setDiagnosesResult(diagnosesResult);
        session.setDiagnosesSrc(diagnosesSrc);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_DIAGNOSES_REPORT");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("call_diagnoses_result", diagnosesResult);
        intent.putExtra("call_diagnoses_src", diagnosesSrc);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag,
                "EVENT_CALL_DIAGNOSES_REPORT: session ID:" + session.getSessionId() + ", iDiagnosesResult: "
                        + diagnosesResult + ", iDiagnosesSrc: " + diagnosesSrc);
    }

    /**
     * No null check here: an unknown id produces a broadcast with a null session. isSent is false
     * when no receiver is registered for the action.
     */
    private static void receiveCallSipInfo(long sessionId, int bodyType, int minorType, String body) {
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        LogApi.d(logTag, "callSipInfo dwCallId:" + sessionId + "iBodyType:" + bodyType + "iMinorType" + minorType);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_CONN_INFO_REPORT");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("call_info_body", body);
        intent.putExtra("call_info_body_type", bodyType);
        intent.putExtra("call_info_body_minor_type", minorType);
        boolean isSent = LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        LogApi.d(logTag, "CallApi callSipInfo result:" + isSent);
    }

    /**
     * Ignored entirely once a conference is established. Result 0 moves the session to HOLD. Any
     * other result announces a change from the old status to the same status, which tells
     * listeners the hold did not take effect. The callCallback path has already reduced the result
     * to 0 or 1 with mapScResultCodeToSa.
     */
    private static void receiveCallSessionHoldResult(long sessionId, long result) {
        LogApi.d(logTag, "CallApi reveiveCallSessionHoldResult: reveiveCallSessionHoldResult, sessionId: " + sessionId);
        if (ConferenceApi.isConferenceEstablished()) {
            LogApi.d(logTag, "CallApi reveiveCallSessionUnholdResult: 3pty conference, sessionId: " + sessionId);
            return;
        }
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "updateCallSessionOnHoldResult session is null.");
        } else if (0 == result) {
            int oldStatus = session.getStatus();
            session.setStatus(CallSession.STATUS_HOLD);
            notifyStatusChanged(session, oldStatus, CallSession.STATUS_HOLD);
        } else {
            int oldStatus = session.getStatus();
            notifyStatusChanged(session, oldStatus, oldStatus);
        }
    }

    /**
     * Ends a session and undoes the call's device state, in an order that matters: stop the local
     * alerts, play or skip the end tone, store the causes, release the locks, then log and notify
     * through updateCallSessionOnTerm. The session is removed from the map last, because
     * updateCallSessionOnTerm looks it up there and would otherwise skip the call log and the IDLE
     * broadcast.
     */
    private static void receiveCallSessionTerminated(long sessionId, long termCode, long sipCause, long q850Cause) {
        LogApi.d(logTag, "CallApi receiveCallSessionTerminated: receiveCallSessionTerminated, sessionId: " + sessionId);
        // A second termination event for the same id finds no entry and returns, so tones, locks
        // and the call log are handled only once.
        if (null == callSessionHash || !callSessionHash.containsKey(sessionId)) {
            LogApi.d(logTag, "CallApi receiveCallSessionTerminated: the session has already termed ");
            return;
        }
        // While in a conference with more than one call or video session, termination of one leg
        // returns here. Its session stays in the map and no tones or audio changes happen.
        if (getCallSessionAmount() > 1 && isEnteredConference) {
            LogApi.d(logTag,
                    "CallApi receiveCallSessionTerminated: sessionId: " + sessionId + " getCallSessionAmount(): "
                            + getCallSessionAmount() + " isEnteredConference: " + isEnteredConference);
            return;
        }
        // Cancels any ringback still waiting on the handler, so ringback cannot start after the
        // call has ended.
        handler.removeCallbacks(ringDelayRunnable);
        stopRingbackTone();
        stopRingTone();
        cancelVibrate();
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "receiveCallSessionTerminated session is null.");
            return;
        }
        // The end tone is played only when the peer ended a call that was outgoing, alerting,
        // connected, on hold or held, and no conference is established. Every other ending
        // restores audio at once.
        if ((session.getStatus() == CallSession.STATUS_CONNECTED || session.getStatus() == CallSession.STATUS_HELD || session.getStatus() == CallSession.STATUS_HOLD
                || session.getStatus() == CallSession.STATUS_OUTGOING || session.getStatus() == CallSession.STATUS_ALERTING) && session.isTerminatedByPeer()
                && !ConferenceApi.isConferenceEstablished()) {
            stopTermTone();
            // With the speaker off, the mode switches to in-call so the tone plays through the
            // earpiece, or over Bluetooth SCO when Bluetooth is available.
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (isBluetoothAvailable()) {
                    turnBluetoothSco(true);
                }
            }
            String tonePkg = appContext.getPackageName();
            int resId = 0;
            // termCode is matched against the SESSION_TERMINATED values. The callCallback path
            // maps it first, while sciCallCbTermed passes the library reason as it is. A code
            // outside 0 to 2 leaves resId at 0, so no tone plays.
            switch ((int) termCode) {
                case SESSION_TERMINATED_NORMAL:
                    resId = appContext.getResources().getIdentifier("term", "raw", tonePkg);
                    break;
                case SESSION_TERMINATED_NOT_AVAILABLE:
                    resId = appContext.getResources().getIdentifier("call_failed", "raw", tonePkg);
                    break;
                case SESSION_TERMINATED_BUSY:
                    resId = appContext.getResources().getIdentifier("busy", "raw", tonePkg);
                    break;
                default:
                    break;
            }
            boolean isTonePlayed = false;
            // A missing resource or disabled tones fall through to the immediate restore below.
            // When the tone does play, the posted runnable stops it and restores audio after
            // termToneDelay milliseconds.
            if (resId != 0 && true == isPlayToneFlag) {
                termTonePlayer = createRingTone(appContext, resId, AudioManager.STREAM_VOICE_CALL);
                if (termTonePlayer != null) {
                    termTonePlayer.start();
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            stopTermTone();
                            restoreAudioAfterCall();
                        }
                    }, termToneDelay);
                    isTonePlayed = true;
                }
            }
            if (!isTonePlayed) {
                restoreAudioAfterCall();
            }
        } else {
            restoreAudioAfterCall();
        }
        session.setSipCause(sipCause);
        session.setQ850Cause(q850Cause);
        // Locks are released only when SciCall reports exactly one call, so ending one of two
        // parallel calls keeps the screen, keyguard and Wi-Fi state for the other.
        if (1 == SciCall.getCallCount()) {
            if (!isSupWakeLock) {
                LogApi.d(logTag, "releaseKeyguardWakeWifiLocks is not Support WakeLock");
            } else {
                if (keyguardLock != null) {
                    keyguardLock.reenableKeyguard();
                    keyguardLock = null;
                }
                if (wakeLock != null && wakeLock.isHeld()) {
                    wakeLock.release();
                    wakeLock = null;
                }
                if (wifiLock != null && wifiLock.isHeld()) {
                    wifiLock.release();
                    wifiLock = null;
                }
            }
        }
        updateCallSessionOnTerm(sessionId);
        isEnteredConference = false;
        callSessionHash.remove(sessionId);
    }

    /**
     * Video-share sessions are built with type 2 and details type 4 under the library's id. The
     * session is recorded before the broadcast, so receivers can look it up with
     * getCallSessionById.
     */
    private static void receiveVideoShareRequestInvitation(long sessionId, String displayName, String contact) {
        PeerInfo peer = new PeerInfo(displayName, contact);
        CallSession session = new CallSession(0, 2, 4, peer, sessionId, 2, true, false);
        recordCallSession(session);
        Intent intent = new Intent("com.huawei.rcs.call.VIDEO_SHARE_REQUEST_INVITATION");
        intent.putExtra(PARAM_CALL_SESSION, session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_VIDEO_SHARE_REQUEST_INVITATION: video share request incoming ID:" + sessionId);
    }

    /**
     * Ringback handling depends on the device. On phones where isAdaptedPhone is false, a pending
     * delayed ringback is cancelled, and local ringback starts here when the network supplies no
     * early media. On adapted phones scheduleRingDelay never posts, and no local ringback starts
     * here. The ringback already playing is stopped in both cases, so alerting never leaves two
     * players running.
     */
    private static void receiveCallSessionAlerted(long sessionId, boolean isWithEarlyMedia) {
        LogApi.d(logTag, "CallApi receiveCallSessionAlerted: receiveCallSessionAlerted, sessionId: " + sessionId);
        if (!isAdaptedPhone()) {
            LogApi.d(logTag, "receiveCallSessionAlerted currrent device is " + Build.MODEL);
            handler.removeCallbacks(ringDelayRunnable);
        }
        stopRingbackTone();
        if (!isWithEarlyMedia && !isAdaptedPhone()) {
            startRingbackTone();
        }
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "updateCallSessionOnAlerted session is null.");
            return;
        }
        int oldStatus = session.getStatus();
        session.setStatus(CallSession.STATUS_ALERTING);
        session.setWithEarlyMedia(isWithEarlyMedia);
        notifyStatusChanged(session, oldStatus, CallSession.STATUS_ALERTING);
        // The alerting statistics are counted only on the first transition out of OUTGOING, not on
        // repeated alerting events.
        if (CallSession.STATUS_OUTGOING == oldStatus) {
            if (CallSession.TYPE_AUDIO == session.getType()) {
                SciUplog.logStatic("Ca_ACa", "AudioCall_Ring", "SA_SuccessRate");
            }
            if (CallSession.TYPE_VIDEO == session.getType()) {
                SciUplog.logStatic("Ca_VCa", "VideoCall_Ring", "SA_SuccessRate");
            }
        }
    }

    /**
     * Handles an incoming call or video invitation. During a conference the invitation is ended at
     * once through terminateCall. With a foreground audio call already running, only the call-wait
     * tone plays. Otherwise music is paused, the locks are taken, the system audio configuration
     * is saved for restoreAudioAfterCall, and the phone rings or vibrates by ringer mode. In every
     * path that is not rejected, the session is recorded before the INVITATION broadcast.
     */
    private static void receiveCallSessionInvitation(long sessionId, boolean isVideoCall, boolean isConference,
                                                     String displayName, String sipUri, String contact) {
        LogApi.d(logTag,
                "CallApi receiveCallSessionInvitation: Receive call invitation from " + contact
                        + "isEnteredConference: " + isEnteredConference);
        if (isEnteredConference) {
            terminateCall(sessionId);
            return;
        }
        if (SciCall.existFgAudioCall()) {
            startCallWaitTone();
        } else {
            // Music is paused three ways: a transient audio-focus request, a togglepause command
            // broadcast and a media-stop key event broadcast. The focus result is only logged, and
            // the two broadcasts are sent either way.
            if (audioManager.isMusicActive()) {
                if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(null,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)) {
                    LogApi.d(logTag, "CallApi pausePlayingMusic: AudioManager Request Audio Success");
                } else {
                    LogApi.d(logTag, "CallApi pausePlayingMusic: AudioManager Request Audio Failed");
                }
                Intent pauseIntent = new Intent("com.android.music.musicservicecommand.togglepause");
                pauseIntent.putExtra("command", "pause");
                appContext.sendBroadcast(pauseIntent);
                Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                mediaButtonIntent.putExtra(Intent.EXTRA_KEY_EVENT,
                        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_STOP));
                appContext.sendBroadcast(mediaButtonIntent);
            }
            acquireKeyguardWakeWifiLocks();
            stopTermTone();
            SciAudioManager.saveSysCfg(appContext);
            if (true == isPlayIncomingRingFlag) {
                // Silent mode stops any ring or vibration. Vibrate mode only vibrates. Normal mode
                // rings and also vibrates when the system says the ringer should vibrate. Any
                // other mode rings.
                switch (audioManager.getRingerMode()) {
                    case AudioManager.RINGER_MODE_SILENT:
                        cancelVibrate();
                        stopRingTone();
                        break;
                    case AudioManager.RINGER_MODE_VIBRATE:
                        startVibrate();
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        startRingTone();
                        if (audioManager.shouldVibrate(AudioManager.VIBRATE_TYPE_RINGER)) {
                            startVibrate();
                        }
                        break;
                    default:
                        startRingTone();
                        break;
                }
            }
        }
        PeerInfo peer = new PeerInfo(displayName, contact, sipUri);
        // Incoming video invitations get type 1 and details type 6, and audio ones get type 0 and
        // details type 3. receiveCallSessionAccepted later reads the details type to decide the
        // final call type.
        CallSession session = new CallSession(0, isVideoCall ? 1 : 0, isVideoCall ? 6 : 3, peer, sessionId, 2, true,
                isConference);
        int hiInfoCount = SciCall.getHiInfoCount((int) sessionId);
        List historyInfoNumList = null;
        // History-info numbers are read by index from the library. With a count of 0 the session
        // gets a null list rather than an empty one.
        if (hiInfoCount != 0) {
            historyInfoNumList = new ArrayList();
            for (int index = 0; index < hiInfoCount; index++) {
                historyInfoNumList.add(SciCall.getHiInfoNumber((int) sessionId, index));
            }
            LogApi.d(logTag, "CallApi receiveCallSessionInvitation:  History-info Numbers:  "
                    + historyInfoNumList.toString());
        }
        session.setHistoryInfoNumList(historyInfoNumList);
        session.setAutoAnswer(SciCall.getAnswerMode((int) sessionId));
        recordCallSession(session);
        Intent intent = new Intent("com.huawei.rcs.call.INVITATION");
        intent.putExtra(PARAM_CALL_SESSION, session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            LogApi.d(logTag, "CallApi sent CallInvitationBroadcast invalid sessionId.");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_INVITATION: call incoming ID:" + session.getSessionId());
    }

    /**
     * Always broadcasts, even for a null session. The switch only turns the status number into a
     * word for the log: 0 to 8 map to idle through answering, and anything else logs as "unknown".
     */
    private static void notifyStatusChanged(CallSession session, int oldStatus,
                                            int newStatus) {

        Intent intent = new Intent("com.huawei.rcs.call.STATUS_CHANGED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("old_status", oldStatus);
        intent.putExtra("new_status", newStatus);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

        if (null == session) {
            LogApi.d(logTag,
                    "CallApi sent CallStatusChangedBroadcast invalid sessionId.");
            return;
        }
        String nowStatus = "unknown";
        switch (newStatus){
            case 0:
                nowStatus = "idle";
                break;
            case 1:
                nowStatus = "outgoing";
                break;
            case 2:
                nowStatus = "incoming";
                break;
            case 3:
                nowStatus = "alerting";
                break;
            case 4:
                nowStatus = "connected";
                break;
            case 5:
                nowStatus = "hold";
                break;
            case 6:
                nowStatus = "held";
                break;
            case 7:
                nowStatus = "forwarded";
                break;
            case 8:
                nowStatus = "answering";
                break;
            default:
                break;
        }
        SciLog.logNty(
                logTag,
                "EVENT_CALL_STATUS_CHANGED: call "
                        + nowStatus + " ID:"
                        + session.getSessionId() + " oldStatus:" + oldStatus + " newStatus:" + newStatus);
    }

    static void notifyMissedCall(String caller, long time) {
        sendMissCallBroadcast(caller, time);
    }

    private static void sendMissCallBroadcast(String caller, long time) {
        Intent intent = new Intent("com.huawei.rcs.call.MISS_CALL");
        intent.putExtra("caller", caller);
        intent.putExtra("time", time);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_MISS_CALL: caller " + caller);
    }

    /**
     * Saves the system audio configuration before changing anything, so restoreAudioAfterCall can
     * put it back. Audio calls always turn the speaker off. Video calls turn it on only when
     * neither Bluetooth nor a wired headset is available. Voice-call focus is then held until
     * restoreAudioAfterCall abandons it.
     */
    private static void configureAudioRoute(boolean isVideoCall) {
        SciAudioManager.saveSysCfg(appContext);
        if (!isVideoCall) {
            if (isBluetoothAvailable() || audioManager.isWiredHeadsetOn()) {
                audioManager.setSpeakerphoneOn(false);
            } else {
                audioManager.setSpeakerphoneOn(false);
            }
        } else {
            if (isBluetoothAvailable() || audioManager.isWiredHeadsetOn()) {
                audioManager.setSpeakerphoneOn(false);
            } else {
                audioManager.setSpeakerphoneOn(true);
            }
        }

        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Answers the peer's add-video request with empty windows; the outcome comes back through the
     * add-video callbacks.
     */
    public static void acceptAddingVideoX(long sessionId) {
        VIDEO_WIN localWin = new VIDEO_WIN();
        localWin.stRect = new RECT();
        localWin.stRect.dwX = 0;
        localWin.stRect.dwY = 0;
        localWin.stRect.dwWidth = 0;
        localWin.stRect.dwHeight = 0;

        VIDEO_WIN remoteWin = new VIDEO_WIN();
        remoteWin.stRect = new RECT();
        remoteWin.stRect.dwX = 0;
        remoteWin.stRect.dwY = 0;
        remoteWin.stRect.dwWidth = 0;
        remoteWin.stRect.dwHeight = 0;

        SciCall.agreeAddVideo(sessionId, localWin, remoteWin);

    }

    /**
     * Ringing and vibration stop before the answer goes down, so the alert does not continue into
     * the call. The CONNECTED status is set later by receiveCallSessionAccepted.
     */
    public static void acceptAudioCall(long sessionId) {
        stopRingTone();
        cancelVibrate();
        SciCall.audioAnswer(sessionId, 0);
    }

    /**
     * Answers with video using empty windows, stopping the incoming alert first, as
     * acceptAudioCall does.
     */
    public static void acceptVideoCallX(long sessionId) {
        VIDEO_WIN localWin = new VIDEO_WIN();
        localWin.stRect = new RECT();
        localWin.stRect.dwX = 0;
        localWin.stRect.dwY = 0;
        localWin.stRect.dwWidth = 0;
        localWin.stRect.dwHeight = 0;

        VIDEO_WIN remoteWin = new VIDEO_WIN();
        remoteWin.stRect = new RECT();
        remoteWin.stRect.dwX = 0;
        remoteWin.stRect.dwY = 0;
        remoteWin.stRect.dwWidth = 0;
        remoteWin.stRect.dwHeight = 0;

        stopRingTone();
        cancelVibrate();

        SciCall.videoAnswer(sessionId, 0, localWin, remoteWin);

    }

    /**
     * Returns the library's result directly. The session status changes only when vshrTalking
     * reaches receiveVideoSharingAccepted.
     */
    public static int acceptVideoShare(long sessionId) {

        VIDEO_WIN localWin = new VIDEO_WIN();
        localWin.stRect = new RECT();
        localWin.stRect.dwX = 0;
        localWin.stRect.dwY = 0;
        localWin.stRect.dwWidth = 0;
        localWin.stRect.dwHeight = 0;

        return SciCall.videoShareAnswer(sessionId, 0, localWin);
    }

    public static int acceptVideoShareReq(long sessionId) {
        VIDEO_WIN localWin = new VIDEO_WIN();
        localWin.stRect = new RECT();
        localWin.stRect.dwX = 0;
        localWin.stRect.dwY = 0;
        localWin.stRect.dwWidth = 0;
        localWin.stRect.dwHeight = 0;
        return SciCall.videoShareAnswerReq(sessionId, 0, localWin);
    }

    /**
     * Asks the library to add video to a running call. The answer arrives as
     * receiveAddingVideoAccepted, receiveAddingVideoRejected or receiveAddingVideoCanceled.
     */
    public static void addVideoX(long sessionId) {
        VIDEO_WIN localWin = new VIDEO_WIN();
        localWin.stRect = new RECT();
        localWin.stRect.dwX = 0;
        localWin.stRect.dwY = 0;
        localWin.stRect.dwWidth = 0;
        localWin.stRect.dwHeight = 0;

        VIDEO_WIN remoteWin = new VIDEO_WIN();
        remoteWin.stRect = new RECT();
        remoteWin.stRect.dwX = 0;
        remoteWin.stRect.dwY = 0;
        remoteWin.stRect.dwWidth = 0;
        remoteWin.stRect.dwHeight = 0;

        SciCall.addVideo(sessionId, localWin, remoteWin);

    }

    /**
     * Reduces a library result to two values: 0 stays 0, and every other code, known or not,
     * becomes 1.
     */
    private static long mapScResultCodeToSa(long scCode) {
        long saCode = 1;
        switch ((int) scCode) {
            case 0:
                saCode = 0;
                break;
            case 1:
                break;
            default:
                LogApi.d(logTag, "CallApi mapScResultCodeToSa: mapScResultCodeToSa, Unknown code from SC");
                break;
        }
        return saCode;
    }

    /**
     * The session moves to HOLD whatever the result. The mapped result travels in the broadcast,
     * and receivers tell success from failure by it. Codes map as in mapScTerminatedCodeToSaNew:
     * 0, 1 and 2 pass through, and anything else becomes 1.
     */
    private static void receiveCallHoldOperateResult(long sessionId, long scResult) {
        LogApi.d(logTag, "CallApi receiveCallHoldOperateResult sessionId: " + sessionId);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "CallApi receiveCallHoldOperateResult invalid sessionId");
            return;
        }
        int operateResult = mapScTerminatedCodeToSaNew(scResult);
        int oldStatus = session.getStatus();
        session.setStatus(CallSession.STATUS_HOLD);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_HOLD_RESULT");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("call_operate_result", operateResult);
        intent.putExtra("old_status", oldStatus);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_HOLD_RESULT: call hold result ID:" + session.getSessionId());
    }

    /**
     * Unlike a video-share request, an incoming share uses details type 7 and the same INVITATION
     * action as calls. Receivers have to check the session type to tell them apart.
     */
    private static void receiveVideoShareInvitation(long sessionId, String displayName, String contact) {
        PeerInfo peer = new PeerInfo(displayName, contact);
        CallSession session = new CallSession(0, 2, 7, peer, sessionId, 2, true, false);
        recordCallSession(session);
        Intent intent = new Intent("com.huawei.rcs.call.INVITATION");
        intent.putExtra(PARAM_CALL_SESSION, session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_INVITATION: video share incoming ID:" + sessionId);
    }

    /**
     * Moves an answered call to CONNECTED. It first stops every local alert, and on two specific
     * device models it sets the communication audio mode by SDK level. If this side is the callee,
     * the speaker is turned on only for library call type 1. The status and occur date are then
     * set and the details type finalized. A session already removed by termination is ignored, so
     * a late talking event cannot revive it.
     */
    private static void receiveCallSessionAccepted(long sessionId, boolean isVideoCall) {
        LogApi.d(logTag,
                "CallApi receiveCallSessionAccepted: receiveCallSessionAccepted, sessionId: " + sessionId
                        + "isVideoCall: " + isVideoCall);
        if (!callSessionHash.containsKey(sessionId)) {
            LogApi.d(logTag, "CallApi receiveCallSessionAccepted: the session is termed " + sessionId);
            return;
        }
        handler.removeCallbacks(ringDelayRunnable);
        stopRingbackTone();
        stopRingTone();
        cancelVibrate();
        if (Build.MODEL.equalsIgnoreCase("GT-I9103") || Build.MODEL.equalsIgnoreCase("M030")) {
            LogApi.d(logTag, "setAudioModeInComunication currrent device is " + Build.MODEL);
            if (Build.VERSION.SDK_INT >= 11) {
                LogApi.d(SciCallCb.class.getName(), "Android 11 or bigger");
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                LogApi.d(SciCallCb.class.getName(), "Android smaller 11");
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
        }
        if (!SciCall.isCaller(sessionId)) {
            if (1 == SciCall.getCallType(sessionId)) {
                audioManager.setSpeakerphoneOn(true);
            } else {
                audioManager.setSpeakerphoneOn(false);
            }
        }
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "updateCallSessionOnAccepted session is null.");
            return;
        }
        // Status 8 is the one updateCallSessionOnTerm gives a waiting call it accepted
        // automatically; it is reported to listeners as INCOMING.
        int oldStatus = session.getStatus();
        if (8 == oldStatus) {
            oldStatus = CallSession.STATUS_INCOMING;
        }
        session.setStatus(CallSession.STATUS_CONNECTED);
        // The occur date set here is the one updateCallSessionOnTerm later writes to the call log.
        session.setOccurDate(System.currentTimeMillis());
        // Details type 3 (incoming audio) becomes origin 1, audio. Details type 5 (outgoing video)
        // answered without video becomes origin 2 and is downgraded to audio, and keeps its
        // settings when video was answered. Details type 6 (incoming video) becomes origin 4,
        // video, or origin 1, audio, according to isVideoCall. Other details types are left
        // unchanged.
        switch (session.getDetailsType()) {
            case 3:
                session.setOriginType(1);
                session.setType(CallSession.TYPE_AUDIO);
                break;
            case 5:
                if (!isVideoCall) {
                    session.setOriginType(2);
                    session.setType(CallSession.TYPE_AUDIO);
                }
                break;
            case 6:
                session.setOriginType(isVideoCall ? 4 : 1);
                session.setType(isVideoCall ? CallSession.TYPE_VIDEO : CallSession.TYPE_AUDIO);
                break;
            default:
                break;
        }
        notifyStatusChanged(session, oldStatus, CallSession.STATUS_CONNECTED);
        if (SciCall.isCaller(sessionId)) {
            if (CallSession.TYPE_AUDIO == session.getType()) {
                SciUplog.logStatic("Ca_ACa", "AudioCall_Answer", "SA_SuccessRate");
            }
            if (CallSession.TYPE_VIDEO == session.getType()) {
                SciUplog.logStatic("Ca_VCa", "VideoCall_Answer", "SA_SuccessRate");
            }
        }
    }

    private static void receiveCallSessionHeld(long sessionId) {
        LogApi.d(logTag, "CallApi reveiveCallSessionHeld: reveiveCallSessionHeld, sessionId: " + sessionId);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "updateCallSessionOnHeld session is null.");
            return;
        }
        int oldStatus = session.getStatus();
        session.setStatus(CallSession.STATUS_HELD);
        notifyStatusChanged(session, oldStatus, CallSession.STATUS_HELD);
    }

    /**
     * Mirrors receiveCallSessionHoldResult: ignored during a conference. Result 0 returns the
     * session to CONNECTED, and any other result is announced as an unchanged status.
     */
    private static void receiveCallSessionUnholdResult(long sessionId, long result) {
        LogApi.d(logTag, "CallApi reveiveCallSessionUnholdResult: reveiveCallSessionUnholdResult, sessionId: "
                + sessionId);
        if (ConferenceApi.isConferenceEstablished()) {
            return;
        }
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "updateCallSessionOnUnholdResult session is null.");
        } else if (0 == result) {
            int oldStatus = session.getStatus();
            session.setStatus(CallSession.STATUS_CONNECTED);
            notifyStatusChanged(session, oldStatus, CallSession.STATUS_CONNECTED);
        } else {
            int oldStatus = session.getStatus();
            notifyStatusChanged(session, oldStatus, oldStatus);
        }
    }

    /**
     * Builds the status broadcast itself rather than calling notifyStatusChanged, so the log line
     * names a video share.
     */
    private static void receiveVideoSharingAlerted(long sessionId, boolean isWithEarlyMedia) {
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "receiveVideoSharingAlerted invalid sessionId");
            return;
        }
        int oldStatus = session.getStatus();
        session.setStatus(CallSession.STATUS_ALERTING);
        Intent intent = new Intent("com.huawei.rcs.call.STATUS_CHANGED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("old_status", oldStatus);
        intent.putExtra("new_status", CallSession.STATUS_ALERTING);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_STATUS_CHANGED: video share alerting ID:" + sessionId);
    }

    /**
     * Both transfers return the library's immediate result. The outcome arrives later through
     * receiveCallTransferResult and receiveCallTransferTermed.
     */
    protected static int callAttendedTransfer(long sessionId1, long sessionId2) {
        return SciCall.callATrsf(sessionId1, sessionId2, 0);
    }

    protected static int callUnattendedTransfer(long sessionId, String callParam) {
        return SciCall.callUTrsf(sessionId, callParam, 0);
    }

    /**
     * Reverses the receiver registration done in initiateApi. It must run only after initiateApi,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    public static void closeApi() {
        Audio.onDestroy();
        appContext.unregisterReceiver(callStateReceiver);
        callStateReceiver = null;
        appContext.unregisterReceiver(missCallReceiver);
    }

    public static int closeLocalVideo(long sessionId) {
        return SciCall.videoCloseLocal(sessionId);
    }

    /**
     * Each create method returns a SurfaceView from ViERenderer, and the remote and assistant ones
     * also attach an SciHmeVideo render to it. Local views from createLocalVideoView are freed
     * with deleteLocalVideoView; surfaces from the other creators are detached with the
     * setSurfaceNull-based delete methods.
     */
    public static SurfaceView createAssistantVideoView(Context context) {
        SurfaceView videoSurface = ViERenderer.CreateRenderer(context, true);
        SciHmeVideo.createAssistantHMERender(videoSurface);
        return videoSurface;
    }

    public static SurfaceView createLocalVideoRender(Context context) {
        SurfaceView localSurface = ViERenderer.CreateRenderer(context, true);
        SciHmeVideo.createLocalRender(localSurface);
        return localSurface;
    }

    public static SurfaceView createLocalVideoView(Context context) {
        return ViERenderer.CreateLocalRenderer(context);
    }

    public static SurfaceView createRemoteVideoView(Context context) {
        SurfaceView remoteSurface = ViERenderer.CreateRenderer(context, true);
        SciHmeVideo.createHMERender(remoteSurface);
        return remoteSurface;
    }

    private static void receiveCallSessionUnheld(long sessionId) {
        LogApi.d(logTag, "CallApi reveiveCallSessionUnheld:  reveiveCallSessionUnheld, sessionId: " + sessionId);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "updateCallSessionOnUnheld session is null.");
            return;
        }
        int oldStatus = session.getStatus();
        session.setStatus(CallSession.STATUS_CONNECTED);
        notifyStatusChanged(session, oldStatus, CallSession.STATUS_CONNECTED);
    }

    /**
     * Mirrors receiveCallHoldOperateResult: the session moves to CONNECTED whatever the result,
     * and the mapped result travels in the broadcast.
     */
    private static void receiveCallUnholdOperateResult(long sessionId, long scResult) {
        LogApi.d(logTag, "CallApi receiveCallUnholdOperateResult sessionId: " + sessionId);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "CallApi receiveCallUnholdOperateResult invalid sessionId");
            return;
        }
        int operateResult = mapScTerminatedCodeToSaNew(scResult);
        int oldStatus = session.getStatus();
        session.setStatus(CallSession.STATUS_CONNECTED);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_UNHOLD_RESULT");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("call_operate_result", operateResult);
        intent.putExtra("old_status", oldStatus);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_UNHOLD_RESULT: call unhold result ID:" + session.getSessionId());
    }

    public static void deleteLocalVideoRender(SurfaceView localSurface) {
        ViERenderer.setSurfaceNull(localSurface);
    }

    public static void deleteLocalVideoView(SurfaceView localSurface) {
        ViERenderer.FreeLocalRenderResource();
    }

    public static void deleteRemoteVideoView(SurfaceView remoteSurface) {
        ViERenderer.setSurfaceNull(remoteSurface);
    }

    /**
     * The conference flag is set first, before the lookup, so it is on even when the id is
     * unknown. Two broadcasts follow: this class's CONFERENCE_ENTERED and the one sent by
     * ConferenceApi.
     */
    private static void receiveConferenceEntered(long sessionId) {
        LogApi.d(logTag, "CallApi reveiveConferenceEntered: reveiveConferenceEntered, sessionId: " + sessionId);
        isEnteredConference = true;
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.CONFERENCE_ENTERED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            LogApi.d(logTag, "CallApi sent ConferenceEnteredBroadcast invalid sessionId.");
        } else {
            SciLog.logNty(logTag, "EVENT_CALL_CONFERENCE_ENTERED: conference entered ID:" + session.getSessionId());
        }
        ConferenceApi.sendConferenceEnteredBroadcast(sessionId);
    }

    /**
     * The quality arrives already mapped from callCallback. sciCallCbNetQty passes the library
     * value unmapped.
     */
    private static void receiveNetworkQualityNotification(long sessionId, long quality) {
        LogApi.d(logTag, "CallApi reveiveNetworkQualityNotification: Notify session network quality: " + quality);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.QOS_REPORT");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("call_qos", (int) quality);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            LogApi.d(logTag, "CallApi sent CallQosReportBroadcast invalid sessionId.");
        }
    }

    /**
     * Maps 0 to GOOD, 1 to NORMAL, 2 to BAD and 3 to LONG_TIME_NORTP, and logs any other value as
     * NORMAL. For example, a library value of 3 while IMS is connected yields 3, and the same
     * value while IMS is down yields BAD (2).
     */
    private static long mapScNetworkQualityToSa(long scQuality) {
        long saQuality = QOS_QUALITY_NORMAL;
        switch ((int) scQuality) {
            case 0:
                saQuality = QOS_QUALITY_GOOD;
                break;
            case 1:
                break;
            case 2:
                saQuality = QOS_QUALITY_BAD;
                break;
            case 3:
                saQuality = LONG_TIME_NORTP;
                break;
            default:
                LogApi.d(logTag, "CallApi mapScNetworkQualityToSa: mapScNetworkQualityToSa, Unknown code from SC");
                break;
        }
        // Without an IMS connection the quality is always reported as bad
        return _LoginApi.isImsConnected() ? saQuality : QOS_QUALITY_BAD;
    }

    /**
     * The raw library status is put into the broadcast as a long extra, so receivers must read it
     * with getLongExtra.
     */
    private static void receiveCallTransferResult(long sessionId, long statCode) {
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        LogApi.d(logTag, "callTransferResult dwCallId:" + sessionId + " dwStatCode" + statCode);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_TRANSFER_RESULT");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("transfer_result", statCode);
        boolean isSent = LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        LogApi.d(logTag, "CallApi callTransferResult result:" + isSent);
    }

    private static void receiveVideoArrived(long sessionId) {
        LogApi.d(logTag, "CallApi reveiveVideoArrived: Session video arrived");
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.VIDEO_STREAM_ARRIVED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            LogApi.d(logTag, "CallApi sent VideoStreamArrivedBroadcast invalid sessionId.");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_VIDEO_STREAM_ARRIVED: recv first video packet ID:" + session.getSessionId());
    }

    private static void receiveCallTransferTermed(long sessionId, long sipRet) {
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        LogApi.d(logTag, "callTransferTermed dwCallId:" + sessionId + "dwSipRet:" + sipRet);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_TRANSFER_TERMED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("transfer_result", sipRet);
        boolean isSent = LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        LogApi.d(logTag, "CallApi callTransferTermed result:" + isSent);
    }

    /**
     * Counts only the library calls whose type is 0 or 1. For example, three calls with types 0, 2
     * and 1 give 2. receiveCallSessionTerminated uses this count to decide whether a conference
     * leg may end quietly.
     */
    public static long getCallSessionAmount() {
        long sessionAmount = 0;
        long callCount = SciCall.getCallCount();
        for (long index = 0; index < callCount; index = index + 1) {
            long callId = SciCall.getCallId(index);
            int callType = SciCall.getCallType(callId);
            if (0 == callType
                    || 1 == callType) {
                sessionAmount = sessionAmount + 1;
            }
        }
        return sessionAmount;
    }

    public static CallSession getCallSessionById(long sessionId) {
        if (null == callSessionHash) {
            LogApi.d(logTag,
                    "CallApi getCallSessionById callSessionsHash is null");
            return null;
        }
        Object object = callSessionHash.get(sessionId);
        return (CallSession) object;
    }

    /**
     * Returns the live map, not a copy, so changes made by a caller change this class's session
     * state.
     */
    protected static HashMap getCallSessionHash() {
        return callSessionHash;
    }

    /**
     * Copies the sessions into a new list. If the map changes during the walk, the sessions
     * gathered so far are returned. It returns null, not an empty list, when no session has ever
     * been recorded.
     */
    protected static List getCallSessionList() {
        if (null == callSessionHash) {
            LogApi.d(logTag,
                    "CallApi getCallSessionList callSessionsHash is null.");
            return null;
        }
        List calllist = new ArrayList();
        Iterator iterator = callSessionHash.keySet().iterator();
        try {
            while (iterator.hasNext()) {
                Object key = iterator.next();
                Object value = callSessionHash.get(key);
                calllist.add(value);
            }
        } catch (ConcurrentModificationException exception) {
            exception.getStackTrace();
            LogApi.d(logTag,
                    "CallApi getCallSessionList ConcurrentModificationException happened.");
        }
        return calllist;
    }

    public static int getCamera() {
        return SciMedia.getCamPos();
    }

    public static int getCameraCount() {
        return SciMedia.getCameraCount();
    }

    public static int getCameraRotate() {
        return SciMedia.getCameraRotate();
    }

    public static int getCameraRotateByCameraId(int id) {
        return SciMedia.getCameraRotateByID(id);
    }

    /**
     * Same library call as getCameraRotateByCameraId.
     */
    public static int getCameraRotateById(int index) {
        return SciMedia.getCameraRotateByID(index);
    }

    /**
     * The library fills para as an out-array; the caller must size it for the requested index.
     */
    public static int getExtendPara(long sessionId, int index, int[] para) {
        return SciCall.getExtPara(sessionId, index, para);
    }

    public static long getFgAudioCallId() {
        return SciCall.getFgAudioCall();
    }

    public static long getFgCallId() {
        return SciCall.getFgCall();
    }

    /**
     * Looks up the library's foreground call id in the map. This returns null both before any
     * session exists and when the foreground call was never recorded.
     */
    public static CallSession getFgCallSession() {
        if (null == callSessionHash) {
            LogApi.d(logTag, "CallApi getFgCallSession callSessionsHash is null");
            return null;
        }
        return (CallSession) callSessionHash.get(SciCall.getFgCall());
    }

    public static long getForegroundCallSessionId() {
        return SciCall.getFgCall();
    }

    /**
     * True writes the call log with insertCallLogRecord, and false writes it with
     * insertCallLogRecordWithUri, which also stores the direction label.
     */
    private static boolean isUseSysCallLogFlag = true;
    protected static boolean getIsUseSysCallLog() {
        return isUseSysCallLogFlag;
    }

    public static int getMicLevel() {
        return SciMedia.getMicLevel();
    }

    public static String getSSOpNumberByType(int optype) {
        return SciCall.getSSOpNumber(optype);
    }

    public static int getSpeaker() {
        return SciMedia.getSpkPos();
    }

    public static int getSpkLevel() {
        return SciMedia.getSpkLevel();
    }

    public static int getVideoQuality() {
        return SciCall.callGetVideoQuality();
    }

    private static void receiveFirstFrameArrived(long sessionId) {
        LogApi.d(logTag, "CallApi receiveFirstFrameArrived: Session frame arrived");
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.VIDEO_FIRST_FRAME_ARRIVED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            LogApi.d(logTag, "CallApi sent sendVideoFirstFrameArrivedBroadcast invalid sessionId.");
            return;
        }
        SciLog.logNty(logTag,
                "EVENT_CALL_VIDEO_FIRST_FRAME_ARRIVED: recv first video frame ID:" + session.getSessionId());
    }

    /**
     * Ends a video share: it announces IDLE and removes the session. Unlike call termination, it
     * plays no tone, releases no locks and does not restore audio.
     */
    private static void receiveVideoSharingTerminated(long sessionId, long statCode) {
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "CallApi receiveVideoSharingTerminated invalid sessionId");
            return;
        }
        int oldStatus = session.getStatus();
        session.setStatus(CallSession.STATUS_IDLE);
        Intent intent = new Intent("com.huawei.rcs.call.STATUS_CHANGED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("old_status", oldStatus);
        intent.putExtra("new_status", CallSession.STATUS_IDLE);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_STATUS_CHANGED: video share term idle ID:" + sessionId + " statCode"
                + statCode);
        callSessionHash.remove(sessionId);
    }

    /**
     * Silences only the incoming ring and vibration; ringback and call-wait tones keep playing.
     */
    public static void handleVolumeChanged() {
        stopRingTone();
        cancelVibrate();
    }

    public static void hideVideoWindow(long sessionId) {
        SciCall.videoWinHide(sessionId);
    }

    public static void holdAudio(long sessionId) {
        SciCall.audioHold(sessionId);
    }

    /**
     * The library supplies the delay in milliseconds, and 0 turns the delayed ringback off. For
     * example, a delay of 3000 starts ringback three seconds after dialling, unless alerting,
     * answer or termination removes the runnable first. Adapted phones never schedule it.
     */
    private static void scheduleRingDelay() {
        int delay = SciCall.getLocalRingDelayTime();
        if (!isAdaptedPhone() && 0 != delay) {
            handler.postDelayed(ringDelayRunnable, delay);
        }
    }

    /**
     * Alerts the user with the call-wait tone, which stops itself after callWaitDelay. The
     * broadcast always reports a change from audio to video, whatever the session's current type.
     */
    private static void receiveAddingVideoInvitation(long sessionId) {
        LogApi.d(logTag, "CallApi reveiveAddingVideoInvitation: reveiveAddingVideoInvitation, sessionId: "
                + sessionId);
        startCallWaitTone();
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.TYPE_CHANGE_INVITATION");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("old_type", CallSession.TYPE_AUDIO);
        intent.putExtra("new_type", CallSession.TYPE_VIDEO);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            SciLog.logNty(logTag, "EVENT_CALL_TYPE_CHANGED_INVITATION: add video request no session");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_TYPE_CHANGED_INVITATION: add video request ID:" + session.getSessionId());
    }

    public static void init(Context context) {
        initiateApi(context);
    }

    /**
     * The work runs in a fixed order. Provider authorities are read from the manifest and handed
     * to RichAddressBookProvider and CallLogsProvider. appContext and audioManager are set before
     * anything uses them. The call log manager and SciCall are initialized, and a failed
     * SciCall.initial is only logged. The callbacks are registered, device information is passed
     * to the library, and the two receivers are registered last.
     */
    public static void initiateApi(Context context) {
        String authority = null;
        ProviderInfo[] providers = null;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getApplicationContext().getPackageName(),
                    PackageManager.GET_PROVIDERS);
            providers = pi.providers;
            if (null != providers) {
                for (ProviderInfo pinfo : providers) {
                    if ("com.huawei.rcs.call.RichAddressBookProvider"
                            .equalsIgnoreCase(pinfo.name)) {
                        authority = pinfo.authority;
                        RichAddressBookProvider.setAuthority(authority);
                    } else if (CallLogsProvider.class.getName().equalsIgnoreCase(pinfo.name)) {
                        authority = pinfo.authority;
                        CallLogsProvider.setAuthority(authority);
                    }

                }
            }

        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        appContext = context;
        audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);

        CallLogManager.init(context);

        if (0 != SciCall.initial()) {
            LogApi.e(logTag, "CallApi initiateApi: Call API initiate failed");
        }

        SciCallCb.setCallback(callCallback);

        SciCallLogCb.setCallback(callLogCallback);
        SciVshrCb.setCallback(vshrCallback);

        int[] screenSize = new int[2];
        WindowManager wm = (WindowManager) appContext
                .getSystemService(Context.WINDOW_SERVICE);
        int hei = wm.getDefaultDisplay().getHeight();
        int wid = wm.getDefaultDisplay().getWidth();

        // Width and height are swapped when needed so the longer side is sent as width. A 1080 by
        // 1920 portrait display is reported as 1920 by 1080.
        if (hei > wid) {
            int temp = hei;
            hei = wid;
            wid = temp;
        }
        screenSize[0] = wid;
        screenSize[1] = hei;
        SciCall.setSystemInfo(getKernelCount(),
                getCpuMaxFrequency(),
                screenSize[0],
                screenSize[1]);

        callStateReceiver = new CsCallStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction("android.intent.action.PHONE_STATE");
        appContext.registerReceiver(callStateReceiver, filter);
        appContext.registerReceiver(missCallReceiver,
                new IntentFilter("com.huawei.rcs.messaging.MESSAGE_MISSCALL_RECEIVED"));
        LogApi.d(logTag, "CallApi initiateApi: Call API is initiated");
    }

    /**
     * On success, audio routing and the locks are set up only when this is the only library call.
     * A second call leaves alone the routing and the system configuration saved for the first,
     * which restoreAudioAfterCall later restores.
     */
    public static CallSession initiateAudioCall(String contact) {
        SciUplog.logStatic("Ca_ACa", "AudioCall_SendCount", "SA_SuccessRate");
        CallSession session = newCallSession(contact,
                0,
                2, false);

        int checkResult = checkInitiateCallAbility(session);
        if (SUCCESSFUL != checkResult) {
            return session;
        }


        long callParam = 0;

        long sessionId[] = new long[1];
        sessionId[0] = 0;
        int ret = SciCall.audio(contact, callParam, sessionId);
        if (0 != ret) {
            LogApi.d(logTag,
                    "CallApi initiateAudioCall: initiate audio call failed");
            session.setErrCode(1);
        } else {
            LogApi.d(logTag, "initiateAudioCall isAdaptedPhone:"
                    + isAdaptedPhone() + " current device" + Build.MODEL);
            scheduleRingDelay();
            long callCount = SciCall.getCallCount();
            if (1 == callCount) {
                acquireKeyguardWakeWifiLocks();
                configureAudioRoute(false);
            }
            session.setSessionId(sessionId[0]);
            recordCallSession(session);
        }
        return session;
    }

    /**
     * Builds an extension buffer holding the uri format, which is 0 when the intent is null or
     * lacks the extra. It then follows initiateAudioCall. After the library call, the buffer is
     * deleted on both the success and the failure branch.
     */
    public static CallSession initiateAudioCallWithExtParas(String contact,
                                                            Intent intent) {
        SciUplog.logStatic("Ca_ACa", "AudioCall_SendCount", "SA_SuccessRate");
        CallSession session = newCallSession(contact,
                0,
                2, false);

        int bufID = SciXBuffer.XBufCreate("mExtParasBufID");
        int uriFormat = 0;
        if (null != intent) {
            uriFormat = intent.getIntExtra(EN_CALL_AUDIO_EXTPARAS_URI_FORMAT,
                    0);
        }
        SciXBuffer.XBufAddUInt(bufID, 4, uriFormat);

        LogApi.d(
                logTag,
                "CallApi initiateAudioCallWithExtParas: Initiate an audio call session with "
                        + contact + ", uri format " + uriFormat);

        int checkResult = checkInitiateCallAbility(session);
        if (SUCCESSFUL != checkResult) {
            return session;
        }
        long callParam = 0;

        long sessionId[] = new long[1];
        sessionId[0] = 0;
        int ret = SciCall.audioWithExtParas(contact, callParam, sessionId,
                bufID);
        if (0 != ret) {
            LogApi.d(logTag,
                    "CallApi initiateAudioCallWithExtParas: initiate audio call failed");
            session.setErrCode(1);
            SciXBuffer.XBufDelete(bufID);
        } else {
            SciXBuffer.XBufDelete(bufID);
            LogApi.d(logTag, "initiateAudioCallWithExtParas isAdaptedPhone:"
                    + isAdaptedPhone() + " current device" + Build.MODEL);
            scheduleRingDelay();
            long callCount = SciCall.getCallCount();
            if (1 == callCount) {
                acquireKeyguardWakeWifiLocks();
                configureAudioRoute(false);
            }
            session.setSessionId(sessionId[0]);
            recordCallSession(session);

        }
        return session;
    }

    /**
     * The dialled number is the library's supplementary-service number for the given type. Audio
     * routing and locks are set up before the library call and whatever the current call count.
     * The session is recorded with the id SciCall.SSOp writes into the array.
     */
    public static CallSession initiateSsopCall(int ssoptype, String ssopParam) {
        String contact =SciCall.getSSOpNumber(ssoptype);
        LogApi.d(logTag, "CallApi initiateSsopCall: ssopType " + ssoptype
                + ", contact" + contact);
        CallSession session = newCallSession(contact,
                0,
                2, false);
        int checkResult = checkInitiateCallAbility(session);
        if (SUCCESSFUL != checkResult) {
            return session;
        }

        configureAudioRoute(false);
        acquireKeyguardWakeWifiLocks();
        long sessionId[] = new long[1];
        sessionId[0] = 0;
        SciCall.SSOp(ssoptype, ssopParam, 0, sessionId);

        session.setSessionId(sessionId[0]);
        recordCallSession(session);

        return session;
    }

    /**
     * initiateVideoCall and initiateVideoCallX make the same call into
     * initiateVideoCallWithParams.
     */
    public static CallSession initiateVideoCall(String contact) {
        return initiateVideoCallWithParams(contact, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    public static CallSession initiateVideoCallX(String contact) {
        return initiateVideoCallWithParams(contact, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * No call-ability check is made for a video share. On success the session gets origin type 8
     * and the video-share type; on failure it keeps INVALID_ID, gets error code 1 and is not
     * recorded.
     */
    public static CallSession initiateVideoShare(String contact) {
        CallSession session = newCallSession(contact, 2,
                8, false);

        VIDEO_WIN localWin = new VIDEO_WIN();
        localWin.stRect = new RECT();
        localWin.stRect.dwX = 0;
        localWin.stRect.dwY = 0;
        localWin.stRect.dwHeight = 0;
        localWin.stRect.dwWidth = 0;

        long sessionId[] = new long[1];
        sessionId[0] = 0;

        if (0 != SciCall.videoShare(contact, 0, localWin, sessionId)) {
            LogApi.d(logTag,
                    "CallApi initiateVideoShare: initiate video share failed");
            session.setErrCode(1);
        } else {
            session.setSessionId(sessionId[0]);
            session.setOriginType(8);
            session.setType(CallSession.TYPE_VIDEO_SHARE);
            recordCallSession(session);
        }
        return session;
    }

    /**
     * Same flow as initiateVideoShare, with videoShareReq in the library and origin type 5.
     */
    public static CallSession initiateVideoShareReq(String contact) {
        CallSession session = newCallSession(contact, 2,
                8, false);

        VIDEO_WIN localWin = new VIDEO_WIN();
        localWin.stRect = new RECT();
        localWin.stRect.dwX = 0;
        localWin.stRect.dwY = 0;
        localWin.stRect.dwHeight = 0;
        localWin.stRect.dwWidth = 0;

        long sessionId[] = new long[1];
        sessionId[0] = 0;

        if (0 != SciCall.videoShareReq(contact, 0, localWin, sessionId)) {
            LogApi.d(logTag,
                    "CallApi initiateVideoShareReq: initiate video share failed");
            session.setErrCode(1);
        } else {
            session.setSessionId(sessionId[0]);
            session.setOriginType(5);
            session.setType(CallSession.TYPE_VIDEO_SHARE);
            recordCallSession(session);
        }
        return session;
    }

    public static boolean isAbleToAddVideo(long sessionId) {
        return SciCall.canAddVideo(sessionId);
    }

    public static boolean isAbleToHold(long sessionId) {
        return SciCall.canHold(sessionId);
    }

    public static boolean isAbleToInitAudioCall() {
        return SciCall.canAudio();
    }

    public static boolean isAbleToInitVideoCall() {
        return SciCall.canVideo();
    }

    public static boolean isAbleToUnhold(long sessionId) {
        return SciCall.canUnHold(sessionId);
    }

    /**
     * Only MIC, DEFAULT, VOICE_UPLINK and VOICE_DOWNLINK pass; VOICE_CALL, for example, returns
     * false.
     */
    protected static boolean isAudioRecordSourceLegal(int audioSource) {
        if (MediaRecorder.AudioSource.MIC != audioSource
                && MediaRecorder.AudioSource.DEFAULT != audioSource
                && MediaRecorder.AudioSource.VOICE_UPLINK != audioSource
                && MediaRecorder.AudioSource.VOICE_DOWNLINK != audioSource) {
            return false;
        }
        return true;
    }

    /**
     * Needs both off-call SCO support and an enabled adapter. A device with no Bluetooth adapter
     * gets null from getDefaultAdapter and reports false.
     */
    public static boolean isBluetoothAvailable() {
        LogApi.d(logTag, "isBluetoothAvailable.");
        boolean res = false;
        if (false == isBluetoothSupported()) {
            LogApi.d(logTag, "isBluetoothAvailable. !isBluetoothSupported ");
            return false;
        }

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (mBluetoothAdapter != null) {

            res = mBluetoothAdapter.isEnabled();
        }
        return res;
    }

    public static boolean isBluetoothSupported() {
        LogApi.d(logTag, "isBluetoothSupported.");
        // The conditional binds loosest: (SDK at least 8 and audioManager set) selects
        // isBluetoothScoAvailableOffCall, else false. Before initiateApi has set audioManager,
        // this reports false.
        return Integer.parseInt(Build.VERSION.SDK) >= 8
                && audioManager != null ? audioManager
                .isBluetoothScoAvailableOffCall() : false;

    }

    protected static boolean isCallLogInsertSysDb() {
        return isCallLogInsertSysDb;
    }

    public static boolean isEnteredConference() {
        return isEnteredConference;
    }

    public static boolean isInRcsCall() {
        return SciCall.getCallCount() > 0;
    }

    protected static boolean isPlayIncomingRing() {
        return isPlayIncomingRingFlag;
    }

    /**
     * kernel_max holds the highest possible CPU index, so the count is that value plus one: "7"
     * gives 8 cores. Any failure, including an empty read that makes Integer.valueOf throw, leaves
     * the default of one core.
     */
    private static int getKernelCount() {
        int count = 1;
        LineNumberReader detailStr = null;
        try {
            Process process = Runtime.getRuntime().exec(
                    "cat /sys/devices/system/cpu/kernel_max");
            InputStreamReader ir = new InputStreamReader(
                    process.getInputStream());
            detailStr = new LineNumberReader(ir);
            count = Integer.valueOf(detailStr.readLine()) + 1;
        } catch (Exception e) {
            e.printStackTrace();
            LogApi.d(logTag,
                    "CallApi getKernelAmount: failed to getKernelAmount, use the default value: single kernel");
        } finally {
            try {
                if (detailStr != null) {
                    detailStr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogApi.d(logTag,
                        "CallApi getKernelAmount: failed to close LineNumberReader.");
            }
        }
        return count;
    }

    private static void receiveAssistantVideoAddReq(long sessionId) {
        LogApi.d(logTag, "CallApi receiveAssistantVideoAddReq: receiveAssistantVideoAddReq, sessionId: " + sessionId);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_ADDASSITANT");
        intent.putExtra(PARAM_CALL_SESSION, session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            SciLog.logNty(logTag, "EVENT_CALL_ADDASSITANT: add assistant no session");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_ADDASSITANT: add assistant ID:" + session.getSessionId());
    }

    /**
     * cpuinfo_max_freq is in kHz. A read of 1800000 means 1.8 GHz, and the fallback 800000 is the
     * 800 MHz the log message mentions.
     */
    private static int getCpuMaxFrequency() {
        int frequency = 800000;
        LineNumberReader detailStr = null;
        try {
            Process process = Runtime.getRuntime().exec(
                    "cat /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
            InputStreamReader ir = new InputStreamReader(
                    process.getInputStream());
            detailStr = new LineNumberReader(ir);
            frequency = Integer.valueOf(detailStr.readLine());
        } catch (Exception e) {
            LogApi.d(logTag,
                    "CallApi getCpuFrequency: failed to getCpuFrequency, use the default value: 800M");
        } finally {
            try {
                if (detailStr != null) {
                    detailStr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                LogApi.d(logTag,
                        "CallApi getKernelAmount: failed to close LineNumberReader.");
            }
        }
        return frequency;
    }

    private static void receiveAssistantVideoRmvReq(long sessionId) {
        LogApi.d(logTag, "CallApi receiveAssistantVideoRmvReq: receiveAssistantVideoRmvReq, sessionId: " + sessionId);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_RMVASSITANT");
        intent.putExtra(PARAM_CALL_SESSION, session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            SciLog.logNty(logTag, "EVENT_CALL_RMVASSITANT: rmv assistant no session");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_RMVASSITANT: rmv assistant ID:" + session.getSessionId());
    }

    /**
     * At most one ring and one ringback player exist at a time. Each start method stops and
     * releases the previous player before creating a new one.
     */
    private static MediaPlayer ringbackPlayer = null;
    private static MediaPlayer ringPlayer = null;

    /**
     * The audio mode follows the route: in-call with a wired headset, ringtone otherwise, and
     * in-call with SCO turned on when Bluetooth is available. With Bluetooth or a headset, the
     * ring plays on the voice-call stream so it reaches the headset instead of the ring stream. A
     * missing "ring" resource means no sound, although the mode has already changed.
     */
    static void startRingTone() {

        if (true == isPlayToneFlag) {

            stopRingTone();

            if (audioManager.isWiredHeadsetOn()) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            } else {
                audioManager.setMode(AudioManager.MODE_RINGTONE);
            }
            String tonePkg = appContext.getPackageName();
            int rawID = appContext.getResources().getIdentifier("ring", "raw",
                    tonePkg);

            if (isBluetoothAvailable()) {
                LogApi.d(logTag, "startRingTone  Bluetooth is Available");
                turnBluetoothSco(true);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }

            if (rawID != 0) {
                int streamType = AudioManager.STREAM_RING;
                if (isBluetoothAvailable() || audioManager.isWiredHeadsetOn()) {
                    streamType = AudioManager.STREAM_VOICE_CALL;
                }
                ringPlayer = createRingTone(appContext, rawID, streamType);

                if (ringPlayer != null) {
                    ringPlayer.start();
                }

            }
        }

    }

    /**
     * The call-wait tone that announced the request is stopped. The speaker is turned on only when
     * no speaker, SCO or wired headset route is active, so a headset user stays on the headset.
     */
    private static void receiveAddingVideoAccepted(long sessionId) {
        LogApi.d(logTag, "CallApi reveiveAddingVideoAccepted: reveiveAddingVideoAccepted, sessionId: " + sessionId);
        stopCallWaitTone();
        if (!audioManager.isSpeakerphoneOn() && !audioManager.isBluetoothScoOn()
                && !audioManager.isWiredHeadsetOn()) {
            audioManager.setSpeakerphoneOn(true);
        }
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "receiveAddingVideoAccepted session is null.");
            return;
        }
        session.setType(CallSession.TYPE_VIDEO);
        notifyTypeChanged(session, CallSession.TYPE_AUDIO, CallSession.TYPE_VIDEO);
    }

    static void stopRingTone() {

        if (ringPlayer != null) {

            ringPlayer.stop();
            ringPlayer.release();
            ringPlayer = null;
        }
    }

    /**
     * Old and new type are both audio because a rejected request leaves the call audio-only.
     */
    private static void receiveAddingVideoRejected(long sessionId) {
        LogApi.d(logTag, "CallApi reveiveAddingVideoRejected: reveiveAddingVideoRejected, sessionId invalid: "
                + sessionId);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.TYPE_CHANGE_REJECTED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("old_type", CallSession.TYPE_AUDIO);
        intent.putExtra("new_type", CallSession.TYPE_AUDIO);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            LogApi.d(logTag, "sent CallTypeChangeRejectBroadcast invalid sessionId.");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_TYPE_CHANGED_REJECTED: reject add video ID:" + session.getSessionId());
    }

    public static void moveLocalVideo(long sessionId, long dwX,
                                      long dwY, long dwWidth,
                                      long dwHeight) {
        RECT rect = new RECT();
        rect.dwX = dwX;
        rect.dwY = dwY;
        rect.dwWidth = dwWidth;
        rect.dwHeight = dwHeight;

        SciCall.videoMoveLocal(sessionId, rect);

    }

    public static void moveRemoteVideo(long sessionId, long dwX,
                                       long dwY, long dwWidth,
                                       long dwHeight) {
        RECT rect = new RECT();
        rect.dwX = dwX;
        rect.dwY = dwY;
        rect.dwWidth = dwWidth;
        rect.dwHeight = dwHeight;

        SciCall.videoMoveRemote(sessionId, rect);
    }

    /**
     * With pattern {1000, 1000}, the vibrator waits one second, then vibrates one second. Repeat
     * index 0 loops that cycle until cancelVibrate is called.
     */
    static void startVibrate() {

        if (true == isPlayToneFlag) {
            vibrator = (Vibrator) appContext
                    .getSystemService(Context.VIBRATOR_SERVICE);
            cancelVibrate();

            long[] pattern = new long[2];
            pattern[0] = 1000;
            pattern[1] = 1000;

            vibrator.vibrate(pattern, 0);
        }

    }

    private static void receiveAddingVideoCanceled(long sessionId) {
        LogApi.d(logTag, "CallApi receiveAddingVideoCanceled: receiveAddingVideoCanceled, sessionId invalid: "
                + sessionId);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.TYPE_CHANGE_CANCELED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("old_type", CallSession.TYPE_AUDIO);
        intent.putExtra("new_type", CallSession.TYPE_AUDIO);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            LogApi.d(logTag, "sent sendCallTypeChangeCanceledBroadcast invalid sessionId.");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_TYPE_CHANGED_CANCELED: reject add video ID:" + session.getSessionId());
    }

    static void cancelVibrate() {
        if (null != vibrator) {
            vibrator.cancel();
        }
    }

    /**
     * Dropping video turns the speaker off, matching the audio-call routing in
     * configureAudioRoute.
     */
    private static void receiveVideoRemoved(long sessionId) {
        LogApi.d(logTag, "CallApi reveiveVideoRemoved: reveiveVideoRemoved, sessionId: " + sessionId);
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "receiveVideoRemoved session is null.");
            return;
        }
        session.setType(CallSession.TYPE_AUDIO);
        notifyTypeChanged(session, CallSession.TYPE_VIDEO, CallSession.TYPE_AUDIO);
    }

    public static int openLocalVideo(long sessionId) {
        return SciCall.videoOpenLocal(sessionId);
    }

    /**
     * Plays the "ringback" raw resource in a loop on the voice-call stream, or on the system
     * stream for one specific device model. Nothing plays when tones are disabled or the resource
     * is missing.
     */
    static void startRingbackTone() {
        if (true == isPlayToneFlag) {
            stopRingbackTone();

            String tonePkg = appContext.getPackageName();
            int rawID = appContext.getResources().getIdentifier("ringback",
                    "raw", tonePkg);
            if (rawID != 0) {
                if (Build.MODEL.equalsIgnoreCase("HTC X720d")) {
                    LogApi.d(logTag, "startRingbackTone current device is HTC X720d");
                    ringbackPlayer = createRingTone(appContext, rawID,
                            AudioManager.STREAM_SYSTEM);
                } else {
                    ringbackPlayer = createRingTone(appContext, rawID,
                            AudioManager.STREAM_VOICE_CALL);
                }
                if (ringbackPlayer != null) {
                    ringbackPlayer.start();
                }
            }
        }
    }

    /**
     * The old status is always reported as OUTGOING, and the session's own status is not changed.
     */
    private static void receiveForwarded(long sessionId) {
        LogApi.d(logTag, "CallApi reveiveForwarded: reveiveForwarded, sessionId: " + sessionId);
        notifyStatusChanged((CallSession) callSessionHash.get(sessionId), CallSession.STATUS_OUTGOING, CallSession.STATUS_FORWARDED);
    }

    public static void prepareVideo(long sessionId) {
        SciCall.prepareVideo((int) sessionId, 0);
    }

    private static void receiveCallCameraSwitched(long sessionId) {
        LogApi.d(logTag, "CallApi receiveCallCameraSwitched sessionId: " + sessionId);
        if (null == callSessionHash.get(sessionId)) {
            LogApi.d(logTag, "CallApi receiveCallCameraSwitched invalid sessionId");
            return;
        }
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.CAMERA_SWITCHED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session) {
            LogApi.d(logTag, "CallApi sent CameraSwitchedBroadcast invalid sessionId.");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_CAMERA_SWITCHED: camera switched ID:" + session.getSessionId());
    }

    /**
     * True only for two specific device models. Those phones skip the delayed ringback and the
     * local ringback on alerting. The model is logged on every call.
     */
    static boolean isAdaptedPhone() {
        boolean isSpecialPhone = false;
        if (Build.MODEL.equalsIgnoreCase("HTC X920e")
                || Build.MODEL.equalsIgnoreCase("M030")) {
            isSpecialPhone = true;
        }
        LogApi.d(logTag, "isAdaptedPhone currrent device is " + Build.MODEL
                + " isSpecialPhone " + isSpecialPhone);
        return isSpecialPhone;
    }


    /**
     * The invite list stands in as the session's contact, and the session is marked as a
     * conference. The remaining steps follow initiateAudioCall, with locks and routing set only
     * for the first call.
     */
    protected static CallSession quickJoinAudioConf(String inviteList,String contact,String password){
        LogApi.d(logTag, "CallApi quickJoinAudioConf: Initiate an audio conference session with "
                + inviteList);
        CallSession session = newCallSession(inviteList,
                0,
                2, true);

        int checkResult = checkInitiateCallAbility(session);
        if (SUCCESSFUL != checkResult) {
            return session;
        }


        long sessionId[] = new long[1];
        sessionId[0] = 0;
        int ret = SciCall.quickAudioConf(inviteList, contact, password, 0, sessionId);
        if (0 != ret) {
            LogApi.d(logTag, "CallApi quickJoinAudioConf: initiate audio conference failed");
            session.setErrCode(1);
        } else {
            scheduleRingDelay();
            long callCount = SciCall.getCallCount();
            if (1 == callCount) {
                acquireKeyguardWakeWifiLocks();
                configureAudioRoute(false);
            }
            session.setSessionId(sessionId[0]);
            recordCallSession(session);
        }
        return session;
    }

    /**
     * Follows initiateVideoCallWithParams: routing and locks are set up on success whatever the
     * call count.
     */
    protected static CallSession quickJoinVideoConf(String inviteList,String contact,String password) {
        LogApi.d(logTag, "CallApi quickJoinVideoConf: Initiate an video conference session with "
                + inviteList);
        CallSession session = newCallSession(inviteList,
                1,
                5, true);

        int checkResult = checkInitiateCallAbility(session);
        if (SUCCESSFUL != checkResult) {
            return session;
        }


        long sessionId[] = new long[1];
        sessionId[0] = 0;
        int ret = SciCall.quickVideoConf(inviteList, contact, password, 0, sessionId);
        if (0 != ret) {
            LogApi.d(logTag, "CallApi quickJoinVideoConf: initiate video conference failed");
            session.setErrCode(1);
        } else {
            scheduleRingDelay();
            configureAudioRoute(true);
            acquireKeyguardWakeWifiLocks();
            session.setSessionId(sessionId[0]);
            recordCallSession(session);
        }
        return session;
    }

    static void stopRingbackTone() {
        if (ringbackPlayer != null) {
            ringbackPlayer.stop();
            ringbackPlayer.release();
            ringbackPlayer = null;
        }
    }

    /**
     * Video start and camera start send the same CAMERA_STARTED broadcast.
     */
    private static void receiveCallVideoStarted(long sessionId) {
        LogApi.d(logTag, "CallApi receiveCallVideoStarted sessionId: " + sessionId);
        if (null == callSessionHash.get(sessionId)) {
            LogApi.d(logTag, "CallApi receiveCallVideoStarted invalid sessionId");
            return;
        }
        notifyCameraStarted((CallSession) callSessionHash.get(sessionId));
    }

    /**
     * The map is created even when the session is null. A session whose id is already present
     * replaces the earlier entry.
     */
    protected static void recordCallSession(CallSession session) {
        if (null == callSessionHash) {
            callSessionHash = new HashMap();
        }
        if (null == session) {
            LogApi.d(logTag, "recordCallSession session param is null.");
            return;
        }
        callSessionHash.put(session.getSessionId(), session);
        return;
    }

    public static void rejectAddingVideo(long sessionId) {
        SciCall.disagreeAddVideo(sessionId);
    }

    /**
     * Sessions still carrying INVALID_ID are never removed through this method; with no map yet,
     * nothing happens.
     */
    protected static void removeCallSession(long sessionId) {

        if (null != callSessionHash && INVALID_ID != sessionId) {
            callSessionHash.remove(sessionId);
        }
    }

    public static void removeVideo(long sessionId) {
        SciCall.rmvVideo(sessionId);
    }

    /**
     * Plays the "callwait" raw resource and posts a stop after callWaitDelay (2000 ms). The
     * delayed stop is posted whenever the resource exists, even if the player could not be
     * created. Unlike the ring, this tone ignores isPlayToneFlag.
     */
    static void startCallWaitTone() {
        stopCallWaitTone();
        String tonePkg = appContext.getPackageName();
        int rawID = appContext.getResources().getIdentifier("callwait", "raw",
                tonePkg);
        if (rawID != 0) {
            callWaitPlayer = createRingTone(appContext, rawID,
                    AudioManager.STREAM_VOICE_CALL);
            if (callWaitPlayer != null) {
                callWaitPlayer.start();
            }
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    stopCallWaitTone();
                }
            }, callWaitDelay);
        }
    }

    private static MediaPlayer callWaitPlayer = null;
    private static int callWaitDelay = 2000;

    private static void receiveCallCameraStarted(long sessionId) {
        LogApi.d(logTag, "CallApi receiveCallCameraStarted sessionId: " + sessionId);
        if (null == callSessionHash.get(sessionId)) {
            LogApi.d(logTag, "CallApi receiveCallCameraStarted invalid sessionId");
            return;
        }
        notifyCameraStarted((CallSession) callSessionHash.get(sessionId));
    }

    /**
     * Accepts one character from 0 to 9, * or #. The microphone is muted while the local tone
     * plays and unmuted 500 ms after the digit is sent. Any other input, such as "12", unmutes at
     * once and sends nothing.
     */
    public static void sendDtmf(long sessionId, String dtmf) {

        if (TextUtils.isEmpty(dtmf)) {
            LogApi.e(logTag, "CallApi sendDtmf: dtmf is null.");
            return;
        }
        audioManager.setMicrophoneMute(true);
        int digit = ToneGenerator.TONE_DTMF_0;

        if (dtmf.equals("0")) {
            digit = ToneGenerator.TONE_DTMF_0;
            playDtmfTone(digit);
        } else if (dtmf.equals("1")) {
            digit = ToneGenerator.TONE_DTMF_1;
            playDtmfTone(digit);
        } else if (dtmf.equals("2")) {
            digit = ToneGenerator.TONE_DTMF_2;
            playDtmfTone(digit);
        } else if (dtmf.equals("3")) {
            digit = ToneGenerator.TONE_DTMF_3;
            playDtmfTone(digit);
        } else if (dtmf.equals("4")) {
            digit = ToneGenerator.TONE_DTMF_4;
            playDtmfTone(digit);
        } else if (dtmf.equals("5")) {
            digit = ToneGenerator.TONE_DTMF_5;
            playDtmfTone(digit);
        } else if (dtmf.equals("6")) {
            digit = ToneGenerator.TONE_DTMF_6;
            playDtmfTone(digit);
        } else if (dtmf.equals("7")) {
            digit = ToneGenerator.TONE_DTMF_7;
            playDtmfTone(digit);
        } else if (dtmf.equals("8")) {
            digit = ToneGenerator.TONE_DTMF_8;
            playDtmfTone(digit);
        } else if (dtmf.equals("9")) {
            digit = ToneGenerator.TONE_DTMF_9;
            playDtmfTone(digit);
        } else if (dtmf.equals("*")) {
            digit = ToneGenerator.TONE_DTMF_S;
            playDtmfTone(digit);
        } else if (dtmf.equals("#")) {
            digit = ToneGenerator.TONE_DTMF_P;
            playDtmfTone(digit);
        } else {
            LogApi.d(logTag, "CallApi sendDtmf: Unknown dtmf");
            audioManager.setMicrophoneMute(false);
            return;
        }
        // The library receives the ToneGenerator constant as a char value, not the typed
        // character. "5" sends (char) 5, "*" sends (char) 10 and "#" sends (char) 11.
        SciCall.dtmf(sessionId, (char) digit);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                audioManager.setMicrophoneMute(false);
            }
        }, 500);

    }

    /**
     * No tone plays in silent or vibrate mode, or when the system's dial-pad tone setting is off;
     * an unset setting counts as on. If the ToneGenerator cannot be created, the RuntimeException
     * is swallowed and nothing plays. The audio mode is set to normal for the 150 ms tone request
     * and then put back.
     */
    private static void playDtmfTone(int toneType) {
        int ringerMode = audioManager.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT
                || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            return;
        }

        boolean isTonePlay = Settings.System.getInt(
                appContext.getContentResolver(),
                Settings.System.DTMF_TONE_WHEN_DIALING, 1) == 1;
        boolean isToneCreated = false;
        ToneGenerator tone = null;
        try {
            tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            isToneCreated = true;
        } catch (RuntimeException e) {
            isToneCreated = false;
        }
        if (isTonePlay && isToneCreated) {
            int curAudioMode = audioManager.getMode();
            audioManager.setMode(AudioManager.MODE_NORMAL);
            tone.startTone(toneType, 150);
            tone.release();
            audioManager.setMode(curAudioMode);
        } else if (isToneCreated) {
            tone.release();
        }
    }

    private static void notifyCameraStarted(CallSession session) {

        Intent intent = new Intent("com.huawei.rcs.call.CAMERA_STARTED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

        if (null == session) {
            LogApi.d(logTag,
                    "CallApi sent CameraStartedBroadcast invalid sessionId.");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_CAMERA_STARTED: camera started ID:"
                + session.getSessionId());

    }

    /**
     * The log names "video" only for new type 1; every other type logs as "audio".
     */
    static void notifyTypeChanged(CallSession session, int oldType,
                                  int newType) {
        Intent intent = new Intent("com.huawei.rcs.call.TYPE_CHANGED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("old_type", oldType);
        intent.putExtra("new_type", newType);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

        if (null == session) {
            LogApi.d(logTag,
                    "CallApi sent CallTypeChangedBroadcast invalid sessionId.");
            return;
        }
        SciLog.logNty(logTag, "EVENT_CALL_TYPE_CHANGED: switch to "
                + ((1 == newType) ? "video" : "audio")
                + " ID: " + session.getSessionId() + " oldType: " + oldType
                + " newType: " + newType);
    }

    protected static void setCallLogInsertSysDb(boolean insertSysDb) {
        isCallLogInsertSysDb = insertSysDb;
    }

    public static int setCameraRotate(int rotate) {
        return SciCall.setVideoCameraRotate(rotate);
    }

    public static int setDisplayType(int type) {
        return SciCall.setVideoDisplayType(type);
    }

    protected static void setIsPlayIncomingRing(boolean isPlay) {
        isPlayIncomingRingFlag = isPlay;
    }

    protected static void setIsPlayTone(boolean isPlay) {
        isPlayToneFlag = isPlay;
    }

    protected static void setIsUseSysCallLog(boolean isUseSysCallLog) {
        isUseSysCallLogFlag = isUseSysCallLog;
    }

    public static int setRenderRotate(int rotate) {
        return SciCall.setVideoRenderRotate(rotate);
    }

    protected static void setSupWakeLock(boolean isSupPartialWakeLock) {
        isSupWakeLock = isSupPartialWakeLock;
    }

    public static int setVideoConfigSet(int index) {
        return SciCall.setVideoConfigSet(index);
    }

    /**
     * The boolean is sent to the library as 1 for on and 0 for off.
     */
    public static int setVideoHardwareAcc(boolean enable) {
        if (enable) {
            return SciCall.setVideoHardwareAcc(1);
        } else {
            return SciCall.setVideoHardwareAcc(0);
        }
    }

    /**
     * setVideoPrefer and setVideoPreferSize make the same library call.
     */
    public static int setVideoPrefer(int type) {
        return SciCall.setVideoPreferSize(type);
    }

    public static int setVideoPreferSize(int type) {
        return SciCall.setVideoPreferSize(type);
    }

    public static int setVideoQuality(int type) {
        return SciCall.callSetVideoQuality(type);
    }

    public static void showLocalVideo(long callId,
                                      boolean isShowLocalVideoView) {
        SciCall.videoShowLocal(callId, isShowLocalVideoView);
    }

    public static void showRemoteVideo(long callId,
                                       boolean isShowRemoteVideoView) {
        SciCall.videoShowRemote(callId, isShowRemoteVideoView);
    }

    public static void showVideoWindow(long sessionId) {
        SciCall.videoWinShow(sessionId);
    }

    /**
     * The start, stop and switch methods from here on pass their arguments to SciCall or SciMedia
     * and return the library result unchanged, if there is one.
     */
    public static void startAudio(long sessionId) {
        SciCall.audioStart(sessionId);
    }

    public static int startMediaPlay(String filename) {
        return SciMedia.mediaPlayPttStart(filename);
    }

    public static int startMediaRecMic(String audioset, String filename) {
        return SciMedia.mediaRecMicStart(audioset, filename);
    }

    public static void startVideo(long sessionId) {
        SciCall.videoStart(sessionId);
    }

    public static void stopAudio(long sessionId) {
        SciCall.audioStop(sessionId);
    }

    public static int stopMediaPlay() {
        return SciMedia.mediaPlayPttStop();
    }

    public static int stopMediaRecMic() {
        return SciMedia.mediaRecMicStop();
    }

    public static void stopVideo(long sessionId) {
        SciCall.videoStop(sessionId);
    }

    public static void switchCamera() {
        SciMedia.switchCam();
    }

    public static void switchCameraTo(int num) {
        SciMedia.switchCamTo(num);
    }

    public static void switchSpeaker() {
        SciMedia.switchSpk();
    }

    public static void switchSpeakerTo(int spkPos) {
        SciMedia.switchSpkToX(spkPos);
    }

    static void stopCallWaitTone() {
        if (callWaitPlayer != null) {
            callWaitPlayer.stop();
            callWaitPlayer.release();
            callWaitPlayer = null;
        }
    }

    /**
     * Moves the share to CONNECTED with its own broadcast, like receiveVideoSharingAlerted.
     */
    private static void receiveVideoSharingAccepted(long sessionId) {
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "CallApi receiveVideoSharingAccepted invalid sessionId");
            return;
        }
        int oldStatus = session.getStatus();
        session.setStatus(CallSession.STATUS_CONNECTED);
        Intent intent = new Intent("com.huawei.rcs.call.STATUS_CHANGED");
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("old_status", oldStatus);
        intent.putExtra("new_status", CallSession.STATUS_CONNECTED);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_STATUS_CHANGED: video share connected:" + sessionId);
    }

    /**
     * Stops local alerts, hides the local video when a foreground video call exists, and ends the
     * call. Audio is restored at once, subject to the call-count check in restoreAudioAfterCall.
     * The library's termination event still reaches receiveCallSessionTerminated afterwards for
     * the session bookkeeping.
     */
    public static void terminateCall(long sessionId) {
        stopTermTone();
        stopRingTone();
        cancelVibrate();
        if (SciCall.existFgVideoCall()) {
            showLocalVideo(sessionId, false);
        }
        SciCall.term(sessionId, 0);

        restoreAudioAfterCall();
    }

    /**
     * Does nothing when Bluetooth is not available. Otherwise it sets the SCO flag and starts or
     * stops the SCO link together.
     */
    public static void turnBluetoothSco(boolean isOn) {
        if (!isBluetoothAvailable()) {
            LogApi.d(logTag, "turnBluetoothSco. !isBluetoothAvailable");

        } else if (null != audioManager) {
            if (isOn) {
                LogApi.d(logTag, "turnBluetoothSco. set on");
                audioManager.setBluetoothScoOn(true);
                audioManager.startBluetoothSco();
            } else {
                LogApi.d(logTag, "turnBluetoothSco. set off");
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
        }
    }

    static void stopTermTone() {
        if (termTonePlayer != null) {
            termTonePlayer.stop();
            termTonePlayer.release();
            termTonePlayer = null;
        }
    }

    /**
     * Marks a session IDLE, writes its call-log entry and broadcasts the change. The duration is
     * computed only for a session that was CONNECTED, so unanswered and failed calls log 0.
     */
    static void updateCallSessionOnTerm(long sessionId) {
        LogApi.d(logTag, "CallApi updateCallSessionOnTerm: sessionId "
                + sessionId);
        CallSession session = (CallSession) callSessionHash.get(sessionId);
        if (null == session) {
            LogApi.d(logTag, "updateCallSessionOnTerm session is null.");
            return;
        }
        int oldStatus = session.getStatus();

        int callDuration = 0;
        if (CallSession.STATUS_CONNECTED == session.getStatus()) {
            callDuration = session.calcDuration();
        }

        session.setStatus(CallSession.STATUS_IDLE);

        // A call waiting behind the terminated one is answered automatically
        Iterator iterator = callSessionHash.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            CallSession psession = (CallSession) callSessionHash.get(key);
            if (psession.getStatus() == CallSession.STATUS_INCOMING && !session.isTerminatedByPeer()) {
                psession.accept(CallSession.TYPE_AUDIO);
                psession.setStatus(8);
            }
        }

        // The log entry is skipped when no CallLogManager instance exists, when logging is turned
        // off, when the SIP cause is 200, or during a conference.
        if (null != CallLogManager.getInstance() && isCallLogInsertSysDb && 200 != session.getSipCause()
                && !ConferenceApi.isConferenceEstablished()) {
            String addr = session.getPeer().getAddress();
            String direction = null;
            // Incoming calls take the direction label from the From URI and store it on the peer.
            // Outgoing calls reuse the peer's existing label.
            if (session.isInComing()) {
                direction = session.getSipContent(CallSession.SIP_CONTENT_TYPE_FROM_URI);
                session.getPeer().setLabel(direction);
            } else {
                direction = session.getPeer().getLabel();
            }
            // The address is cut down to the user part: "sip:user@domain" becomes "user", and a
            // plain "1234" is unchanged.
            if (addr.startsWith("sip:")) {
                addr = addr.substring("sip:".length());
            }
            if (addr.contains("@")) {
                addr = addr.substring(0, addr.indexOf("@"));
            }
            if (getIsUseSysCallLog()) {
                CallLogManager.getInstance().insertCallLogRecord(addr,
                        session.getPeer().getName(),
                        session.getDetailsType(), callDuration,
                        session.getOccurDate());
            } else {
                CallLogManager.getInstance().insertCallLogRecordWithUri(
                        addr, session.getPeer().getName(), direction,
                        session.getDetailsType(), callDuration,
                        session.getOccurDate());
            }
        }

        notifyStatusChanged(session, oldStatus, CallSession.STATUS_IDLE);

    }

    public static void unholdAudio(long sessionId) {
        SciCall.audioUnHold(sessionId);
    }

    /**
     * Same mapping as mapScTerminatedCodeToSa, returned as an int: 0, 1 and 2 pass through, and
     * anything else becomes NOT_AVAILABLE (1) with a log line. For example, 5 yields 1.
     */
    static int mapScTerminatedCodeToSaNew(long scCode) {
        int saCode = SESSION_TERMINATED_NORMAL;

        switch ((int) scCode) {
            case 0:
                saCode = SESSION_TERMINATED_NORMAL;
                break;
            case 1:
                saCode = SESSION_TERMINATED_NOT_AVAILABLE;
                break;
            case 2:
                saCode = SESSION_TERMINATED_BUSY;
                break;
            default:
                saCode = SESSION_TERMINATED_NOT_AVAILABLE;
                LogApi.d(logTag,
                        "CallApi mapScTerminatedCodeToSaNew: mapScTerminatedCodeToSaNew, Unknown code from SC");
        }
        return saCode;
    }

    /**
     * The keyguard lock is created once and reused. The wake and Wi-Fi locks are released if held
     * and then recreated, so repeated calls do not stack holds. The full wake lock with
     * ACQUIRE_CAUSES_WAKEUP turns the screen on. receiveCallSessionTerminated releases all three.
     */
    static void acquireKeyguardWakeWifiLocks() {
        if(!isSupWakeLock){
            LogApi.d(logTag, "acquireKeyguardWakeWifiLocks is not Support WakeLock");
            return;
        }
        LogApi.d(logTag,
                "CallApi acquierKeybuardWakeWifiLocks: acquierKeybuardWakeWifiLocks is called");

        KeyguardManager keyguardManager = (KeyguardManager) appContext
                .getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardLock == null) {
            keyguardLock = keyguardManager.newKeyguardLock(logTag + " CallApi");
        }
        keyguardLock.disableKeyguard();

        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        PowerManager pm = (PowerManager) appContext
                .getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP,
                logTag + " CallApi");
        wakeLock.acquire();

        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
        WifiManager wm = (WifiManager) appContext
                .getSystemService(Context.WIFI_SERVICE);
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, logTag + " CallApi");
        wifiLock.acquire();
    }

    /**
     * Acts only when at most one library call remains and no CS call exists, so ending one of two
     * calls keeps the in-call audio. The SDK settings are saved and cleared, then the system
     * configuration saved at call start is restored. The mode returns to normal, the null-listener
     * focus is abandoned and the speaker is turned off.
     */
    static void restoreAudioAfterCall() {
        if (1 >= SciCall.getCallCount() && !SciCall.existCSCall()) {
            SciAudioManager.saveSdkCfg(appContext);
            SciAudioManager.clearSdkCfg(appContext);
            SciAudioManager.restoreSysCfg(appContext);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.abandonAudioFocus(null);
            LogApi.d(logTag, "exit RCS call set speaker phone off");
            audioManager.setSpeakerphoneOn(false);
        }
    }

    // The cookie form of the client library's callbacks, as SciCallCallbackAdapter and
    // SciVshrCallbackAdapter hand them on: the cookie stands for the session id (the int one of the
    // media error and audio delay callbacks for the media type and the delay, which only they carry).
    static long getPhraseValue(long phrase) {
        // getPhraseValue, getTermReasonValue and getNetQualityValue expose the three private
        // mappings unchanged.
        return mapScResultCodeToSa(phrase);
    }

    static long getTermReasonValue(long reason) {
        return mapScTerminatedCodeToSa(reason);
    }

    static long getNetQualityValue(long netQty) {
        return mapScNetworkQualityToSa(netQty);
    }

    static void sciCallCbIncoming(long cookie, boolean isAssDeleg, boolean canModify, String callerNumber,
                                  String callerName, String sdpInfo) {
        // A call counts as video when the SDP contains "m=video"; a null SDP gives an audio call.
        // The caller number is used as both the SIP URI and the contact, and the conference flag
        // is always false on this path.
        receiveCallSessionInvitation(cookie, null != sdpInfo && sdpInfo.contains("m=video"), false, callerName, callerNumber,
                callerNumber);
    }

    static void sciCallCbAlerting(long cookie, boolean hasLocalRing) {
        // A local ring means no early media, so hasLocalRing true starts local ringback on
        // non-adapted phones.
        receiveCallSessionAlerted(cookie, !hasLocalRing);
    }

    static void sciCallCbTalking(long cookie, boolean hasVideo) {
        receiveCallSessionAccepted(cookie, hasVideo);
    }

    static void sciCallCbTermed(long cookie, long reason, long phrase, long timeout) {
        // The reason goes through unmapped, unlike callCallback. phrase becomes the SIP cause and
        // timeout the Q.850 cause.
        receiveCallSessionTerminated(cookie, reason, phrase, timeout);
    }

    static void sciCallCbHoldResult(long cookie, long result) {
        receiveCallSessionHoldResult(cookie, result);
    }

    static void SciCallTransmit(long cookie, long phrase) {
        // Transmit results go to the hold-operate handler, which maps the code itself.
        receiveCallHoldOperateResult(cookie, phrase);
    }

    static void sciCallCbUnHoldResult(long cookie, long result) {
        receiveCallSessionUnholdResult(cookie, result);
    }

    static void SciCallUnHoldTransmit(long cookie, long phrase) {
        receiveCallUnholdOperateResult(cookie, phrase);
    }

    static void sciCallCbHeld(long cookie) {
        receiveCallSessionHeld(cookie);
    }

    static void sciCallCbUnHeld(long cookie) {
        receiveCallSessionUnheld(cookie);
    }

    static void sciCallCbForwarded(long cookie) {
        receiveForwarded(cookie);
    }

    static void sciCallCbConfEnter(long cookie) {
        receiveConferenceEntered(cookie);
    }

    static void sciCallCbNetQty(long cookie, long quality) {
        // The quality reaches the broadcast without mapScNetworkQualityToSa or its IMS check.
        receiveNetworkQualityNotification(cookie, quality);
    }

    static void sciCallCbNetStatusChange(long callId, int netStatus) {
        sendNetStatusChangeBroadcast(callId, netStatus);
    }

    static void sciCallCbAudioDelay(int audioDelay) {
        sendAudioDelayBroadcast(audioDelay);
    }

    static void sciCallCbMediaErr(int mediaType, int errCode) {
        // The parameter order is swapped here: sendMediaErrorBroadcast takes errCode first.
        sendMediaErrorBroadcast(errCode, mediaType);
    }

    static void sciCallCbDiagnosesReport(long cookie, int reportCode, int reportFlag) {
        receiveCallDiagnosesReport(cookie, reportCode, reportFlag);
    }

    static void sciCallCbSipInfo(long cookie, int header, int type, String info) {
        receiveCallSipInfo(cookie, header, type, info);
    }

    static void sciCallCbTransferResult(long cookie, long result) {
        receiveCallTransferResult(cookie, result);
    }

    static void sciCallCbTransferTermed(long cookie, long refer) {
        receiveCallTransferTermed(cookie, refer);
    }

    static void sciCallCbVideoArrived(long cookie) {
        receiveVideoArrived(cookie);
    }

    static void sciCallCbFirstFrameArrived(long cookie) {
        receiveFirstFrameArrived(cookie);
    }

    static void sciCallCbVideoAddReq(long cookie) {
        receiveAddingVideoInvitation(cookie);
    }

    static void sciCallCbVideoAdded(long cookie) {
        receiveAddingVideoAccepted(cookie);
    }

    static void sciCallCbVideoRejected(long cookie) {
        receiveAddingVideoRejected(cookie);
    }

    static void sciCallCbVideoCanceled(long cookie) {
        receiveAddingVideoCanceled(cookie);
    }

    static void sciCallCbVideoRemoved(long cookie) {
        receiveVideoRemoved(cookie);
    }

    static void sciCallCbAssistantVideoAddReq(long id) {
        receiveAssistantVideoAddReq(id);
    }

    static void sciCallCbAssistantVideoRmvReq(long id) {
        receiveAssistantVideoRmvReq(id);
    }

    static void sciCallCbCameraSwitched(long id) {
        receiveCallCameraSwitched(id);
    }

    static void sciCallCbVideoStarted(long cookie) {
        receiveCallVideoStarted(cookie);
    }

    static void sciCallCbCameraStarted(long id) {
        receiveCallCameraStarted(id);
    }

    static void sciVshrCbHostIncoming(long cookie, String callerNumber, String sdpInfo) {
        // The caller number fills both the display name and the contact.
        receiveVideoShareRequestInvitation(cookie, callerNumber, callerNumber);
    }

    static void sciVshrCbGuestIncoming(long cookie, String callerNumber, String sdpInfo) {
        receiveVideoShareInvitation(cookie, callerNumber, callerNumber);
    }

    static void sciVshrCbAlerting(long cookie, boolean hasLocalRing) {
        // Inverted as in sciCallCbAlerting; receiveVideoSharingAlerted does not act on the flag.
        receiveVideoSharingAlerted(cookie, !hasLocalRing);
    }

    static void sciVshrCbTalking(long cookie) {
        receiveVideoSharingAccepted(cookie);
    }

    static void sciVshrCbTermed(long cookie, long reason) {
        receiveVideoSharingTerminated(cookie, reason);
    }

    /**
     * Registered with SciCallCb in initiateApi. Termination, hold and unhold results and network
     * quality are mapped before dispatch. Hold and unhold operate results are mapped inside their
     * handlers, and every other event passes through unchanged.
     */
    private static SciCallCb.Callback callCallback = new SciCallCb.Callback() {

        @Override
        public void callStatusIncoming(long sessionId, boolean isVideoCall, boolean isConference,
                                       String displayName, String sipUri, String contact) {
            receiveCallSessionInvitation(sessionId, isVideoCall, isConference, displayName, sipUri, contact);
        }

        @Override
        public void callStatusAlerted(long sessionId, boolean isWithEarlyMedia) {
            receiveCallSessionAlerted(sessionId, isWithEarlyMedia);
        }

        @Override
        public void callStatusTalking(long sessionId, boolean isVideoCall) {
            receiveCallSessionAccepted(sessionId, isVideoCall);
        }

        @Override
        public void callStatusTermed(long sessionId, long statCode, long sipCause, long q850Cause) {
            receiveCallSessionTerminated(sessionId, mapScTerminatedCodeToSa(statCode), sipCause, q850Cause);
        }

        @Override
        public void callStatusHoldResult(long sessionId, long statCode) {
            receiveCallSessionHoldResult(sessionId, mapScResultCodeToSa(statCode));
        }

        @Override
        public void callStatusUnholdResult(long sessionId, long statCode) {
            receiveCallSessionUnholdResult(sessionId, mapScResultCodeToSa(statCode));
        }

        @Override
        public void callHoldOperateResult(long sessionId, long statCode) {
            receiveCallHoldOperateResult(sessionId, statCode);
        }

        @Override
        public void callUnholdOperateResult(long sessionId, long statCode) {
            receiveCallUnholdOperateResult(sessionId, statCode);
        }

        @Override
        public void callStatusHeld(long sessionId) {
            receiveCallSessionHeld(sessionId);
        }

        @Override
        public void callStatusUnheld(long sessionId) {
            receiveCallSessionUnheld(sessionId);
        }

        @Override
        public void callStatusForwarded(long sessionId) {
            receiveForwarded(sessionId);
        }

        @Override
        public void callConferenceEntered(long sessionId) {
            receiveConferenceEntered(sessionId);
        }

        @Override
        public void callNetworkQuality(long sessionId, long quality) {
            receiveNetworkQualityNotification(sessionId, mapScNetworkQualityToSa(quality));
        }

        @Override
        public void callVideoNetStatus(long sessionId, int netStatus) {
            sendNetStatusChangeBroadcast(sessionId, netStatus);
        }

        @Override
        public void callAudioDelay(int audioDelay) {
            sendAudioDelayBroadcast(audioDelay);
        }

        @Override
        public void callMediaError(int errCode, int mediaType) {
            sendMediaErrorBroadcast(errCode, mediaType);
        }

        @Override
        public void callDiagnosesReport(long sessionId, int diagnosesResult, int diagnosesSrc) {
            receiveCallDiagnosesReport(sessionId, diagnosesResult, diagnosesSrc);
        }

        @Override
        public void callSipInfo(long sessionId, int bodyType, int minorType, String body) {
            receiveCallSipInfo(sessionId, bodyType, minorType, body);
        }

        @Override
        public void callTransferResult(long sessionId, long statCode) {
            receiveCallTransferResult(sessionId, statCode);
        }

        @Override
        public void callTransferTermed(long sessionId, long sipRet) {
            receiveCallTransferTermed(sessionId, sipRet);
        }

        @Override
        public void callVideoArrived(long sessionId) {
            receiveVideoArrived(sessionId);
        }

        @Override
        public void callFirstFrameArrived(long sessionId) {
            receiveFirstFrameArrived(sessionId);
        }

        @Override
        public void callAddVideoReq(long sessionId) {
            receiveAddingVideoInvitation(sessionId);
        }

        @Override
        public void callAddVideoAccepted(long sessionId) {
            receiveAddingVideoAccepted(sessionId);
        }

        @Override
        public void callAddVideoRejected(long sessionId) {
            receiveAddingVideoRejected(sessionId);
        }

        @Override
        public void callAddVideoCanceled(long sessionId) {
            receiveAddingVideoCanceled(sessionId);
        }

        @Override
        public void callVideoRemoved(long sessionId) {
            receiveVideoRemoved(sessionId);
        }

        @Override
        public void callAssistantVideoAddReq(long sessionId) {
            receiveAssistantVideoAddReq(sessionId);
        }

        @Override
        public void callAssistantVideoRmvReq(long sessionId) {
            receiveAssistantVideoRmvReq(sessionId);
        }

        @Override
        public void callCameraSwitched(long sessionId) {
            receiveCallCameraSwitched(sessionId);
        }

        @Override
        public void callVideoStarted(long sessionId) {
            receiveCallVideoStarted(sessionId);
        }

        @Override
        public void callCameraStarted(long sessionId) {
            receiveCallCameraStarted(sessionId);
        }
    };
    /**
     * Registered in initiateApi; each missed-call log from the library becomes a MISS_CALL
     * broadcast.
     */
    private static SciCallLogCb.Callback callLogCallback = new SciCallLogCb.Callback() {

        @Override
        public void callMissLog(String caller, long time) {
            sendMissCallBroadcast(caller, time);
        }
    };
    /**
     * Registered in initiateApi; dispatches video-share events to the handlers without mapping the
     * status code.
     */
    private static SciVshrCb.Callback vshrCallback = new SciVshrCb.Callback() {

        @Override
        public void vshrRequestIncoming(long sessionId, String displayName, String contact) {
            receiveVideoShareRequestInvitation(sessionId, displayName, contact);
        }

        @Override
        public void vshrIncoming(long sessionId, String displayName, String contact) {
            receiveVideoShareInvitation(sessionId, displayName, contact);
        }

        @Override
        public void vshrAlerted(long sessionId, boolean isWithEarlyMedia) {
            receiveVideoSharingAlerted(sessionId, isWithEarlyMedia);
        }

        @Override
        public void vshrTalking(long sessionId) {
            receiveVideoSharingAccepted(sessionId);
        }

        @Override
        public void vshrTermed(long sessionId, long statCode) {
            receiveVideoSharingTerminated(sessionId, statCode);
        }
    };
    /**
     * Registered in initiateApi for the messaging miss-call action and unregistered in closeApi.
     */
    private static BroadcastReceiver missCallReceiver = new MissCallReceiver();

}
