/*
 * Exposes a static call-control API in which each method forwards to the package's _CallApi helper
 * or straight to SciCall and SciCfg, with most state-changing calls logged through SciLog first.
 * The constants define the vocabulary those calls share: config major and minor keys, custom
 * config names, event and parameter names, video sizes and bit rates, and diagnosis and
 * supplementary-service codes. setConfig/getConfig and setCustomCfg/getCustomCfg keep a few
 * settings as local flags in _CallApi or CsCallStateReceiver and pass every other key to SciCall,
 * so one flag can be reached through more than one key. init sets up _CallApi and then
 * ConferenceApi with the caller's context; the class itself holds no state beyond its log tag.
 */
package com.huawei.rcs.call;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciCall;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;

import java.util.List;

public class CallApi {

    /**
     * Resolves to "CallApi" and tags every SciLog.logApi call below; the read-only calls,
     * setConfig and the setVideoMax* setters log nothing through it, and the error paths in
     * setConfig and getCustomCfg log through LogApi under "V2OIP" instead.
     */
    private static String logTag = CallApi.class.getSimpleName();
    
    /**
     * Major keys pick which setting setConfig changes. They are not in numeric order and leave
     * gaps (0x07 to 0x0a are unused here), so treat each one as an opaque key. setConfig handles
     * nine majors itself; any other major listed here, such as CONFIG_MAJOR_ICE, reaches
     * SciCall.setCfgValue along with its minor.
     */
    public static final int CONFIG_MAJOR_TYPE_ARS_ENABLE                   = 0x00;
    public static final int CONFIG_MAJOR_TYPE_FACT_URI                     = 0x01;
    public static final int CONFIG_MAJOR_TYPE_H264_PROFILE                 = 0x02;
    public static final int CONFIG_MAJOR_TYPE_USER_AGENT                   = 0x03;
    public static final int CONFIG_MAJOR_TYPE_VIDEO_DISPLAY_TYPE           = 0x04;
    public static final int CONFIG_MAJOR_TYPE_VIDEO_PREFER_SIZE            = 0x05;
    public static final int CONFIG_MAJOR_TYPE_SRTP                         = 0x06;
    public static final int CONFIG_MAJOR_DTMF_TYPE                         = 0x11;
    public static final int CONFIG_MAJOR_REINVITETIME                      = 0x12;
    public static final int CONFIG_MAJOR_SIPPAIPREFERRED                   = 0x13;
    public static final int CONFIG_MAJOR_LOCAL_RING_DELAY_TIME             = 0x14;
    public static final int CONFIG_MAJOR_ICE                               = 0x15;
    public static final int CONFIG_MAJOR_PREFIXNUM_FOR_SSOP                = 0x10;
    public static final int CONFIG_MAJOR_VIDEO_QUALITY                     = 0x22;
    public static final int CONFIG_MAJOR_DEVICE_NAME                       = 0x23;
    public static final int CONFIG_MAJOR_KEY_INTERVAL                      = 0x24;
    public static final int CONFIG_MAJOR_AUDIO_CODEC_PRIORITY              = 0x20;
    public static final int CONFIG_MAJOR_VIDEO_CODEC_PRIORITY              = 0x2b;
    public static final int CONFIG_MAJOR_SUPT_MULTI_CALL                   = 0x2a;
    public static final int CONFIG_MAJOR_PLAY_INCOMING_RING                = 0x2d;
    public static final int CONFIG_MAJOR_PREVIEW_BEFORE_CONNED             = 0x2c;
    public static final int CONFIG_MAJOR_PLAY_TONE                         = 0x30;
    public static final int CONFIG_MAJOR_SUPT_AUDIO_CODEC                  = 0x0b;
    public static final int CONFIG_MAJOR_SUPT_VIDEO_CODEC                  = 0x0d;
    public static final int CONFIG_MAJOR_ASSIST_VIDEO                      = 0x36;
    public static final int CONFIG_MAJOR_CALLER_ID_TYPE                    = 0x37;

    /**
     * Equals 0xffff (65535). setConfig reads minor only in its SRTP case; elsewhere it is ignored
     * or passed as is to SciCall.setCfgValue, and getConfig never reads it.
     */
    public static final int CONFIG_MINOR_TYPE_DEFAULT                      = 0xffff;

    public static final int CONFIG_MINOR_TYPE_SRTP_AUDIO                   = 0x01;
    public static final int CONFIG_MINOR_TYPE_SRTP_VIDEO                   = 0x02;
    /**
     * setConfig's SRTP case tests only the audio and video minors, so this value takes its else
     * branch, which logs and returns 1.
     */
    public static final int CONFIG_MINOR_TYPE_SRTP_ALL                     = 0x03;
    /**
     * These codec minors (0x18, 0x19) are a separate numbering from CALL_VIDEO_H264_CODEC and
     * CALL_VIDEO_H263_CODEC (0 and 1) further down, so a value from one set is not the matching
     * value in the other.
     */
    public static final int CONFIG_MINOR_VIDEO_CODEC_H263                  = 0x18;
    public static final int CONFIG_MINOR_VIDEO_CODEC_H264                  = 0x19;
    /**
     * The seven audio codec minors cover 0x0e to 0x14 with no gaps, though they are listed out of
     * numeric order.
     */
    public static final int CONFIG_MINOR_AUDIO_CODEC_AMR_WB                = 0x14;
    public static final int CONFIG_MINOR_AUDIO_CODEC_AMR                   = 0x13;
    public static final int CONFIG_MINOR_AUDIO_CODEC_G729                  = 0x12;
    public static final int CONFIG_MINOR_AUDIO_CODEC_PCMU                  = 0x10;
    public static final int CONFIG_MINOR_AUDIO_CODEC_PCMA                  = 0x11;
    public static final int CONFIG_MINOR_AUDIO_CODEC_ILBC                  = 0x0f;
    public static final int CONFIG_MINOR_AUDIO_CODEC_OPUS                  = 0x0e;
    public static final int CONFIG_MINOR_ICE_SERVER_ADDR                   = 0x34;
    public static final int CONFIG_MINOR_ICE_SERVER_PORT                   = 0x35;
    public static final int CONFIG_MINOR_ICE_FOR_CALL                      = 0x36;
    public static final int CONFIG_MINOR_ICE_CALL_TYPE                     = 0x37;
    /**
     * SSOP minors run from 0x1b to 0x33 in activate/deactivate pairs, each deactivate one above
     * its activate (CFU is 0x1d/0x1e), with voice mail last at 0x33; they are a different
     * numbering from the SSOP_CALL_* codes below, which start at 0.
     */
    public static final int CONFIG_MINOR_SSOP_ACTIVE_CW                    = 0x1b;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_CW                = 0x1c;
    public static final int CONFIG_MINOR_SSOP_ACTIVE_CFU                   = 0x1d;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_CFU               = 0x1e;
    public static final int CONFIG_MINOR_SSOP_ACTIVE_CFB                   = 0x1f;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_CFB               = 0x20;
    public static final int CONFIG_MINOR_SSOP_ACTIVE_CFNRY                 = 0x21;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_CFNRY             = 0x22;
    public static final int CONFIG_MINOR_SSOP_ACTIVE_CFNRC                 = 0x23;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_CFNRC             = 0x24;
    public static final int CONFIG_MINOR_SSOP_ACTIVE_CLIP                  = 0x25;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_CLIP              = 0x26;
    public static final int CCONFIG_MINOR_SSOP_ACTIVE_CLIR                 = 0x27;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_CLIR              = 0x28;
    public static final int CONFIG_MINOR_SSOP_ACTIVE_CFNL                  = 0x29;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_CFNL              = 0x2a;
    public static final int CONFIG_MINOR_SSOP_ACTIVE_CFNLVM                = 0x2b;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_CFNLVM            = 0x2c;
    public static final int CONFIG_MINOR_SSOP_ACTIVE_CNIR                  = 0x2d;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_CNIR              = 0x2e;
    public static final int CONFIG_MINOR_SSOP_ACTIVE_COLP                  = 0x2f;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_COLP              = 0x30;
    public static final int CONFIG_MINOR_SSOP_ACTIVE_COLR                  = 0x31;
    public static final int CONFIG_MINOR_SSOP_DEACTIVATE_COLR              = 0x32;
    public static final int CONFIG_MINOR_SSOP_VOICE_MAIL                   = 0x33;
    public static final int CONFIG_MINOR_CALL_ASSIST_VIDEO_ENABLE          = 0x5F;
    public static final int CONFIG_MINOR_CONF_ASSIST_VIDEO_ENABLE          = 0x60;
    
    /**
     * The config methods compare against "yes" with String.equals, which is case sensitive, so
     * "YES", "Yes" or "true" all read as off.
     */
    public static final String CFG_VALUE_YES    = "yes";
    public static final String CFG_VALUE_NO     = "no";
    /**
     * setCustomCfg handles five of these names itself; any other key passed there, such as
     * CFG_REJECT_WITH_486, goes on to SciCall.setCustomCfg.
     */
    public static final String CFG_REJECT_WITH_486                    = "RejectWith486";
    public static final String CFG_MONITOR_SYS_CALL_STATUS            = "MonitorSysCallStatus";
    public static final String CFG_CALL_SUPPORT_RING                  = "CallSupportRing";
    public static final String CFG_CALLLOG_INSERT_SYS_DB              = "CallLogInsertSysDB";
    public static final String CFG_WARNING_VERSION                    = "WarningVersion";
    public static final String CFG_486_WARN_CODE                      = "486WarnCode";
    public static final String CFG_486_WARNING_CONTENT                = "486Warning";
    public static final String CFG_CALL_WAKE_LOCK                     = "CallWakeLock";
    public static final String CFG_USE_SYS_CALLLOG                    = "UseSysCallLog";
    /**
     * String forms of CALLER_ID_TYPE_DEFAULT and CALLER_ID_TYPE_PAI ("0" and "1"); passed to
     * setConfig under CONFIG_MAJOR_CALLER_ID_TYPE, they take the default branch to
     * SciCall.setCfgValue.
     */
    public static final String CFG_CALLER_ID_TYPE_DEFAULT             = "0";
    public static final String CFG_CALLER_ID_TYPE_PAI                 = "1";
    /**
     * These match what Boolean.parseBoolean accepts in setConfig's SRTP case: "true" in any letter
     * case gives true, and any other text, including "yes", is passed on as false.
     */
    public static final String CFG_CALL_ENABLE_SRTP                   = "true";
    public static final String CFG_CALL_DISABLE_SRTP                  = "false";
    
    
    /**
     * Event names share the com.huawei.rcs.call prefix, but the suffix does not always repeat the
     * constant's name (EVENT_CALL_STATUS_CHANGED holds STATUS_CHANGED), so compare against the
     * constant rather than a rebuilt string.
     */
    public static final String EVENT_CALL_CONN_INFO_REPORT     = "com.huawei.rcs.call.EVENT_CALL_CONN_INFO_REPORT";
    public static final String EVENT_CALL_STATUS_CHANGED       = "com.huawei.rcs.call.STATUS_CHANGED";
    public static final String EVENT_CALL_TYPE_CHANGED         = "com.huawei.rcs.call.TYPE_CHANGED";
    public static final String EVENT_CALL_TYPE_CHANGED_CANCELED = "com.huawei.rcs.call.TYPE_CHANGE_CANCELED";
    public static final String EVENT_CALL_TYPE_CHANGED_INVITATION = "com.huawei.rcs.call.TYPE_CHANGE_INVITATION";
    public static final String EVENT_CALL_TYPE_CHANGED_REJECTED = "com.huawei.rcs.call.TYPE_CHANGE_REJECTED";

    
    public static final String EVENT_CALL_UNHOLD_RESULT        = "com.huawei.rcs.call.EVENT_CALL_UNHOLD_RESULT";
    
    public static final String EVENT_VIDEO_SHARE_REQUEST_INVITATION     = "com.huawei.rcs.call.VIDEO_SHARE_REQUEST_INVITATION";
    public static final String EVENT_AUDIO_DELAY               = "com.huawei.rcs.call.AUDIO_DELAY";

    /**
     * By name, the number rises as quality falls: 0 good, 1 normal, 2 bad.
     */
    public static final int QOS_QUALITY_GOOD = 0;
    public static final int QOS_QUALITY_NORMAL = 1;
    public static final int QOS_QUALITY_BAD = 2;
    
    public static final int LONG_TIME_NORTP = 3;

    /**
     * Kept as numeric text, which setConfig's CONFIG_MAJOR_TYPE_H264_PROFILE case needs because it
     * runs Integer.parseInt, so "66" becomes 66 and "100" becomes 100; these are the H.264
     * profile_idc values for Baseline and High.
     */
    public static final String H264_PROFILE_BASELINE    = "66";
    public static final String H264_PROFILE_HIGH        = "100";
    
    /**
     * Declared as char to match the eType parameter of the setVideoMax* setters, so they can be
     * passed without a cast.
     */
    public static final char CALL_VIDEO_TYPE_MAIN       = 0x00;
    public static final char CALL_VIDEO_TYPE_ASSISTANT  = 0x01;
    
    public static final int CALL_VIDEO_H264_CODEC = 0x00;
    public static final int CALL_VIDEO_H263_CODEC = 0x01;
    
    /**
     * Sizes run from 0x00 to 0x1D with no gaps; CALL_VIDEO_SIZE_CTM and CALL_VIDEO_RESOLUTION_SIZE
     * share 0x1D, so a comparison against one also matches the other.
     */
    public static final int CALL_VIDEO_SIZE_SQCIF = 0x00;
    public static final int CALL_VIDEO_SIZE_QCIF = 0x01;
    public static final int CALL_VIDEO_SIZE_QVGA = 0x02;
    public static final int CALL_VIDEO_SIZE_525_SIF = 0x03;
    public static final int CALL_VIDEO_SIZE_CIF = 0x04;
    public static final int CALL_VIDEO_SIZE_525_HHR = 0x05;
    public static final int CALL_VIDEO_SIZE_625_HHR = 0x06;
    public static final int CALL_VIDEO_SIZE_VGA = 0x07;
    public static final int CALL_VIDEO_SIZE_525_4SIF = 0x08;
    public static final int CALL_VIDEO_SIZE_525_SD = 0x09;
    public static final int CALL_VIDEO_SIZE_4CIF = 0x0A;
    public static final int CALL_VIDEO_SIZE_625_SD = 0x0B;
    public static final int CALL_VIDEO_SIZE_SVGA = 0x0C;
    public static final int CALL_VIDEO_SIZE_XGA = 0x0D;
    public static final int CALL_VIDEO_SIZE_720P_HD = 0x0E;
    public static final int CALL_VIDEO_SIZE_4VGA = 0x0F;
    public static final int CALL_VIDEO_SIZE_SXGA = 0x10;
    public static final int CALL_VIDEO_SIZE_525_16SIF = 0x11;
    public static final int CALL_VIDEO_SIZE_16CIF = 0x12;
    public static final int CALL_VIDEO_SIZE_4SVGA = 0x13;
    public static final int CALL_VIDEO_SIZE_1080_HD = 0x14;
    public static final int CALL_VIDEO_SIZE_2K_1K = 0x15;
    public static final int CALL_VIDEO_SIZE_2K_1080 = 0x16;
    public static final int CALL_VIDEO_SIZE_4XGA = 0x17;
    public static final int CALL_VIDEO_SIZE_16VGA = 0x18;
    public static final int CALL_VIDEO_SIZE_3616_1536 = 0x19;
    public static final int CALL_VIDEO_SIZE_3672_1536 = 0x1A;
    public static final int CALL_VIDEO_SIZE_4K_2K = 0x1B;
    public static final int CALL_VIDEO_SIZE_4096_2304 = 0x1C;
    public static final int CALL_VIDEO_SIZE_CTM = 0x1D;
    public static final int CALL_VIDEO_RESOLUTION_SIZE = 0x1D;

    /**
     * Decimal kilo: 1024K is 1024 × 1000 = 1,024,000, not 1024 × 1024; declared long to fit the
     * iBitRate parameter of the setVideoMax*BitRate setters.
     */
    public static final long CALL_VIDEO_BIT_RATE_128K = 128000;
    public static final long CALL_VIDEO_BIT_RATE_384K = 384000;
    public static final long CALL_VIDEO_BIT_RATE_512K = 512000;
    public static final long CALL_VIDEO_BIT_RATE_768K = 768000;
    public static final long CALL_VIDEO_BIT_RATE_1024K = 1024000;
    
    /* call session events extern parameters */
    public static final String PARAM_CALL_SESSION = "call_session";
    
    public static final String PARAM_OLD_STATUS = "old_status";
    public static final String PARAM_NEW_STATUS = "new_status";
    public static final String PARAM_OLD_TYPE = "old_type";
    public static final String PARAM_CALL_OPERATE_RESULT = "call_operate_result";
    public static final String PARAM_NEW_TYPE = "new_type";
    public static final String PARAM_CALL_TRANSFER_RESULT = "transfer_result";
    public static final String PARAM_MEDIA_TYPE = "media_type";
    public static final String PARAM_MEDIA_ERROR_CODE = "media_errcode";
    public static final String PARAM_AUDIO_DELAY = "audio_delay";
    public static final String PARAM_MISS_CALL_CALLER = "caller";
    public static final String PARAM_MISS_CALL_TIME = "time";
    public static final String EVNET_MEDIA_ERROR = "com.huawei.rcs.call.MEDIA_ERROR";
    public static final String EVENT_MISS_CALL = "com.huawei.rcs.call.MISS_CALL";
    
    public static final int MEDIA_TYPE_AUDIO = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;
    
    public static final int CALL_OPERATE_RESULT_NORMAL = 0;
    public static final int CALL_OPERATE_RESULT_NOTAVAILABLE = 1;
    public static final int CALL_OPERATE_RESULT_BUSY = 2;
    
    public static final String EVENT_CALL_INVITATION       = "com.huawei.rcs.call.INVITATION";
    public static final String EVENT_CALL_QOS_REPORT       = "com.huawei.rcs.call.QOS_REPORT";
    
    public static final String EVENT_CALL_VIDEO_STREAM_ARRIVED  =  "com.huawei.rcs.call.VIDEO_STREAM_ARRIVED";
    public static final String EVENT_CALL_VIDEO_NET_STATUS_CHANGE  =  "com.huawei.rcs.call.VIDEO_NET_STATUS_CHANGE";
    public static final String EVENT_CALL_VIDEO_FIRST_FRAME_ARRIVED = "com.huawei.rcs.call.VIDEO_FIRST_FRAME_ARRIVED";
    
    public static final String EVENT_CALL_CONFERENCE_ENTERED = "com.huawei.rcs.call.CONFERENCE_ENTERED";
    
    public static final String EVENT_CALL_DIAGNOSES_REPORT  =  "com.huawei.rcs.call.EVENT_CALL_DIAGNOSES_REPORT";
    
    public static final String PARAM_CALL_NET_STATUS = "net_status";
    
    public static final String EVENT_CALL_ADDASSITANT       = "com.huawei.rcs.call.EVENT_CALL_ADDASSITANT";
    public static final String EVENT_CALL_RMVASSITANT       = "com.huawei.rcs.call.EVENT_CALL_RMVASSITANT";
    
    public static final String PARAM_CALL_QOS = "call_qos";

    public static final String PARAM_CALL_INFO_BODY_TYPE = "call_info_body_type";
    public static final String PARAM_CALL_INFO_BODY_MINOR_TYPE = "call_info_body_minor_type";
    public static final String PARAM_CALL_INFO_BODY = "call_info_body";
    public static final String PARAM_CALL_DIAGNOSES_RESULT = "call_diagnoses_result";
    public static final String PARAM_CALL_DIAGNOSES_SRC = "call_diagnoses_src";
    
    public static final String EVENT_CALL_CAMERA_STARTED = "com.huawei.rcs.call.CAMERA_STARTED";
    public static final String EVENT_CALL_CAMERA_OPENED = "com.huawei.rcs.call.CAMERA_OPENED";
    public static final String EVENT_CALL_CAMERA_SWITCHED = "com.huawei.rcs.call.CAMERA_SWITCHED";
    
    
    public static final String EVENT_CALL_TRANSFER_RESULT = "com.huawei.rcs.call.EVENT_CALL_TRANSFER_RESULT";
    
    public static final String EVENT_CALL_TRANSFER_TERMED = "com.huawei.rcs.call.EVENT_CALL_TRANSFER_TERMED";
    
    public static final String EVENT_CALL_HOLD_RESULT = "com.huawei.rcs.call.EVENT_CALL_HOLD_RESULT";
    
    /**
     * Starts at 1, unlike most codes here, so a zero value matches neither format.
     */
    public static final int URI_FORMAT_SIP = 1;
    public static final int URI_FORMAT_TEL = 2;
    
    public static final int CALL_DIAGNOSES_RESULT_OK = 0;
    public static final int CALL_DIAGNOSES_RESULT_INACTIVE = 1;
    public static final int CALL_DIAGNOSES_RESULT_INTERMITTENCE = 2;
    public static final int CALL_DIAGNOSES_RESULT_LOW_VOLUME = 3;
    public static final int CALL_DIAGNOSES_RESULT_WITH_ECHO = 4;
    public static final int CALL_DIAGNOSES_RESULT_WITH_NOISE = 5;
    
    /**
     * Source codes form one numbering: 0 to 10 are INACTIVE causes, 11 to 14 are INTERMITTENCE
     * causes, and SRC_NONE is 0x0F = 15, one past the last, so no two share a value.
     */
    public static final int CALL_DIAGNOSES_SRC_NONE = 0x0F;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_CAPTURE_NO_RUNNING = 0;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_RENDER_NO_RUNNING = 1;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_NO_PACKET_RX = 2;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_MASS_LOSS = 3;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_SRTP_UNPACK = 4;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_MULTI_STREAM = 5;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_PT_NOT_SUPPORT = 6;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_DECODE_EXCEPTION = 7;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_PACKET_EXCEPTION = 8;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_JB_DISCARD = 9;
    public static final int CALL_DIAGNOSES_INACTIVE_SRC_SIGNAL_MUTE = 10;
    public static final int CALL_DIAGNOSES_INTERMITTENCE_SRC_LOSS_PACKET = 11;
    public static final int CALL_DIAGNOSES_INTERMITTENCE_SRC_DISCARD_PACKET = 12;
    public static final int CALL_DIAGNOSES_INTERMITTENCE_SRC_RENDER_BLOCK = 13;
    public static final int CALL_DIAGNOSES_INTERMITTENCE_SRC_SIGNAL_INTERMITTENCE = 14;
    
    /**
     * Codes 0 to 9 run in active/deactive pairs, then jump to 16 and 17 for CLIR, leaving 10 to 15
     * unused here.
     */
    public static final int SSOP_CALL_ACTIVE_CW = 0;
    public static final int SSOP_CALL_DEACTIVE_CW = 1;
    public static final int SSOP_CALL_ACTIVE_CFU = 2;
    public static final int SSOP_CALL_DEACTIVE_CFU = 3;
    public static final int SSOP_CALL_ACTIVE_CFB = 4;
    public static final int SSOP_CALL_DEACTIVE_CFB = 5;
    public static final int SSOP_CALL_ACTIVE_CFNRY = 6;
    public static final int SSOP_CALL_DEACTIVE_CFNRY = 7;
    public static final int SSOP_CALL_ACTIVE_CFNRC = 8;
    public static final int SSOP_CALL_DEACTIVE_CFNRC = 9;
    public static final int SSOP_CALL_ACTIVE_CLIR = 16;
    public static final int SSOP_CALL_DEACTIVE_CLIR = 17;

    public static final int AUDIO_ROUTE_EARPHONE = 0;
    public static final int AUDIO_ROUTE_HANDFREE = 1;
    public static final int AUDIO_ROUTE_BLUETOOTH = 2;
    public static final int AUDIO_ROUTE_DEFAULT = 3;

    public static final int  CALLER_ID_TYPE_DEFAULT = 0;
    public static final int  CALLER_ID_TYPE_PAI  = 1;
    
    /**
     * Each view factory hands the context to _CallApi and returns its SurfaceView as is. This
     * class keeps no reference to the view; the delete methods below take such views back as
     * arguments.
     */
    public static SurfaceView createLocalVideoView(Context context) {
        SciLog.logApi(logTag, "createLocalVideoView");
        return _CallApi.createLocalVideoView(context);
    }

    public static SurfaceView createRemoteVideoView(Context context) {
        SciLog.logApi(logTag, "createRemoteVideoView");
        return _CallApi.createRemoteVideoView(context);
    }

    public static SurfaceView createAssistantVideoView(Context context) {
        SciLog.logApi(logTag, "createAssistantVideoView");
        return _CallApi.createAssistantVideoView(context);
    }

    public static SurfaceView createLocalVideoRender(Context context) {
        SciLog.logApi(logTag, "createLocalVideoRender");
        return _CallApi.createLocalVideoRender(context);
    }

    public static void deleteLocalVideoView(SurfaceView videoView) {
        SciLog.logApi(logTag, "deleteLocalVideoView");
        _CallApi.deleteLocalVideoView(videoView);
    }

    public static void deleteRemoteVideoView(SurfaceView videoView) {
        SciLog.logApi(logTag, "deleteRemoteVideoView");
        _CallApi.deleteRemoteVideoView(videoView);
    }

    public static void deleteLocalVideoRender(SurfaceView videoView) {
        SciLog.logApi(logTag, "deleteLocalVideoRender");
        _CallApi.deleteLocalVideoRender(videoView);
    }

    public static void switchCamera() {
        SciLog.logApi(logTag, "switchCamera");
        _CallApi.switchCamera();
    }
    
    /**
     * Switch the camera to the specified
     * @param cameraId
     */
    public static void switchCameraTo(int cameraId) {
        SciLog.logApi(logTag, "switchCameraTo camera: " + cameraId);
        _CallApi.switchCameraTo(cameraId);
    }
    
    /**
     * Switch the speaker to the specified
     * @param speaker
     */
    public static void switchSpeakerTo(int speaker) {
        SciLog.logApi(logTag, "switchSpeakerTo speaker:" + speaker);
        _CallApi.switchSpeakerTo(speaker);
    }
    
    /**
     * Get the rotate of the specified camera
     * @param cameraId
     */
    public static int getCameraRotateByCameraId(int cameraId) {
        // Forwards to _CallApi.getCameraRotateById and, like the other getters, logs nothing and
        // returns the value unchanged.
        return _CallApi.getCameraRotateById(cameraId);
    }
    
    /**
     * Get the camera's rotate for video encoding
     */
    public static int getCameraRotate() {
        return _CallApi.getCameraRotate();
    }
    
    /**
     * Set the camera's rotate for video encoding
     */
    public static int setCameraRotate(int iRotate) {
        SciLog.logApi(logTag, "setCameraRotate iRotate:" + iRotate);
        // Camera rotation is set through _CallApi, while render rotation in setVideoRenderRotate
        // goes straight to SciCall; each returns its own callee's status.
        return _CallApi.setCameraRotate(iRotate);
    }

    /**
     * Set the video renderer's rotate for video rendering
     */
    public static int setVideoRenderRotate(int iRotate) {
        SciLog.logApi(logTag, "setVideoRenderRotate iRotate:" + iRotate);
        return SciCall.setVideoRenderRotate(iRotate);
    }

    public static void switchSpeaker() {
        SciLog.logApi(logTag, "switchSpeaker");
        _CallApi.switchSpeaker();
    }

    public static CallSession initiateAudioCall(String peerUri) {
        // The peer URI is written to the log verbatim before forwarding, and the method returns
        // whatever CallSession _CallApi returns.
        SciLog.logApi(logTag, "initiateAudioCall number: " + peerUri);
        return _CallApi.initiateAudioCall(peerUri);
    }
    
    /**
     * Send extern parameter to the call.
     * 
     * @param peerUri
     * @param intent
     */
    public static CallSession initiateAudioCallWithExtParas(String peerUri, Intent intent) {
        SciLog.logApi(logTag, "initiateAudioCallWithExtParas number: " + peerUri);
        // The intent is handed to _CallApi as is; this class reads none of its extras.
        return _CallApi.initiateAudioCallWithExtParas(peerUri, intent);
    }
    
    public static final String EN_CALL_AUDIO_EXTPARAS_URI_FORMAT   = "com.huawei.rcs.call.uri_format";

    public static CallSession initiateSsopCall(int ssopCode, String number) {
        SciLog.logApi(logTag, "initiateSsopCall ssopType: " + ssopCode + " forwardNumber" + number);
        // Both the SSOP code and the number are logged before forwarding; getSSOpNumberByType
        // below reads from SciCall.getSSOpNumber rather than _CallApi.
        return _CallApi.initiateSsopCall(ssopCode, number);
    }

    public static String getSSOpNumberByType(int type) {
        return SciCall.getSSOpNumber(type);
    }

    public static CallSession initiateVideoCall(String peerUri) {
        SciLog.logApi(logTag, "initiateVideoCall number: " + peerUri);
        // Forwards to initiateVideoCallX, not to a method named initiateVideoCall.
        return _CallApi.initiateVideoCallX(peerUri);
    }

    public static CallSession getForegroudCallSession() {
        // Passes _CallApi.getFgCallSession's result through without any checks.
        return _CallApi.getFgCallSession();
    }

    public static List getCallSessionList() {
        // Raw List type, so elements come back as Object and the caller must cast them.
        return _CallApi.getCallSessionList();
    }

    public static CallSession getCallSessionById(long sessionId) {
        return _CallApi.getCallSessionById(sessionId);
    }

    public static int startMediaRec(String music) {
        SciLog.logApi(logTag, "startMediaRec");
        // The codec name is fixed to "G729" here; this method gives callers no way to choose
        // another.
        return _CallApi.startMediaRecMic(music, "G729");
    }

    public static int stopMediaRec() {
        SciLog.logApi(logTag, "stopMediaRec");
        return _CallApi.stopMediaRecMic();
    }

    public static int startMediaPlay(String music) {
        SciLog.logApi(logTag, "startMediaPlay");
        return _CallApi.startMediaPlay(music);
    }

    public static int stopMediaPlay() {
        SciLog.logApi(logTag, "stopMediaPlay");
        return _CallApi.stopMediaPlay();
    }

    public static int getCameraCount() {
        return _CallApi.getCameraCount();
    }

    public static int getCamera() {
        return _CallApi.getCamera();
    }

    public static CallSession initiateVideoShare(String peerUrl) {
        SciLog.logApi(logTag, "initiateVideoShare number: " + peerUrl);
        return _CallApi.initiateVideoShare(peerUrl);
    }
    
    public static CallSession initiateVideoShareReq(String peerUrl) {
        SciLog.logApi(logTag, "initiateVideoShareReq number: " + peerUrl);
        return _CallApi.initiateVideoShareReq(peerUrl);
    }
    
    public static int getVoiceDelay() {
        return SciCall.getVoiceDelay();
    }

    public static int setVoiceDelay(int iTime) {
        SciLog.logApi(logTag, "setVoiceDelay:" + iTime);
        return SciCall.setVoiceDelay(iTime);
    }

    public static int getVideoLevel() {
        // The video level is held as SciCall's video config set; setVideoLevel writes it and
        // returns nothing, unlike setVoiceDelay, which returns SciCall's status.
        return SciCall.getVideoConfigSet();
    }

    public static void setVideoLevel(int iVideoLevel) {
        SciLog.logApi(logTag, "setVideoLevel iVideoLevel:" + iVideoLevel);
        SciCall.setVideoConfigSet(iVideoLevel);
    }

    public static int setVideoMaxSendFrameRate(char eType, long iFrameRate) {
        // Each setVideoMax* setter takes a char eType, which the CALL_VIDEO_TYPE_* constants
        // match, plus a long limit; the getters below take no type argument and return an int.
        return SciCall.setVideoMaxSendFrameRate(eType, iFrameRate);
    }

    public static int setVideoMaxSendBitRate(char eType, long iBitRate) {
        // The CALL_VIDEO_BIT_RATE_* constants are longs that fit iBitRate directly; for example,
        // CALL_VIDEO_BIT_RATE_512K passes 512000.
        return SciCall.setVideoMaxSendBitRate(eType, iBitRate);
    }

    public static int setVideoMaxSendSize(char eType, long iCodecSize) {
        // iCodecSize is a long, so an int CALL_VIDEO_SIZE_* code passed here widens without a
        // cast, for example 0x0E becomes 14L.
        return SciCall.setVideoMaxSendSize(eType, iCodecSize);
    }

    public static int setVideoMaxRecvFrameRate(char eType, long iFrameRate) {
        return SciCall.setVideoMaxRecvFrameRate(eType, iFrameRate);
    }

    public static int setVideoMaxRecvBitRate(char eType, long iBitRate) {
        return SciCall.setVideoMaxRecvBitRate(eType, iBitRate);
    }

    public static int setVideoMaxRecvSize(char eType, long iCodecSize) {
        return SciCall.setVideoMaxRecvSize(eType, iCodecSize);
    }

    public static int getVideoMaxSendFrameRate() {
        return SciCall.getVideoMaxSendFrameRate();
    }

    public static int getVideoMaxSendBitRate() {
        return SciCall.getVideoMaxSendBitRate();
    }


    public static int getVideoMaxSendSize() {
        return SciCall.getVideoMaxSendSize();
    }

    public static int getVideoMaxRecvFrameRate() {
        return SciCall.getVideoMaxRecvFrameRate();
    }

    public static int getVideoMaxRecvBitRate() {
        return SciCall.getVideoMaxRecvBitRate();
    }

    public static int getVideoMaxRecvSize() {
        return SciCall.getVideoMaxRecvSize();
    }

    /**
     * Returns 1 when value is null or the SRTP minor is not audio or video, 0 for the two tone
     * flags, and otherwise the status from the SciCall or SciCfg setter. Seven majors parse or
     * pass value to a dedicated setter, and anything else goes to SciCall.setCfgValue with major
     * and minor untouched.
     */
    public static int setConfig(int major, int minor, String value) {
        // Starts at 1, so the early null return and the unmatched SRTP minor both return 1 without
        // any further assignment.
        int iRet = 1;
        // A null value returns before the switch, so no case below reaches value.equals or a parse
        // call with null.
        if (value == null) {
            return iRet;
        }
        
        switch (major) {
            case CallApi.CONFIG_MAJOR_PLAY_TONE:
                // Any value other than exactly "yes" turns this flag off. setCustomCfg writes the
                // same flag for CFG_CALL_SUPPORT_RING, so either key changes what both getConfig
                // and getCustomCfg report.
                _CallApi.setIsPlayTone(value.equals(CallApi.CFG_VALUE_YES));
                iRet = 0;
                break;
                
            case CallApi.CONFIG_MAJOR_PLAY_INCOMING_RING:
                _CallApi.setIsPlayIncomingRing(value.equals(CallApi.CFG_VALUE_YES));
                iRet = 0;
                break;
                
            case CallApi.CONFIG_MAJOR_TYPE_ARS_ENABLE:
                // Integer.parseInt throws NumberFormatException for non-numeric text such as
                // "yes". It is not caught here and reaches the caller, and the same holds for the
                // other parse cases.
                iRet = SciCall.setArsEnable(Integer.parseInt(value));
                break;
                
            case CallApi.CONFIG_MAJOR_TYPE_USER_AGENT:
                iRet = SciCfg.setUserAgent(value);
                break;
                
            case CallApi.CONFIG_MAJOR_TYPE_VIDEO_PREFER_SIZE:
                iRet = SciCall.setVideoPreferSize(Integer.parseInt(value));
                break;
                
            case CallApi.CONFIG_MAJOR_TYPE_VIDEO_DISPLAY_TYPE:
                iRet = SciCall.setVideoDisplayType(Integer.parseInt(value));
                break;
                
            case CallApi.CONFIG_MAJOR_TYPE_FACT_URI:
                iRet = SciCall.setCallFactUri(value);
                break;
                
            case CallApi.CONFIG_MAJOR_TYPE_SRTP:
            	// Only minor picks the stream here; value "true" in any case passes true, and
            	// anything else passes false.
            	if(minor == CallApi.CONFIG_MINOR_TYPE_SRTP_AUDIO){
            		iRet = SciCall.setSrtpAudio(Boolean.parseBoolean(value));
            	}else if(minor == CallApi.CONFIG_MINOR_TYPE_SRTP_VIDEO){
            		iRet = SciCall.setSrtpVideo(Boolean.parseBoolean(value));
            	}else{
            		// iRet stays 1 on this path, so the caller gets 1 and neither stream setter
            		// runs.
            		LogApi.e("V2OIP", "CallApi setConfig minor type is incorrect!");
            	}
                break;

            case CallApi.CONFIG_MAJOR_TYPE_H264_PROFILE:
                iRet = SciCall.setH264Profile(Integer.parseInt(value));   
                break;
                
            default:
                // Forwarded with minor untouched, and the result is whatever SciCall.setCfgValue
                // returns.
                iRet = SciCall.setCfgValue(major, minor, value);
        }
        
        return iRet;
    }

    /**
     * Reads back only the two tone flags, as "yes" or "no"; every other major, whatever its minor,
     * returns null, including keys that setConfig forwards to SciCall.
     */
    public static String getConfig(int major, int minor) {
        String value = null;
        boolean bValue;
        
        switch (major) {
            case CallApi.CONFIG_MAJOR_PLAY_TONE:
                bValue = _CallApi.IsPlayTone();
                value = bValue ? CallApi.CFG_VALUE_YES : CallApi.CFG_VALUE_NO;
                break;
            case CallApi.CONFIG_MAJOR_PLAY_INCOMING_RING:
                bValue = _CallApi.isPlayIncomingRing();
                value = bValue ? CallApi.CFG_VALUE_YES : CallApi.CFG_VALUE_NO;
                break;
            default:
        }
        
        return value;
    }
    
    /**
     * Returns 1 for a null or empty key or value, 0 for the five locally stored keys, and
     * SciCall.setCustomCfg's result for any other key. Keys are matched in the order of the if
     * chain, exactly and case sensitively.
     */
    public static int setCustomCfg(String key, String value) {
        int ret = 0;
        // TextUtils.isEmpty treats null and "" alike, so a null value is refused here before any
        // equals call below.
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            SciLog.logApi(logTag, "setCustomCfg strName or strValue is empty");
            return 1;
        }
        
        // The full value is logged for every key that passes the emptiness check.
        SciLog.logApi(logTag, "setCustomCfg strName:" + key + " strValue:" + value);
        if (CallApi.CFG_CALLLOG_INSERT_SYS_DB.equals(key)) {
            _CallApi.setCallLogInsertSysDb(CallApi.CFG_VALUE_YES.equals(value));
        } else if (CallApi.CFG_MONITOR_SYS_CALL_STATUS.equals(key)) {
            // This flag lives in CsCallStateReceiver rather than _CallApi.
            CsCallStateReceiver.setMonitorCsCallState(CallApi.CFG_VALUE_YES.equals(value));
        } else if (CallApi.CFG_CALL_SUPPORT_RING.equals(key)) {
            // Writes the same flag as setConfig with CONFIG_MAJOR_PLAY_TONE.
            _CallApi.setIsPlayTone(CallApi.CFG_VALUE_YES.equals(value));
        } else if (CallApi.CFG_CALL_WAKE_LOCK.equals(key)) {
            _CallApi.setSupWakeLock(CallApi.CFG_VALUE_YES.equals(value));
        }else if (CallApi.CFG_USE_SYS_CALLLOG.equals(key)) {
            _CallApi.setIsUseSysCallLog(CallApi.CFG_VALUE_YES.equals(value));
            // Runs after the flag is stored, so updateCallLogUri is called with the new setting
            // already in place.
            CallLogManager.updateCallLogUri();
        } else {
            // The locally stored keys above never reach SciCall; only this branch can return a
            // value other than 0 or 1.
            ret = SciCall.setCustomCfg(key, value);
        }
        return ret;
    }
    
    /**
     * Returns null for a null or empty key, "yes" or "no" for three locally held flags, and
     * SciCall.getCustomCfg's value for any other key.
     */
    public static String getCustomCfg(String key) {
        String value = null;
        if(TextUtils.isEmpty(key)) {
            LogApi.e("V2OIP", "CallApi getCustomCfg strName is empty");
            return value;
        }
        
        if(CallApi.CFG_CALLLOG_INSERT_SYS_DB.equals(key)) {
            value = _CallApi.isCallLogInsertSysDb() ? CallApi.CFG_VALUE_YES : CallApi.CFG_VALUE_NO;
        } else if(CallApi.CFG_MONITOR_SYS_CALL_STATUS.equals(key)) {
            value = CsCallStateReceiver.isMonitorCsCallState() ? CallApi.CFG_VALUE_YES : CallApi.CFG_VALUE_NO;
        } else if(CallApi.CFG_CALL_SUPPORT_RING.equals(key)) {
            value = _CallApi.IsPlayTone() ? CallApi.CFG_VALUE_YES : CallApi.CFG_VALUE_NO;
        } else {
            // Every key not matched above falls through to here, including CFG_CALL_WAKE_LOCK and
            // CFG_USE_SYS_CALLLOG.
            value = SciCall.getCustomCfg(key);
        }
        
        return value;
    }

    public static int setAssistantVideoPara(int eParaType, long iPara1, long iPara2) {
        // The int type is cast to char, which keeps only its low 16 bits: 1 stays 1, but 65537
        // (0x10001) also becomes 1, and -1 becomes 0xFFFF.
        return SciCall.setAssistantVideoPara((char) eParaType, iPara1,  iPara2);
    }
    
    public static int setAssistVideoEnable(boolean bIsEnable) {
        SciLog.logApi(logTag, "setAssistVideoEnable isEnable:" + bIsEnable);
        return  SciCall.setAssistantVideoEnable(bIsEnable); 
    }
    
    public static void init(Context context) {
        // _CallApi is initialised first and ConferenceApi second, both with the same context.
        _CallApi.initiateApi(context);
        ConferenceApi.init(context);
    }

    public static int getInputVolumeWave() {
        // Mic and speaker levels come from _CallApi.getMicLevel and getSpkLevel and are returned
        // unscaled.
        return  _CallApi.getMicLevel();
    }
    
    public static int getOutputVolumeWave() {
        return _CallApi.getSpkLevel();
    }

    public static int startVoiceGuide(String path) {
        SciLog.logApi(logTag, "startVoiceGuide");
        // Voice guide playback goes straight to SciCall rather than _CallApi; the start call
        // returns SciCall's status, while stopVoiceGuide returns nothing.
        return SciCall.startVoiceGuide(path);
    }
    
    public static void stopVoiceGuide() {
        SciLog.logApi(logTag, "stopVoiceGuide");
        SciCall.stopVoiceGuide();
    }
}
