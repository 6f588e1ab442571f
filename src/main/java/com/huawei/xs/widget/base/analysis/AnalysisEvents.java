/*
 * Turns call, messaging, login and page-switch activity into analytics events sent through
 * AnalysisApi, with most measurements reported as range labels rather than raw numbers. Timing
 * works in pairs of calls that share static state. markCallStart and reportCallRingEnd share
 * callStartTimes, markImStart and reportMessageEnd share imStartTimes, and the startPageSwitch
 * methods store page data that reportPageSwitchTime then reads and clears. Each numeric
 * measurement is matched against an ascending bounds array and labelled "(low,high]" with a unit,
 * or ">" plus the last bound when it is larger. Login failures are reduced to fixed reason
 * suffixes, and consecutive failures with the same reason are sent only once.
 */
package com.huawei.xs.widget.base.analysis;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.analysis.AnalysisApi;
import com.huawei.rcs.call.AudioQosInfo;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.VideoQosInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.system.SysApi;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AnalysisEvents {

    /**
     * Wall-clock milliseconds at the last startPageSwitchFirst/Second call; reportPageSwitchTime
     * subtracts it from the current time.
     */
    private static long pageSwitchStartTime;

    /**
     * Event name chosen by whichever start method ran last, so a later start replaces the earlier
     * one's name, page and time.
     */
    private static String pageSwitchEventName;

    /**
     * Page being timed; it doubles as the pending flag, since reportPageSwitchTime does nothing
     * while it is empty and sets it back to null after reporting.
     */
    private static String pageName;

    /**
     * internal_reason_id of the last reported login failure whose reason_id was 2, or -1 when
     * there is none, as after a success, another status or a failure with a different reason_id.
     */
    private static int lastLoginError = -1;

    /**
     * Maps a call session id, boxed to Long, to the millisecond time it was first marked; get and
     * put both box the same long, so the lookups match.
     */
    private static Map callStartTimes = new HashMap();

    /**
     * Maps a single-chat message key id, boxed to Long, to the time markImStart first saw it.
     */
    private static Map imStartTimes = new HashMap();

    /**
     * Each bounds array is ascending and defines the buckets (b[i], b[i+1]], while values above
     * the last entry get a ">" label; values at or below the first entry (0) match no bucket. This
     * one buckets text-message send delays in ms.
     */
    private static int[] sendDelayBounds = { 0, 200, 400, 600, 1000, 1500 };

    /**
     * Buckets transfer speeds in KB/s for file-like message types 4 to 7.
     */
    private static int[] transferSpeedBounds = { 0, 25, 50, 75, 100, 130 };

    /**
     * Buckets send times in ms for message types 3 and 8.
     */
    private static int[] sendTimeBounds = { 0, 400, 800, 1200, 1600, 2000 };

    private static int[] frameRateBounds = { 0, 5, 10, 15, 20, 25 };

    private static int[] audioDelayBounds = { 0, 100, 200, 250, 300, 350, 400, 500 };

    /**
     * Buckets call ring time in ms.
     */
    private static int[] callDurationBounds = { 0, 2000, 4000, 6000, 8000, 10000, 12000 };

    /**
     * Buckets video bit rates after they are divided by 1024.
     */
    private static int[] bitRateBounds = { 0, 128, 192, 256, 320, 384, 448, 640 };

    // For file-like messages the elapsed time is turned into a transfer speed in KB/s.
    private static long computeTransferSpeed(Message message, long startTime, long endTime) {
        long diffTime = endTime - startTime;
        switch (message.getType()) {
            case 4:
            case 5:
            case 6:
            case 7:
                FileMessage fMessage = (FileMessage) message;
                if (fMessage.getFileTotalSize() > 0) {
                    // Bytes * 1000 / (ms * 1024) gives KB/s; for example, 2,048,000 bytes in 1000
                    // ms gives 2,048,000,000 / 1,024,000 = 2000. When the total size is not
                    // positive, the elapsed milliseconds are returned unchanged.
                    diffTime = fMessage.getFileTotalSize() * 1000 / (diffTime * 1024);
                }
                break;
            default:
                break;
        }

        return diffTime;
    }

    /**
     * Selects the timing metric name, per KB for file-like types and plain time for types 1, 3 and
     * 8. Chat type 2 and any other message type give null, which makes reportMessageEnd skip the
     * event.
     */
    private static String getSendMetricKey(int chatType, int messageType) {
        String metric = null;
        if (chatType != 2) {
            switch (messageType) {
                case 4:
                case 5:
                case 6:
                case 7:
                    metric = "Send_KBTIME";
                    break;
                case 1:
                case 3:
                case 8:
                    metric = "Send_TIME";
                    break;
                default:
            }
        }
        return metric;
    }

    /**
     * Labels a duration in ms with half-second ranges; for example, 1800 gives "(1.5, 2](s)".
     * Exactly 500 falls into "< 0.5(s)" because each test uses a strict "greater than".
     */
    private static String durationBucketLabel(long useTime) {
        String value;
        if (useTime > 1500) {
            if (useTime <= 2000) {
                value = "(1.5, 2](s)";
            } else if (useTime <= 2500) {
                value = "(2, 2.5](s)";
            } else if (useTime <= 3000) {
                value = "(2.5, 3](s)";
            } else {
                value = "> 3(s)";
            }
        } else if (useTime > 1000) {
            value = "(1, 1.5](s)";
        } else if (useTime > 500) {
            value = "(0.5, 1](s)";
        } else {
            value = "< 0.5(s)";
        }
        return value;
    }

    /**
     * Returns a one-entry map under "CallQos_Delay", or null when the delay matches no bucket,
     * which happens for a delay of zero or below.
     */
    public static HashMap getAudioQosStats(AudioQosInfo qosInfo) {
        HashMap result = null;
        StringBuffer value = null;
        String key;

        int size = audioDelayBounds.length;

        key = "CallQos_Delay";
        LogApi.d("ACT_AnalysisBase", "qosInfo.getDelay():" + qosInfo.getDelay());
        // A delay of 600 exceeds the last bound of 500 and becomes ">500(ms)".
        if (qosInfo.getDelay() > audioDelayBounds[size - 1]) {
            value = new StringBuffer();
            value.append(">");
            value.append(String.valueOf(audioDelayBounds[size - 1]));
            value.append("(ms)");
        } else {
            // Finds the half-open bucket; for example, a delay of 230 stops at i=2 and gives
            // "(200,250](ms)".
            for (int i = 0; i < size - 1; i++) {
                if (qosInfo.getDelay() > audioDelayBounds[i] && qosInfo.getDelay() <= audioDelayBounds[i + 1]) {
                    value = new StringBuffer();
                    value.append("(");
                    value.append(String.valueOf(audioDelayBounds[i]));
                    value.append(",");
                    value.append(String.valueOf(audioDelayBounds[i + 1]));
                    value.append("](ms)");
                    break;
                }
            }
        }

        if (value != null) {
            result = new HashMap();
            result.put(key, value.toString());
        }
        return result;
    }

    /**
     * Builds labels for send and receive frame rate and bit rate, then merges in the audio delay
     * label. Each of the four keys is filled by one of three cases: "<=0", the ">" overflow label,
     * or the bucket label from the loops further down.
     */
    public static HashMap getVideoQosStats(VideoQosInfo qosInfo) {
        HashMap result = new HashMap();
        StringBuffer value = null;
        String key;
        int i = 0;

        int frateSize = frameRateBounds.length;
        int bitrateSise = bitRateBounds.length;

        LogApi.d("ACT_AnalysisBase",
                "qosInfo.getSendFramRate():" + qosInfo.getSendFramRate() + "qosInfo.getRecvFramRate():"
                        + qosInfo.getRecvFramRate() + "qosInfo.getSendBitRate()/1024:" + qosInfo.getSendBitRate() / 1024
                        + "qosInfo.getRecvBitRate()/1024:" + qosInfo.getRecvBitRate() / 1024);

        key = "VideoCallQos_SendFrame";

        // Values at or below zero and values above the top bound are labelled here; values in
        // between are left to the bucket loops.
        if (qosInfo.getSendFramRate() <= 0) {
            result.put(key, "<=0");
        } else if (qosInfo.getSendFramRate() > frameRateBounds[frateSize - 1]) {
            value = new StringBuffer();
            value.append(">");
            value.append(String.valueOf(frameRateBounds[frateSize - 1]));
            value.append("(fps)");
            result.put(key, value.toString());
        }

        key = "VideoCallQos_RecvFrame";

        if (qosInfo.getRecvFramRate() <= 0) {
            result.put(key, "<=0");
        } else if (qosInfo.getRecvFramRate() > frameRateBounds[frateSize - 1]) {
            value = new StringBuffer();
            value.append(">");
            value.append(String.valueOf(frameRateBounds[frateSize - 1]));
            value.append("(fps)");
            result.put(key, value.toString());
        }

        key = "VideoCallQos_SendBirate";

        // Bit rates are compared after division by 1024; for example, 300000 / 1024 is about 292,
        // which later falls into "(256,320](kbps)".
        if (qosInfo.getSendBitRate() / 1024 <= 0) {
            result.put(key, "<=0");
        } else if (qosInfo.getSendBitRate() / 1024 > bitRateBounds[bitrateSise - 1]) {
            value = new StringBuffer();
            value.append(">");
            value.append(String.valueOf(bitRateBounds[bitrateSise - 1]));
            value.append("(kbps)");
            result.put(key, value.toString());
        }

        key = "VideoCallQos_RecvBirate";

        if (qosInfo.getRecvBitRate() / 1024 <= 0) {
            result.put(key, "<=0");
        } else if (qosInfo.getRecvBitRate() / 1024 > bitRateBounds[bitrateSise - 1]) {
            value = new StringBuffer();
            value.append(">");
            value.append(String.valueOf(bitRateBounds[bitrateSise - 1]));
            value.append("(kbps)");
            result.put(key, value.toString());
        }

        // Both rates are checked against the same bucket in one pass; for example, a send rate of
        // 12 gives "(10,15](fps)".
        for (i = 0; i < frateSize - 1; i++) {
            if ((qosInfo.getSendFramRate() > frameRateBounds[i]) && (qosInfo.getSendFramRate() <= frameRateBounds[i + 1])) {
                value = new StringBuffer();
                value.append("(");
                value.append(String.valueOf(frameRateBounds[i]));
                value.append(",");
                value.append(String.valueOf(frameRateBounds[i + 1]));
                value.append("](fps)");
                result.put("VideoCallQos_SendFrame", value.toString());
            }

            if ((qosInfo.getRecvFramRate() > frameRateBounds[i]) && (qosInfo.getRecvFramRate() <= frameRateBounds[i + 1])) {
                value = new StringBuffer();
                value.append("(");
                value.append(String.valueOf(frameRateBounds[i]));
                value.append(",");
                value.append(String.valueOf(frameRateBounds[i + 1]));
                value.append("](fps)");
                result.put("VideoCallQos_RecvFrame", value.toString());
            }
        }

        for (i = 0; i < bitrateSise - 1; i++) {
            if ((qosInfo.getSendBitRate() / 1024 > bitRateBounds[i]) &&
                (qosInfo.getSendBitRate() / 1024 <= bitRateBounds[i + 1])) {
                value = new StringBuffer();
                value.append("(");
                value.append(String.valueOf(bitRateBounds[i]));
                value.append(",");
                value.append(String.valueOf(bitRateBounds[i + 1]));
                value.append("](kbps)");
                result.put("VideoCallQos_SendBirate", value.toString());
            }

            if ((qosInfo.getRecvBitRate() / 1024 > bitRateBounds[i]) &&
                (qosInfo.getRecvBitRate() / 1024 <= bitRateBounds[i + 1])) {
                value = new StringBuffer();
                value.append("(");
                value.append(String.valueOf(bitRateBounds[i]));
                value.append(",");
                value.append(String.valueOf(bitRateBounds[i + 1]));
                value.append("](kbps)");
                result.put("VideoCallQos_RecvBirate", value.toString());
            }
        }

        // The video value is passed as the audio QoS argument so that its delay can be bucketed
        // too.
        HashMap audioMap = getAudioQosStats(qosInfo);
        // Because all four video keys are always filled, the whole result becomes null exactly
        // when the audio delay gets no label, for example when the delay is 0.
        if ((audioMap != null && !audioMap.isEmpty()) && (result != null && !result.isEmpty())) {
            result.putAll(audioMap);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Sends the elapsed time since the matching start call under the event chosen there, keyed by
     * page name.
     */
    public static void reportPageSwitchTime(Context context) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        long duration = System.currentTimeMillis() - pageSwitchStartTime;
        String value = durationBucketLabel(duration);

        HashMap metrics = new HashMap();
        metrics.put(pageName, value);

        AnalysisApi.sendAnalysisEvent(context, pageSwitchEventName, metrics);
        // Clearing the page makes a second report without a new start call return early instead of
        // sending a stale duration.
        pageName = null;
    }

    /**
     * Handles status 1 (success) and status 2 (failure); any other status only clears the
     * duplicate-failure memory.
     */
    public static void reportLoginResult(Context context, int status, int reason_id, int internal_reason_id) {
        String value = null;
        String event = null;
        String domain_name;
        if (status == 1) {
            domain_name = SysApi.getDMConfig("./3GPP_IMS/RCS/Home_network_domain_name");
            LogApi.d("ACT_AnalysisBase", "Login_Success domain_name:" + domain_name);

            // The analysis configuration follows the home network domain read from
            // device-management config; any other domain, including null, selects no
            // configuration.
            if ("hosting.example".equals(domain_name)) {
                AnalysisApi.chooseAnalysisConf(AnalysisApi.Analysis_Supported_Type.ANALYSIS_CONFIG_DOMESTIC_TYPE);
            }
            else {
                AnalysisApi.chooseAnalysisConf(AnalysisApi.Analysis_Supported_Type.ANALYSIS_CONFIG_NONE);
            }
            reportUiEvent(context, "Login_Success");
            lastLoginError = -1;
        } else if (status == 2) {
            domain_name = SysApi.getDMConfig("./3GPP_IMS/RCS/Home_network_domain_name");
            LogApi.d("ACT_AnalysisBase", "Login_Fail domain_name:" + domain_name);
            if ("hosting.example".equals(domain_name)) {
                AnalysisApi.chooseAnalysisConf(AnalysisApi.Analysis_Supported_Type.ANALYSIS_CONFIG_DOMESTIC_TYPE);
            }
            else {
                AnalysisApi.chooseAnalysisConf(AnalysisApi.Analysis_Supported_Type.ANALYSIS_CONFIG_NONE);
            }

            // A repeated failure with the same reason is reported only once.
            if (reason_id == 2 && lastLoginError == internal_reason_id) {
                // The configuration choice above has already run before this early return.
                return;
            } else if (reason_id == 2 && lastLoginError != internal_reason_id) {
                // Remembers this reason, so an identical reason_id 2 failure next time is
                // suppressed; for example, two failures with internal reason 1 send
                // "Login_Fail_Connect_Err" only once.
                lastLoginError = internal_reason_id;
            } else {
                // Any other reason_id clears the memory, so the next reason_id 2 failure is
                // reported again.
                lastLoginError = -1;
            }
            // Internal reasons not listed leave value null, so no event is sent, although
            // lastLoginError has already been updated above.
            switch (internal_reason_id) {
                case 3:
                    value = "_Wrong_Local_Time";
                    break;
                case 0:
                    value = "_Auth_Failed";
                    break;
                case 2:
                    value = "_Server_Busy";
                    break;
                case 6:
                    value = "_Unknown";
                    break;
                case 1:
                    value = "_Connect_Err";
                    break;
                case 26:
                    value = "_Accesstoken_Invalid";
                    break;
                case 27:
                    value = "_Accesstoken_Expired";
                    break;
                case 28:
                    value = "_Appkey_Invalid";
                    break;
                case 14:
                    value = "_Unreg_User";
                    break;
                case 8:
                    value = "_User_Cancel";
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(value)) {
                event = "Login_Fail".concat(value);
                reportUiEvent(context, event);
            }
        } else {
            lastLoginError = -1;
        }
    }

    /**
     * Sends a caller-supplied result string under the success-rate metric for the chat type; a
     * null result, an unmapped message type, or a chat type other than 1 or 2 sends nothing.
     */
    public static void reportMessageEvent(Context context, int ChatType, int msgType, String sendResult) {
        String event;
        String metric;
        if (sendResult != null) {
            event = getMessageEventName(msgType);
            metric = getSendRateKey(ChatType);
            if (event != null && metric != null) {
                HashMap metrics = new HashMap();
                metrics.put(metric, sendResult);
                AnalysisApi.sendAnalysisEvent(context, event, metrics);
            }
        }
    }

    /**
     * Reports ring time for a session that markCallStart recorded; sessions that were never marked
     * are ignored.
     */
    public static void reportCallRingEnd(Context context, CallSession callSession) {
        if (callSession == null) {
            return;
        }
        long id = callSession.getSessionId();

        if (callStartTimes.get(id) != null) {
            long startTime = (Long) callStartTimes.get(id);
            long endTimne = System.currentTimeMillis();
            long useTime = endTimne - startTime;
            // Clears every stored start time, not only this session's entry.
            callStartTimes.clear();
            LogApi.d("ACT_AnalysisBase", " CallRingEnd id :" + id + " startTime:" + startTime
                    + " endTime:" + endTimne + " useTime :" + useTime);

            String[] callEventStrings = getCallEventNames(callSession.getType());
            LogApi.d("ACT_AnalysisBase", " callEventStrings.length = " + callEventStrings.length);
            // getCallEventNames always returns two entries; index 0 is null for call types other
            // than 0 and 1.
            if (callEventStrings.length >= 2) {
                String event = callEventStrings[0];
                String metric = callEventStrings[1];
                // Elapsed milliseconds are narrowed to int before bucketing; for example, 4500
                // gives "(4000,6000](ms)".
                String value = getCallDurationLabel((int) useTime);
                HashMap metrics = new HashMap();
                metrics.put(metric, value);
                AnalysisApi.sendAnalysisEvent(context, event, metrics);
            }
        }
    }

    /**
     * The call type selects the event tag and metric names. Mode 4 reports the answer metric. Mode
     * 3 reports the ring metric and ring time, but only when reason is 1.
     */
    public static void reportCallAnswer(Context context, CallSession callSession, int mode, int reason) {
        String eventTag = null;
        String ringMetric = null;
        String metric = null;

        int type = callSession.getType();
        if (type == 0) {
            eventTag = "UI_ACa";
            ringMetric = "AudioCall_Ring";
            metric = "AudioCall_Answer";

        } else if (type == 1){            
        	eventTag = "UI_VCa";
            ringMetric = "VideoCall_Ring";
            metric = "VideoCall_Answer";
        } else {
        	eventTag = null;
            ringMetric = null;
        }

        HashMap metrics = new HashMap();

        if (mode == 4) {
            metrics.put("SuccessRate", metric);
            AnalysisApi.sendAnalysisEvent(context, eventTag, metrics);
        } else if (mode == 3) {
            metrics.put("SuccessRate", ringMetric);

            // Ring time is reported after the ring event, through reportCallRingEnd, which needs
            // an earlier markCallStart for this session.
            if (reason == 1) {
                AnalysisApi.sendAnalysisEvent(context, eventTag, metrics);
                reportCallRingEnd(context, callSession);
            }
        }
    }

    /**
     * Turns a final message status into a success-rate event and, first, the timing event from
     * reportMessageEnd.
     */
    public static void reportMessageSendResult(Context context, Message message) {

        String event = getMessageEventName(message.getType());
        String metric = getSendRateKey(message.getChatType());

        String value = null;

        // Status 16 counts as success; status 64 counts as failure only for sent messages. A
        // received failed message and any other status return here, before reportMessageEnd runs.
        switch (message.getStatus()) {
            case 64:
                if (message.isSender()) {
                    value = "Send_Failed";
                } else {
                    return;
                }
                break;
            case 16:
                value = "Send_Success";
                break;
            default:
                return;
        }
        // Called before the success-rate event, so for single chats the timing event goes out
        // first and the start entry is removed.
        reportMessageEnd(context, message);

        if (event != null && value != null && metric != null) {
            HashMap metrics = new HashMap();
            metrics.put(metric, value);
            AnalysisApi.sendAnalysisEvent(context, event, metrics);
        }
    }

    /**
     * Every UI event goes under the single event name "UI_L", with the identity as the
     * "SuccessRate" value.
     */
    public static void reportUiEvent(Context context, String identity) {
        if (identity != null) {
            HashMap params = new HashMap();
            params.put("SuccessRate", identity);
            AnalysisApi.sendAnalysisEvent(context, "UI_L", params);
        }
    }

    public static void reportClickCountOne(Context context, String metric, String value) {
        reportEventPair(context, "User_ClickCount_1", metric, value);
    }

    public static void reportClickCountTwo(Context context, String metric, String value) {
        reportEventPair(context, "User_ClickCount_2", metric, value);
    }

    /**
     * Sends one metric/value pair; a null context, param or value drops the event silently.
     */
    private static void reportEventPair(Context context, String event, String param, String value) {
        if (context == null || param == null || value == null) {
            return;
        }
        HashMap metrics = new HashMap();
        metrics.put(param, value);
        AnalysisApi.sendAnalysisEvent(context, event, metrics);
    }

    public static void reportCallEvent(Context context, final boolean mode, String value) {
        String eventTag = null;

        if (value != null) {
            // true selects the video-call tag and false selects the audio-call tag.
            eventTag = (true == mode) ? "UI_VCa" : "UI_ACa";
            if (eventTag != null && value != null) {
                if (eventTag == "Send_Count") {

                    HashMap metrics = new HashMap();
                    metrics.put("SuccessRate", "Send_Count");
                    AnalysisApi.sendAnalysisEvent(context, eventTag, metrics);
                }

                HashMap metrics = new HashMap();
                metrics.put("SuccessRate", value);
                AnalysisApi.sendAnalysisEvent(context, eventTag, metrics);
            }
        }
    }

    /**
     * Only the first mark for a session id is kept, so calling this again does not restart the
     * ring timer.
     */
    public static void markCallStart(CallSession callSession) {
        if (callSession == null) {
            return;
        }
        long id = callSession.getSessionId();
        if (callStartTimes.get(id) == null) {
            long currentTime = System.currentTimeMillis();

            callStartTimes.put(id, currentTime);
            LogApi.d("ACT_AnalysisBase", " CallStart id :" + id + " currentTime:" + currentTime);
        }
    }

    /**
     * Only single chats (chat type 1) are timed; as with calls, the first start time for a key id
     * wins.
     */
    public static void markImStart(Message message) {
        if (message == null) {
            return;
        }

        if (message.getChatType() == 1) {
            long id = message.getKeyId();

            if (imStartTimes.get(id) == null) {
                long currentTime = System.currentTimeMillis();
                imStartTimes.put(id, currentTime);
                LogApi.d("ACT_AnalysisBase", " IMStart id :" + id + " currentTime:" + currentTime);
            }
        }
    }

    /**
     * First start variant: it resets the timer and makes reportPageSwitchTime use the "_1" event
     * name.
     */
    public static void startPageSwitchFirst(String page) {
        pageSwitchStartTime = System.currentTimeMillis();
        pageName = page;
        pageSwitchEventName = "UI_PageSwitchTime_1";

    }

    /**
     * Second start variant, identical except that the report uses the "_2" event name.
     */
    public static void startPageSwitchSecond(String page) {
        pageSwitchStartTime = System.currentTimeMillis();
        pageName = page;
        pageSwitchEventName = "UI_PageSwitchTime_2";

    }

    /**
     * Index 0 holds the event tag by call type and index 1 holds the fixed ring metric name.
     */
    private static String[] getCallEventNames(int callType) {
        String[] names = new String[2];

        if (callType == 0) {
            names[0] = "UI_ACa";
        } else if (callType == 1) {
            names[0] = "UI_VCa";
        }
        names[1] = "Ring_Time";

        return names;
    }

    /**
     * Maps a message type to its event name; unlisted types give null, which callers treat as "do
     * not report".
     */
    private static String getMessageEventName(int messageType) {
        String eventName = null;
        switch (messageType) {
            case 1:
                eventName = "UI_ITe";
                break;
            case 8:
                eventName = "UI_IVC";
                break;
            case 3:
                eventName = "UI_ILo";
                break;
            case 6:
                eventName = "UI_IPT";
                break;
            case 5:
                eventName = "UI_IPi";
                break;
            case 4:
                eventName = "UI_IFi";
                break;
            case 7:
                eventName = "UI_IVi";
                break;
            default:
                break;
        }
        return eventName;
    }

    /**
     * The meaning of delay depends on the type: send ms for type 1, KB/s for types 4 to 7, and
     * send ms for types 3 and 8. For example, type 1 with 350 gives "(200,400](ms)" and type 1
     * with 1600 gives ">1500(ms)".
     */
    private static String getDelayBucketLabel(int delay, int messageType) {
        StringBuffer value = null;

        switch (messageType) {
            case 1:
                int size = sendDelayBounds.length;
                if (delay > sendDelayBounds[size - 1]) {
                    return new StringBuffer().append(">").append(String.valueOf(sendDelayBounds[size - 1]))
                            .append("(ms)").toString();
                }

                for (int i = 0; i < size - 1; i++) {
                    if (delay > sendDelayBounds[i] && delay <= sendDelayBounds[i + 1]) {
                        value = new StringBuffer();
                        value.append("(");
                        value.append(String.valueOf(sendDelayBounds[i]));
                        value.append(",");
                        value.append(String.valueOf(sendDelayBounds[i + 1]));
                        value.append("](ms)");
                        break;
                    }
                }
                break;
            case 5:
            case 4:
            case 7:
            case 6:
                int size1 = transferSpeedBounds.length;
                // A file sent at 2000 KB/s exceeds 130 and gives ">130(KB/S)".
                if (delay > 0 && delay > transferSpeedBounds[size1 - 1]) {
                    return new StringBuffer().append(">").append(String.valueOf(transferSpeedBounds[size1 - 1]))
                            .append("(KB/S)").toString();
                }
                for (int j = 0; j < size1 - 1; j++) {
                    if (delay > transferSpeedBounds[j] && delay <= transferSpeedBounds[j + 1]) {
                        value = new StringBuffer();
                        value.append("(");
                        value.append(String.valueOf(transferSpeedBounds[j]));
                        value.append(",");
                        value.append(String.valueOf(transferSpeedBounds[j + 1]));
                        value.append("](KB/S)");
                        break;
                    }
                }
                break;
            case 3:
            case 8:
                int size3 = sendTimeBounds.length;
                if (delay > sendTimeBounds[size3 - 1]) {
                    return new StringBuffer().append(">").append(String.valueOf(sendTimeBounds[size3 - 1]))
                            .append("(ms)").toString();
                }
                for (int n = 0; n < size3 - 1; n++) {
                    if (delay > sendTimeBounds[n] && delay <= sendTimeBounds[n + 1]) {
                        value = new StringBuffer();
                        value.append("(");
                        value.append(String.valueOf(sendTimeBounds[n]));
                        value.append(",");
                        value.append(String.valueOf(sendTimeBounds[n + 1]));
                        value.append("](ms)");
                        break;
                    }
                }
                break;
            default:
                break;
        }

        // Null when the value is at or below zero or the type is unlisted, which makes
        // reportMessageEnd skip the event.
        return value != null ? value.toString() : null;
    }

    /**
     * Chat type 2 maps to the group metric and 1 to the single metric; anything else gives null
     * and suppresses the event.
     */
    private static String getSendRateKey(int chatType) {
        String metric = null;
        if (chatType == 2) {
            metric = "Group_SendSuccessRate";
        } else if (chatType == 1) {
            metric = "Single_SendSuccessRate";
        }
        return metric;
    }

    // Only about half of the calls are sampled.
    public static void reportCallQos(Context context, CallSession callSession) {
        if (callSession == null) {
            return;
        }
        // Math.abs of Integer.MIN_VALUE stays negative, but that value is even, so it also returns
        // here.
        if (Math.abs(new Random().nextInt()) % 2 == 0) {
            return;
        }

        String event = null;
        HashMap qosStats = null;
        String result = null;
        // Audio calls yield only "CallQos_Delay", so the video key lookups below miss for them.
        if (callSession.getType() == 0) {
            AudioQosInfo qosInfo = callSession.getAudioQos();
            qosStats = getAudioQosStats(qosInfo);
            event = "UI_ACa";

        } else if (callSession.getType() == 1) {
            VideoQosInfo qosInfo = callSession.getVideoQos();
            qosStats = getVideoQosStats(qosInfo);
            event = "UI_VCa";
        } else {
            return;
        }

        // Each available statistic is sent as its own event carrying a single metric, not as one
        // combined map.
        if (qosStats != null && !qosStats.isEmpty()) {
            result = (String) qosStats.get("CallQos_Delay");
            if (qosStats.get("CallQos_Delay") != null) {
                HashMap metrics = new HashMap();
                metrics.put("CallQos_Delay", result);
                AnalysisApi.sendAnalysisEvent(context, event, metrics);
            }
            result = (String) qosStats.get("VideoCallQos_SendFrame");
            if (qosStats.get("VideoCallQos_SendFrame") != null) {
                HashMap metrics = new HashMap();
                metrics.put("VideoCallQos_SendFrame", result);
                AnalysisApi.sendAnalysisEvent(context, event, metrics);
            }
            result = (String) qosStats.get("VideoCallQos_RecvFrame");
            if (qosStats.get("VideoCallQos_RecvFrame") != null) {
                HashMap metrics = new HashMap();
                metrics.put("VideoCallQos_RecvFrame", result);
                AnalysisApi.sendAnalysisEvent(context, event, metrics);
            }
            result = (String) qosStats.get("VideoCallQos_SendBirate");
            if (qosStats.get("VideoCallQos_SendBirate") != null) {
                HashMap metrics = new HashMap();
                metrics.put("VideoCallQos_SendBirate", result);
                AnalysisApi.sendAnalysisEvent(context, event, metrics);
            }
            result = (String) qosStats.get("VideoCallQos_RecvBirate");
            if (qosStats.get("VideoCallQos_RecvBirate") != null) {
                HashMap metrics = new HashMap();
                metrics.put("VideoCallQos_RecvBirate", result);
                AnalysisApi.sendAnalysisEvent(context, event, metrics);
            }
        }
    }

    /**
     * Ends a single-chat timing started by markImStart and, on success, sends the bucketed send
     * time or speed.
     */
    public static void reportMessageEnd(Context context, Message message) {
        if (message == null) {
            return;
        }

        if (message.getChatType() == 1) {
            long id = message.getKeyId();
            if (imStartTimes.get(id) != null) {
                long startTime = (Long) imStartTimes.get(id);
                long endTimne = System.currentTimeMillis();

                String value = null;
                // Statuses other than 64 and 16 keep the start entry, so a later final status is
                // still measured from the first mark.
                switch (message.getStatus()) {
                    // A failed sent message drops its start time without reporting any timing.
                    case 64:
                        if (message.isSender()) {
                            imStartTimes.remove(id);
                        }
                        break;
                    case 16:
                        imStartTimes.remove(id);
                        String event = getMessageEventName(message.getType());
                        String metric = getSendMetricKey(message.getChatType(), message.getType());

                        if (event != null && metric != null) {
                            long FileSpeed = computeTransferSpeed(message, startTime, endTimne);

                            LogApi.d("ACT_AnalysisBase", " IMOKEnd id :" + id + " startTime:"
                                    + startTime + " endTime:" + endTimne);
                            // Long is narrowed to int before bucketing; for file types the number
                            // is KB/s, and for the others it is elapsed ms.
                            value = getDelayBucketLabel((int) FileSpeed, message.getType());

                            if (metric != null && value != null && event != null) {
                                HashMap metrics = new HashMap();
                                metrics.put(metric, value);
                                AnalysisApi.sendAnalysisEvent(context, event, metrics);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Labels a ring time in ms; for example, 15000 gives ">12000(ms)", and 0 or less gives null.
     */
    private static String getCallDurationLabel(int duration) {
        StringBuffer value = null;
        int size = callDurationBounds.length;
        String useTime = null;
        if (duration > callDurationBounds[size - 1]) {
            useTime = new StringBuffer().append(">").append(String.valueOf(callDurationBounds[size - 1]))
                    .append("(ms)").toString();
        } else {
            for (int i = 0; i < size - 1; i++) {
                if (duration > callDurationBounds[i] && duration <= callDurationBounds[i + 1]) {
                    value = new StringBuffer();
                    value.append("(");
                    value.append(String.valueOf(callDurationBounds[i]));
                    value.append(",");
                    value.append(String.valueOf(callDurationBounds[i + 1]));
                    value.append("](ms)");
                    break;
                }
            }
            if (value != null) {
                useTime = value.toString();
            }
        }
        return useTime;
    }
}
