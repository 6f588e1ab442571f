// Stands in for the native client library's calls. There is no network or peer: a call placed, or
// one the network offers (SciCallCb.callCbIncoming), is kept (type 0 audio, 1 video, 2 video share,
// 3 conference) and stays establishing until it talks; any call kept ends when it is terminated,
// which is answered through SciCallCb / SciVshrCb / SciConfCb, or when the network ends it. An
// incoming call answered is reported talking, as the network confirms the answer. A conference
// keeps the participants it is given (conf, confInvite: the numbers and the peers of the calls
// merged), each calling until the network reports it; the list is reported through
// SciConfCb.confCbConfUpdt and a participant removed through confCbPtptUpdt. Settings are kept in
// memory; the rest returns the library's success code 0.
package com.huawei.sci;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SciCall {
    public static class RECT {
        public long dwX;
        public long dwY;
        public long dwWidth;
        public long dwHeight;
    }

    public static class VIDEO_WIN {
        public RECT stRect;
    }

    private static final Map<Long, Integer> calls = new LinkedHashMap<Long, Integer>();
    private static final java.util.Set<Long> incoming = new java.util.HashSet<Long>();
    private static final java.util.Set<Long> talking = new java.util.HashSet<Long>();
    private static final Map<Long, String> peers = new HashMap<Long, String>();
    private static final Map<Long, Map<String, Long>> confs = new HashMap<Long, Map<String, Long>>();
    private static final Map<Long, java.util.List<Object[]>> ptptLists = new HashMap<Long, java.util.List<Object[]>>();
    private static final Map<String, Object> cfg = new HashMap<String, Object>();
    private static long nextId = 0;
    private static boolean csCall = false;

    private static synchronized int place(int type, String peer, long[] id) {
        id[0] = ++nextId;
        calls.put(id[0], type);
        peers.put(id[0], peer);
        return 0;
    }

    /** Adds the participants to the conference, calling, and reports its list. */
    private static int join(final long conf, long[] with, String[] uris) {
        synchronized (SciCall.class) {
            Map<String, Long> ptpts = confs.get(conf);
            if (ptpts == null) {
                ptpts = new LinkedHashMap<String, Long>();
                confs.put(conf, ptpts);
            }
            for (int i = 0; with != null && i < with.length; i++) {
                if (peers.get(with[i]) != null) {
                    ptpts.put(peers.get(with[i]), (long) SciConfCb.CONF_PTPT_STATUS_CALLING);
                }
            }
            for (int i = 0; uris != null && i < uris.length; i++) {
                ptpts.put(uris[i], (long) SciConfCb.CONF_PTPT_STATUS_CALLING);
            }
        }
        SciSys.post(new Runnable() {
            public void run() {
                long list;
                synchronized (SciCall.class) {
                    Map<String, Long> ptpts = confs.get(conf);
                    if (ptpts == null) {
                        return;
                    }
                    list = ++nextId;
                    java.util.List<Object[]> rows = new ArrayList<Object[]>();
                    for (Map.Entry<String, Long> e : ptpts.entrySet()) {
                        rows.add(new Object[] {e.getKey(), e.getValue()});
                    }
                    ptptLists.put(list, rows);
                }
                SciConfCb.confCbConfUpdt(conf, 0, list);
            }
        });
        return 0;
    }

    private static synchronized String ptptKey(long conf, String uri) {
        Map<String, Long> ptpts = confs.get(conf);
        if (ptpts != null) {
            for (String key : ptpts.keySet()) {
                if (SciCfg.compareUri(key, uri)) {
                    return key;
                }
            }
        }
        return null;
    }

    /** The network offers a call (SciCallCb.callCbIncoming). */
    static synchronized void offered(long id, int type, String peer) {
        calls.put(id, type);
        peers.put(id, peer);
        incoming.add(id);
    }

    /** The call talks (SciCallCb.callCbTalking), with or without video. */
    static synchronized void talks(long id, boolean video) {
        Integer type = calls.get(id);
        if (type != null) {
            talking.add(id);
            if (type < 2) {
                calls.put(id, video ? 1 : 0);
            }
        }
    }

    /** The call ended (SciCallCb.callCbTermed and the others), once its end is reported. */
    static synchronized void ended(long id) {
        incoming.remove(id);
        talking.remove(id);
        peers.remove(id);
        confs.remove(id);
        calls.remove(id);
    }

    private static int answer(final long id, final boolean video) {
        synchronized (SciCall.class) {
            if (!incoming.contains(id) || talking.contains(id)) {
                return 1;
            }
        }
        SciSys.post(new Runnable() {
            public void run() {
                SciCallCb.callCbTalking(id, video);
            }
        });
        return 0;
    }

    private static synchronized int set(String key, Object value) {
        cfg.put(key, value);
        return 0;
    }

    private static synchronized int get(String key) {
        Object v = cfg.get(key);
        return v == null ? 0 : ((Number) v).intValue();
    }

    public static int initial() { return 0; }
    public static int setSystemInfo(long cpuCount, long cpuFrequency, long width, long height) { return 0; }

    public static int audio(String contact, long param, long[] id) { return place(0, contact, id); }
    public static int audioWithExtParas(String contact, long param, long[] id, int extParas) { return place(0, contact, id); }
    public static int video(String contact, long param, VIDEO_WIN local, VIDEO_WIN remote, long[] id) { return place(1, contact, id); }
    public static int videoShare(String contact, int param, VIDEO_WIN local, long[] id) { return place(2, contact, id); }
    public static int videoShareReq(String contact, int param, VIDEO_WIN local, long[] id) { return place(2, contact, id); }
    public static int SSOp(int type, String param, int reserved, long[] id) { return place(0, param, id); }
    public static int quickAudioConf(String invite, String contact, String password, int param, long[] id) { return place(3, contact, id); }
    public static int quickVideoConf(String invite, String contact, String password, int param, long[] id) { return place(3, contact, id); }
    public static int conf(int param, long[] confId, long[] calls, String[] uris) {
        place(3, null, confId);
        return join(confId[0], calls, uris);
    }

    public static int term(final long id, int reason) {
        final Integer type;
        synchronized (SciCall.class) {
            type = calls.get(id);
        }
        if (type != null) {
            SciSys.post(new Runnable() {
                public void run() {
                    if (type == 2) {
                        SciVshrCb.vshrCbTermed(0, id, 0);
                    } else if (type == 3) {
                        SciConfCb.confCbTermed(id, 0, 0);
                    } else {
                        SciCallCb.callCbTermed(0, id, 0);
                    }
                    ended(id);
                }
            });
        }
        return 0;
    }

    public static synchronized int getCallCount() { return calls.size(); }
    public static synchronized long getCallId(long index) {
        return index < calls.size() ? new ArrayList<Long>(calls.keySet()).get((int) index) : 0;
    }
    public static synchronized int getCallType(long id) {
        Integer type = calls.get(id);
        return type == null ? -1 : type;
    }
    public static synchronized boolean isCaller(long id) { return calls.containsKey(id) && !incoming.contains(id); }
    public static synchronized long getFgCall() { return calls.isEmpty() ? 0 : getCallId(calls.size() - 1); }
    public static synchronized long getFgAudioCall() { return getCallType(getFgCall()) == 0 ? getFgCall() : 0; }
    public static synchronized long getFgConf() { return getCallType(getFgCall()) == 3 ? getFgCall() : 0; }
    public static synchronized boolean existEstablishingCall() { return calls.size() > talking.size(); }
    public static boolean existFgAudioCall() { return false; }
    public static boolean existFgVideoCall() { return false; }
    public static synchronized boolean existCSCall() { return csCall; }
    public static boolean canAudio() { return true; }
    public static boolean canVideo() { return true; }
    public static boolean canConf() { return true; }
    public static boolean canHold(long id) { return false; }
    public static boolean canUnHold(long id) { return false; }
    public static boolean canAddVideo(long id) { return false; }
    public static boolean isStopAudio(long id) { return false; }

    public static synchronized void notifyCSOutgoing(String number) { csCall = true; }
    public static synchronized void notifyCSIncoming(String number) { csCall = true; }
    public static synchronized void notifyCSOffHook(boolean monitor) { csCall = true; }
    public static synchronized void notifyCSIdle() { csCall = false; }

    public static int audioAnswer(long id, int param) { return answer(id, false); }
    public static int videoAnswer(long id, int param, VIDEO_WIN local, VIDEO_WIN remote) { return answer(id, true); }
    public static int videoShareAnswer(long id, int param, VIDEO_WIN local) { return 0; }
    public static int videoShareAnswerReq(long id, int param, VIDEO_WIN local) { return 0; }
    public static int addVideo(long id, VIDEO_WIN local, VIDEO_WIN remote) { return 0; }
    public static int agreeAddVideo(long id, VIDEO_WIN local, VIDEO_WIN remote) { return 0; }
    public static int disagreeAddVideo(long id) { return 0; }
    /** The video is dropped at once (no peer to ask) and reported removed, as the library does. */
    public static int rmvVideo(final long id) {
        synchronized (SciCall.class) {
            if (calls.get(id) == null) {
                return 1;
            }
            calls.put(id, 0);
        }
        SciSys.post(new Runnable() {
            public void run() {
                SciCallCb.callCbVideoRemoved(id);
            }
        });
        return 0;
    }
    public static int agreeAddAssistantVideo(long id) { return 0; }
    public static int disagreeAddAssistantVideo(long id) { return 0; }
    public static int audioHold(long id) { return 0; }
    public static int audioUnHold(long id) { return 0; }
    public static int audioStart(long id) { return 0; }
    public static int audioStop(long id) { return 0; }
    public static int startAudioSend(long id) { return 0; }
    public static int stopAudioSend(long id) { return 0; }
    public static int dtmf(long id, char digit) { return 0; }
    public static int callATrsf(long id, long target, int param) { return 0; }
    public static int callUTrsf(long id, String target, int param) { return 0; }
    public static int callSendInfo(long id, int bodyType, int minorType, String body) { return 0; }
    public static int callSupportAssistant(long id, char type) { return 0; }
    public static int callVideoGetInfo(long id, int type) { return 0; }
    public static int setCookie(long cookie, int value) { return 0; }

    public static int getHiInfoCount(int id) { return 0; }
    public static String getHiInfoNumber(int id, int index) { return null; }
    public static boolean getAnswerMode(int id) { return false; }
    public static int getLocalRingDelayTime() { return 0; }
    public static int getExtPara(long id, int index, int[] para) { return 1; }
    public static int getAudioQoS(int id, SciCallAudioQosInfo[] qos) { return 0; }
    public static int getVideoQoS(int id, SciCallVideoQosInfo[] qos) { return 0; }
    public static int getCurrH264Profile(int id) { return get("h264Profile"); }
    public static int getVideoSnapshot(int id, int type, String path) { return 1; }
    public static int startRecording(int id, String path, int format, int source) { return 0; }
    public static int pauseRecording(int id, int pause) { return 0; }
    public static int stopRecording(int id) { return 0; }
    public static int startVideoRecording(int id, String path) { return 0; }
    public static int stopVideoRecording(int id) { return 0; }
    public static String getPeerProductName(long id) { return null; }
    public static String getPeerProductVer(long id) { return null; }
    public static String getPeerProductComment(long id) { return null; }
    public static String getSipPeerFromUri(long id) { return null; }
    public static String getSipPeerAsstUri(long id) { return null; }
    public static String getSipPeerAsstSipUri(long id) { return null; }
    public static String getPeerConfInfo(long id) { return null; }

    // The operator's supplementary-service numbers are settings of major 0x10, one minor per SS
    // operation (0x1b + type for waiting and forwarding, 0x27/0x28 for CLIR); one not set is the
    // 3GPP TS 22.030 code.
    private static final String[] SS_CODES = { "*43#", "#43#", "*21*", "#21#", "*67*", "#67#", "*61*", "#61#",
            "*62*", "#62#", "", "", "", "", "", "", "*31#", "#31#" };

    public static synchronized String getSSOpNumber(int type) {
        if (type < 0 || type >= SS_CODES.length) {
            return "";
        }
        Object set = cfg.get(cfgKey(0x10, type < 16 ? 0x1b + type : 0x27 + type - 16));
        return set != null ? (String) set : SS_CODES[type];
    }

    public static int confInvite(long id, long[] calls, String[] uris) {
        synchronized (SciCall.class) {
            if (getCallType(id) != 3) {
                return 1;
            }
        }
        return join(id, calls, uris);
    }

    /** The participants leave at once and are reported disconnected. */
    public static int confKickUser(final long id, String[] uris) {
        for (int i = 0; uris != null && i < uris.length; i++) {
            final String key = ptptKey(id, uris[i]);
            if (key == null) {
                continue;
            }
            synchronized (SciCall.class) {
                confs.get(id).put(key, (long) SciConfCb.CONF_PTPT_STATUS_DISCED);
            }
            SciSys.post(new Runnable() {
                public void run() {
                    SciConfCb.confCbPtptUpdt(id, 0, key, SciConfCb.CONF_PTPT_STATUS_DISCED);
                }
            });
        }
        return 0;
    }

    public static synchronized long getConfPtptCount(long id) { return confs.containsKey(id) ? confs.get(id).size() : 0; }

    /** The participants still in the conference (not disconnected). */
    public static synchronized long getConfLeftCount(long id) {
        long left = 0;
        if (confs.containsKey(id)) {
            for (Long status : confs.get(id).values()) {
                left += status != SciConfCb.CONF_PTPT_STATUS_DISCED ? 1 : 0;
            }
        }
        return left;
    }

    public static synchronized String getConfPtptUri(long id, long index) {
        return index < getConfPtptCount(id) ? new ArrayList<String>(confs.get(id).keySet()).get((int) index) : null;
    }
    public static String getConfPtptNum(long id, String uri) { return SciCfg.getUriUserPart(uri); }
    public static synchronized long getConfPtptStatus(long id, String uri) {
        String key = ptptKey(id, uri);
        return key == null ? SciConfCb.CONF_PTPT_STATUS_IDLE : confs.get(id).get(key);
    }
    public static synchronized long confPtptLstGetSize(long list) { return ptptLists.containsKey(list) ? ptptLists.get(list).size() : 0; }
    public static synchronized int confPtptLstGetPtpt(long list, int index, String[] name, String[] uri, long[] status,
            long[] role, String[] reserved) {
        if (index < 0 || index >= confPtptLstGetSize(list)) {
            return 1;
        }
        Object[] row = ptptLists.get(list).get(index);
        if (uri != null) {
            uri[0] = (String) row[0];
        }
        if (status != null) {
            status[0] = (Long) row[1];
        }
        return 0;
    }
    public static synchronized void confPtptLstDelete(long list) { ptptLists.remove(list); }

    public static int prepareVideo(int id, int param) { return 0; }
    public static int videoStart(long id) { return 0; }
    public static int videoStop(long id) { return 0; }
    public static int videoWinShow(long id) { return 0; }
    public static int videoWinHide(long id) { return 0; }
    public static int videoOpenLocal(long id) { return 0; }
    public static int videoCloseLocal(long id) { return 0; }
    public static int videoShowLocal(long id, boolean show) { return 0; }
    public static int videoShowRemote(long id, boolean show) { return 0; }
    public static int videoMoveLocal(long id, RECT rect) { return 0; }
    public static int videoMoveRemote(long id, RECT rect) { return 0; }

    public static int setVideoCameraRotate(int v) { return set("cameraRotate", v); }
    public static int setVideoRenderRotate(int v) { return set("renderRotate", v); }
    public static int setVideoDisplayType(int v) { return set("displayType", v); }
    public static int setVideoPreferSize(int v) { return set("preferSize", v); }
    public static int setVideoHardwareAcc(int v) { return set("hardwareAcc", v); }
    public static int setVideoConfigSet(int v) { return set("configSet", v); }
    public static int getVideoConfigSet() { return get("configSet"); }
    public static int callSetVideoQuality(int v) { return set("quality", v); }
    public static int callGetVideoQuality() { return get("quality"); }
    public static int setArsEnable(int v) { return set("ars", v); }
    public static int setH264Profile(int v) { return set("h264Profile", v); }
    public static int setVoiceDelay(int v) { return set("voiceDelay", v); }
    public static int getVoiceDelay() { return get("voiceDelay"); }
    public static int setVideoMaxSendFrameRate(char type, long v) { return set("sendFrameRate", v); }
    public static int setVideoMaxSendBitRate(char type, long v) { return set("sendBitRate", v); }
    public static int setVideoMaxSendSize(char type, long v) { return set("sendSize", v); }
    public static int setVideoMaxRecvFrameRate(char type, long v) { return set("recvFrameRate", v); }
    public static int setVideoMaxRecvBitRate(char type, long v) { return set("recvBitRate", v); }
    public static int setVideoMaxRecvSize(char type, long v) { return set("recvSize", v); }
    public static int getVideoMaxSendFrameRate() { return get("sendFrameRate"); }
    public static int getVideoMaxSendBitRate() { return get("sendBitRate"); }
    public static int getVideoMaxSendSize() { return get("sendSize"); }
    public static int getVideoMaxRecvFrameRate() { return get("recvFrameRate"); }
    public static int getVideoMaxRecvBitRate() { return get("recvBitRate"); }
    public static int getVideoMaxRecvSize() { return get("recvSize"); }
    public static int setAssistantVideoPara(char type, long p1, long p2) { return 0; }
    public static int setAssistantVideoEnable(boolean enable) { return 0; }
    public static int setSrtpAudio(boolean enable) { return 0; }
    public static int setSrtpVideo(boolean enable) { return 0; }
    public static int setCallFactUri(String uri) { return 0; }
    public static int setCfgValue(int major, int minor, String value) { return set(cfgKey(major, minor), value); }

    private static String cfgKey(int major, int minor) {
        return "cfg." + major + "." + minor;
    }
    public static int setCustomCfg(String key, String value) { return set("custom." + key, value); }
    public static synchronized String getCustomCfg(String key) { return (String) cfg.get("custom." + key); }
    public static int startVoiceGuide(String path) { return 0; }
    public static void stopVoiceGuide() { }
}
