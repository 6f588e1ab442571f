/*
 * Declares the integer codes shared with the native IM layer (send modes, message and share
 * statuses, chat types, reject reasons and configuration keys) together with static native entry
 * points for sessions, group chats, message sending, notification switches, time conversion and
 * SMS. Nearly all work happens in native methods that return int codes or plain values. The only
 * Java logic is imInital, which hands three library names to SciSys.loadLib and then calls the
 * private native imInit. Configuration is read and written as Strings through getCfgValue and
 * setCfgValue, keyed by an IM_CFG_MAJOR_* value and a minor value. SmsCtSendMsg carries the
 * message fields passed to smsCtSendMsg.
 */
package com.huawei.sci;

public class SciIm {

    /**
     * Send modes numbered 0 to 9, used as the mode argument of imSendMsg and imSendMsgG; MODE_AUTO
     * is the 0 value.
     */
    public static final int MODE_AUTO = 0;
    public static final int MODE_PAGE = 1;
    public static final int MODE_SMS = 2;
    public static final int MODE_IP_SMS_TLI = 3;
    public static final int MODE_SESS = 4;
    public static final int MODE_FORCE_SMS = 5;
    public static final int MODE_OFFLINE_SMS = 6;
    public static final int MODE_OFF_STORE = 7;
    public static final int MODE_FORCE_SESS = 8;
    public static final int MODE_MASS = 9;

    /**
     * Message status codes 0 to 4; send and deliver each have a success and a failure code, while
     * display has only a success code.
     */
    public static final int STATUS_SEND_OK = 0;
    public static final int STATUS_SEND_FAILED = 1;
    public static final int STATUS_DELIVER_OK = 2;
    public static final int STATUS_DELIVER_FAILED = 3;
    public static final int STATUS_DISPLAY_OK = 4;

    public static final int SHARE_IMAGE = 0;
    public static final int SHARE_FILE = 1;
    public static final int SHARE_PTT = 2;

    /**
     * Share status values repeat across groups: accepted and cancel are both 0, sending and
     * receiving both 1, send and receive success both 2, and send and receive failure both 3. A
     * value such as 2 can only be read together with the share direction and event it came with.
     */
    public static final int SHARE_STATUS_ACCEPTED = 0;
    public static final int SHARE_STATUS_REJECTED = 4;

    public static final int SHARE_STATUS_SENDING = 1;
    public static final int SHARE_STATUS_SEND_OK = 2;
    public static final int SHARE_SEND_FAIL = 3;

    public static final int SHARE_STATUS_RECEIVING = 1;
    public static final int SHARE_STATUS_RECV_OK = 2;
    public static final int SHARE_RECV_FAIL = 3;

    public static final int SHARE_STATUS_CANCEL = 0;

    public static final int CHAT_TYPE_SINGLE = 0;
    public static final int CHAT_TYPE_GROUP = 1;

    public static final int SESS_REJECT_NO_REASON = 0;
    public static final int SESS_REJECT_SESS_END = 1;

    /* CFG MAJOR IM_CFG_MAJOR_... */
    public static final int IM_CFG_MAJOR_SMS_PREFERRED_DOVER_IP = 0;

    /**
     * Major keys run without gaps from 0 to 28, counting the key declared above, and select the
     * option that getCfgValue reads or setCfgValue writes.
     */
    public static final int IM_CFG_MAJOR_SMS_MODE = 1;
    public static final int IM_CFG_MAJOR_SMS_CT_MAX_MSG_SIZE = 2;
    public static final int IM_CFG_MAJOR_IM_MODE = 3;
    public static final int IM_CFG_MAJOR_IM_IS_SUP_QUICK_MODE = 4;
    public static final int IM_CFG_MAJOR_IM_MAX_PAGE_MSG_SIZE = 5;
    public static final int IM_CFG_MAJOR_IM_IS_SUP_OFFLINE_SEND = 6;
    public static final int IM_CFG_MAJOR_IM_GROUP_FACTORY = 7;
    public static final int IM_CFG_MAJOR_IM_GROUP_IS_SUP_PERM = 8;
    public static final int IM_CFG_MAJOR_NEED_DELIVER_NTY = 9;
    public static final int IM_CFG_MAJOR_NEED_DISPLAY_NTY = 10;
    public static final int IM_CFG_MAJOR_REFUSE_DISPLAY_NTY = 11;
    public static final int IM_CFG_MAJOR_COMPOSING_TIMEOUT_LEN = 12;
    public static final int IM_CFG_MAJOR_COMPOSING_REFRESH_TIMEOUT_LEN = 13;
    public static final int IM_CFG_MAJOR_COMPOSING_RECV_REFRESH_DELAY_TIME_LEN = 14;
    public static final int IM_CFG_MAJOR_SHARE_MAX_IMAGE_SIZE = 15;
    public static final int IM_CFG_MAJOR_SHARE_MAX_FILE_SIZE = 16;
    public static final int IM_CFG_MAJOR_SHARE_IS_SUP_OFFLINE = 17;
    public static final int IM_CFG_MAJOR_SHARE_IS_SUP_AT_2G = 18;
    public static final int IM_CFG_MAJOR_SHARE_IS_SUP_ICON = 19;
    public static final int IM_CFG_MAJOR_USER_AGENT = 20;
    public static final int IM_CFG_MAJOR_SILENCE = 21;
    public static final int IM_CFG_MAJOR_SYS_NOTIFY_TYPE = 22;
    public static final int IM_CFG_MAJOR_CPIM_ANONYMOUS = 23;
    public static final int IM_CFG_MAJOR_GROUP_AUTO_ACCEPT = 24;
    public static final int IM_CFG_MAJOR_FILE_AUTO_ACCEPT = 25;
    public static final int IM_CFG_MAJOR_GROUP_REPORT = 26;
    public static final int IM_CFG_MAJOR_IM_MSG_TECH = 27;
    public static final int IM_CFG_MAJOR_IM_STANDALONE_MSG = 28;

    /**
     * Equals Integer.MAX_VALUE, the largest int, and is the only minor value declared in this
     * class.
     */
    public static final int IM_CFG_MINOR_BUTT = 0x7FFFFFFF;

    /**
     * size is a separate argument from presids, so nothing here ties it to presids.length.
     */
    public static native int imCreateGroup(long sessionId, String subject, long size, long presids[]);

    /**
     * Extended form of imCreateGroup that also passes a message id, an event id and conference
     * entry, id and factory Strings before the presence id array.
     */
    public static native int imCreateGroupX(long sessionId, String subject, long size,
            String imMsgId, String eventId,
            String confEntry, String confId, String conferencefactory, long presids[]);

    public static native int imDeleteGroup(long sessionId, String groupUri);

    /**
     * Needs both the previous group URI and the new one, along with the subject and member
     * presence ids.
     */
    public static native int imReCreatePubGroup(long sessionId, String preGroupUri, String groupUri, String subject, long presids[]);

    public static native int imInviteAccept(long sessionId, String address, String groupUri);

    /**
     * The group accept and reject forms take an extra reserve argument, and the reject form also
     * passes a numeric type.
     */
    public static native int groupInviteAccept(long sessionId, long reserve, String address, String groupUri);

    public static native int imInviteDecline(long sessionId, String address, String groupUri);

    public static native int groupInviteReject(long sessionId, long reserve, String address, long type, String groupUri);

    public static native int imSendLocPos(long sessionId, String address, String mapUrl);

    public static native int imSendLocPosG(long sessionId, String address, String localUri, String mapUrl);

    /**
     * The message is named by imMsgId, and mode takes one of the MODE_* values.
     */
    public static native int imSendMsg(long sessionId, String address, String imMsgId, int mode);

    /**
     * Adds localUri plus conversation, contribution, reply and revoke Strings to the imSendMsg
     * arguments.
     */
    public static native int imSendMsgG(long sessionId, String address, String imMsgId, String localUri, int mode,
                                      String conversationId, String contributionId, String inReplyId, String msgRevoke);

    /**
     * The body and count are passed directly with the time, the from and to IP values and the
     * conversation fields, rather than naming a stored message only by id as imSendMsg does.
     */
    public static native int imSendMsgSMS(long sessionId, String imMsgId, String address, String body, int count, long time, long fromIp,
            long toIp, String conversationId, String contributionId,
            String serviceCapability,String pubMsg);

    /**
     * Group sends name the group by the long grpHandle rather than by URI; imSendGrpMsgG adds the
     * sender's localUri.
     */
    public static native int imSendGrpMsg(long sessionId, long grpHandle, String imMsgId);

    public static native int imSendGrpMsgG(long sessionId, long grpHandle, String imMsgId, String localUri);

    /**
     * Unlike imSendMsg it takes no sessionId; the single recipient is given by presence id and
     * URI, along with policy, expiry and report details.
     */
    public static native int imSendMassMsg(long recipientPresId, String recipientUri,
            String msgId, String reportUrl, int messagePolicy, long expireTime,
            String sessionAlias, String imdnMsgId, String imdnTimeStamp, String fileInfo);

    public static native int imSendRcsLoc(long sessionId, String address, String fromUri, String mapUrl,
            String altitude, String latitude,
            String longitude, String label, String method, String text, String fileInfo);

    public static native int imSendGrpRcsLoc(long sessionId, long reserve, String groupNameUri, String mapUrl,
            String altitude, String latitude,
            String longitude);

    /**
     * The X forms name the member by a numeric id, the plain forms by address String.
     */
    public static native int imAddMemberX(long sessionId, long memberId);

    public static native int imAddMember(long sessionId, String address);

    public static native int imRemoveMemberX(long sessionId, long memberId);

    public static native int imRemoveMember(long sessionId, String address);

    public static native int imExitGroup(long sessionId, String groupUri);

    /**
     * Takes no sessionId and names the sender and group by URI instead, along with a message
     * String.
     */
    public static native int imExitGroupX(String fromUri, String groupUri, String imURI, String message);

    public static native int imDestroy();

    private static native int imInit();

    /**
     * imInit is native, so the JVM can link it only after a library defining it has been loaded;
     * the three loadLib calls run first for that reason, in the order listed. The result is
     * imInit's own int code.
     */
    public static int imInital() {
        SciSys.loadLib("hw_media");
        SciSys.loadLib("im");
        SciSys.loadLib("sci_im");
        return SciIm.imInit();
    }

    /**
     * isNotifyEnable travels as a String, not a boolean.
     */
    public static native int imReadMsg(String fileName, String callId, String id, String fileInfo, String xml, String isNotifyEnable);

    public static native long getGroupByIndex(int index);

    public static native int getGroupCount();

    public static native int imChatLeave(String chatUri);

    /**
     * The third argument is a SmsCtSendMsg whose public fields carry the coding, long-message,
     * class, priority and timing values.
     */
    public static native int smsCtSendMsg(String address, String content, SmsCtSendMsg sendMsg);

    public static native int smsCtGetMaxMsgLen();

    public static native int getImSessionStartMode();

    public static native int imSendGroupCompStatus(String callId, boolean isComposing);

    public static native int imSendCompStatus(String imSessId);

    public static native int imClearRecord(String imSessId);

    public static native long imGetPartpLstIdC(long sessId);

    public static native long imGetPartpLstIdS(long sessId);

    /**
     * Each share query is a direct native call; none of the results is cached on the Java side.
     */
    public static native boolean imShareIsSupOffline();

    public static native boolean imShareIsSupAt2G();

    public static native long imShareGetWarnImageSize();

    public static native long imShareGetMaxImageSize();

    public static native long imShareGetWarnFileSize();

    public static native long imShareGetMaxFileSize();

    public static native boolean imShareIsAutoAccept();

    public static native long imShareGetMaxTimeVideoShare();

    /**
     * Setter and getter pairs for three notification switches; each boolean goes straight to
     * native code, and the setters return an int code.
     */
    public static native int imSetSentDeli(boolean enable);

    public static native int imSetSentDisp(boolean enable);

    public static native int imSetRefuseSentDisp(boolean enable);

    public static native boolean imGetSentDeli();

    public static native boolean imGetSentDisp();

    public static native boolean imGetRefuseSentDisp();

    /**
     * Time helpers: one GMT attribute String becomes a long, and a UTC long becomes either a
     * local-time String or a long.
     */
    public static native long convertGMTToUTC(String attribute);

    public static native String UTCToLocalTime(long utcTime);

    public static native long UTCToLocalTimeSec(long utcTime);

    public static native String imGenerateGlobalMsgId();

    public static native String imGenerateGlobalGrpId();

    public static native boolean isSupOfflineSend();

    /**
     * Every option is written as a String whatever its kind, so numbers and flags pass in text
     * form; getCfgValue likewise returns a String.
     */
    public static native int setCfgValue(int major, int minor, String value);

    public static native String getCfgValue(int major, int minor);

    /**
     * A CT-SMS message to send (smsCtSendMsg), filled through its setters.
     */
    public static class SmsCtSendMsg {
        /**
         * All fields are public, and each setter below only assigns its own field without checking
         * or deriving anything; setSmsMsg, for example, leaves iMsgLen as it was.
         */
        public String pcSmsMsg;
        public String pcDataCoding;
        /**
         * The long-message id, sequence and sum are set independently, and nothing here relates
         * iLongMsgSeq to iLongMsgSum.
         */
        public int iLongMsgId;
        public int iLongMsgSeq;
        public int iLongMsgSum;
        public int iMsgClass;
        public int iMsgLen;
        public int iPriority;
        public boolean bRequestDeliverReport;
        public String pcScheduleDeliverTime;
        public String pcValidEndTime;
        /**
         * Raw bytes set through setarray, kept apart from the pcSmsMsg text.
         */
        public byte[] array;

        public void setSmsMsg(String v) { pcSmsMsg = v; }
        public void setDataCoding(String v) { pcDataCoding = v; }
        public void setLongMsgId(int v) { iLongMsgId = v; }
        public void setLongMsgSeq(int v) { iLongMsgSeq = v; }
        public void setLongMsgSum(int v) { iLongMsgSum = v; }
        public void setMsgClass(int v) { iMsgClass = v; }
        public void setMsgLen(int v) { iMsgLen = v; }
        public void setPriority(int v) { iPriority = v; }
        public void setRequestDeliverReport(boolean v) { bRequestDeliverReport = v; }
        public void setScheduleDeliverTime(String v) { pcScheduleDeliverTime = v; }
        public void setValidEndTime(String v) { pcValidEndTime = v; }
        public void setarray(byte[] v) { array = v; }
    }
}
