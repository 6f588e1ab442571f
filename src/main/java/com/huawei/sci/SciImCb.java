/*
 * Routes incoming IM events to application listeners: four static fields each hold one listener,
 * and every forwarding method passes its arguments to the matching method of one of them. Session,
 * single-chat invite, message, status and non-group location events go to Callback; delivery and
 * display notices go to NoticeCallback; group events, group messages and group locations go to
 * GrpChatCallback; SMS events go to SmsCtCallback. When the target listener is null the method
 * makes no call and returns 1, otherwise it returns exactly what the listener returns. The setters
 * can replace or clear a listener at any time, and a call made after clearing gets 1.
 */
package com.huawei.sci;

public class SciImCb {

    /**
     * Package-private and static, so one listener is shared by all callers and any class in this
     * package can replace it directly.
     */
    static Callback mCallback = null;

    /**
     * While null, the five delivery and display forwarders return 1.
     */
    static NoticeCallback mNoticeCallback = null;

    static GrpChatCallback mGrpChatCallback = null;

    static SmsCtCallback mSmsCtCallback = null;

    /**
     * Replaces the listener outright; passing null makes the forwarders that use it return 1
     * without calling anything.
     */
    public static void setCallback(Callback cb) {
        mCallback = cb;
    }

    public static void setNoticeCallback(NoticeCallback cb) {
        mNoticeCallback = cb;
    }

    public static void setGrpChatCallback(GrpChatCallback cb){
        mGrpChatCallback = cb;
    }

    public static void setSmsCtCallback(SmsCtCallback cb){
        mSmsCtCallback = cb;
    }

    /**
     * Shows the pattern every forwarder follows: with no Callback set, imSessChangeStatus(0, uri)
     * returns 1; with one set, the listener's own int comes back unchanged.
     */
    public static int imSessChangeStatus(int status, String fromUri) {
        return (mCallback != null)?
            mCallback.sciImSessChangeStatus(status, fromUri): 1;
    }

    /**
     * These five notice methods only forward and store nothing; the OK cases pass a callId and an
     * id, while a delivery failure passes only a txnId.
     */
    public static int imCbSetDeliverOk(String callId, String id) {
        return (mNoticeCallback != null)?
            mNoticeCallback.sciImCbDeliverOk(callId, id): 1;
    }

    public static int imCbSetDisplayOk(String callId, String id) {
        return (mNoticeCallback != null)?
            mNoticeCallback.sciImCbDisplayOk(callId, id): 1;
    }

    public static int imCbSetDeliverFailed(String txnId) {
        return (mNoticeCallback != null)?
            mNoticeCallback.sciImCbDeliverFailed(txnId): 1;
    }

    public static int imCbSetSendDisplayOk(String callId) {
        return (mNoticeCallback != null)?
            mNoticeCallback.sciImCbSendDisplayOk(callId): 1;
    }

    public static int imCbSetSendDisplayFailed(String callId) {
        return (mNoticeCallback != null)?
            mNoticeCallback.sciImCbSendDisplayFailed(callId): 1;
    }

    /**
     * Single-chat invitations go to Callback, while group invitations below go to GrpChatCallback.
     */
    public static int imCbSingleInvite(long reserve, String account, String chatUri) {
        return (mCallback != null)?
            mCallback.sciImCbSingleInvite(reserve, account, chatUri): 1;
    }

    public static int imCbGroupInvite(long reserve, long type, String account, String reserve2, String groupUri, String id){
        return (mGrpChatCallback != null)?
            mGrpChatCallback.sciImCbGroupInvite(reserve, type, account, reserve2, groupUri, id): 1;
    }

    public static int imCbGroupUpdate(long reserve, long grpHandle, long stat, int size){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupUpdate(reserve, grpHandle, stat, size): 1;
    }

    public static int imCbGroupInvited(long reserve, String groupChatId,
            String chatId, String Inviter, String type, String groupId, String from){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupInvited(reserve, groupChatId, chatId, Inviter, type, groupId, from): 1;
    }

    public static int imCbGroupPartpEnter(long reserve, long grpHandle, String status, String activeURI,
            String callId){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupPartpEnter(reserve, grpHandle, status, activeURI, callId): 1;
    }

    public static int imCbGroupPartpLeave(long reserve, long grpHandle, String status, String activeURI,
            String Id){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupPartpLeave(reserve, grpHandle, status, activeURI, Id): 1;
    }

    /**
     * Group send results carry only the reserve1 value, so no message id reaches the listener.
     */
    public static int imCbGroupSendMsgOk(long reserve1){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupSendMsgOk(reserve1): 1;
    }

    public static int imCbGroupSendMsgFailed(long reserve1){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupSendMsgFailed(reserve1): 1;
    }

    public static int imCbGroupDeleted(long sessionId, long grpHandle, long groupType){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupDeleted(sessionId, grpHandle, groupType): 1;
    }

    public static int imCbGroupCanceled(long sessionId, long grpId, String imSession){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupCanceled(sessionId, grpId, imSession): 1;
    }

    public static int imCbGroupSendFtHttpMsg(long sessionId, String reserve, String contentType, String content){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupSendFtHttpMsg(sessionId, reserve, contentType, content): 1;
    }

    public static int imCbGroupNotFound(long groupHandle, long groupId){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupNotFound(groupHandle, groupId): 1;
    }

    /**
     * Passes two separate type values, type1 as a long and type2 as a String.
     */
    public static int imCbGroupCreated(long reserve, long type1, String to, String sessName, String att, String type2)
    {
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbGroupCreated(reserve, type1, to, sessName, att, type2): 1;

    }

    /**
     * Arguments are passed by position, so they arrive under the listener's names: type as
     * fileType, msg as fileName, imdnId as imdnNotify and funcTag as reserve.
     */
    public static int imCbRecvMsg(String from, String callId, String type, String msg, byte[] byteMsg,
            String imdnId, String funcTag, String imdnExtend, String advExtend)
    {
        return (mCallback != null)?
                mCallback.sciImCbRecvMsg(from, callId, type, msg, byteMsg, imdnId, funcTag, imdnExtend, advExtend): 1;
    }

    public static int imCbRecvSysMsg(String from, String callId, String sysMsg, String contentType, byte[] rawByteMsg)
    {
        return (mCallback != null)?
                mCallback.sciImCbRecvSysMsg(from, callId, sysMsg, contentType, rawByteMsg): 1;
    }

    /**
     * lastActive and expireTime are passed through unchanged; no timer is kept here.
     */
    public static int imCbRecvComposingState(String mediaId, boolean isComposing, int lastActive, long expireTime)
    {
        return (mCallback != null)?
                mCallback.sciImCbRecvComposingState(mediaId, isComposing, lastActive, expireTime): 1;
    }

    /**
     * Forwards to sciImCbMsgStatus, whose lineId parameter receives linerId; status arrives as a
     * String, not as one of the int STATUS_* codes in SciIm.
     */
    public static int imCbSendMsgStatus(long imSessionId, int linerId, String txnId, String status, String content)
    {
        return (mCallback != null)?
                mCallback.sciImCbMsgStatus(imSessionId, linerId, txnId, status, content): 1;

    }

    public static int imCbSendMassMsgStatus(long imSessionId, int confId, String reportUri)
    {
        return (mCallback != null)?
                mCallback.sciImCbMassMsgStatus(imSessionId, confId, reportUri): 1;
    }

    public static int imCbRecvMissCall(int type, String msgId, String txnId, String from, String sysMsg, long timeReceived)
    {
        return (mCallback != null)?
                mCallback.sciImCbRecvMissCall(type, msgId, txnId, from, sysMsg, timeReceived): 1;
    }

    /**
     * Adds a derived argument: SciCfg.getUriUserPart(from) is passed as fromNumber right after
     * from, so the listener receives seven values from six inputs. Because of the ternary,
     * getUriUserPart runs only when a group listener is set.
     */
    public static int imCbRecvGrpMsg(String msgId, String msgType, long grpHandle, String contentType, String from, byte[] content)
    {
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbRecvGrpMsg(msgId, msgType, grpHandle, contentType, from, SciCfg.getUriUserPart(from), content): 1;
    }

    public static int imCbInstanceId(String groupId, String from, String fromUser, String tag)
    {
        return (mCallback != null)?
                mCallback.sciImCbInstanceId(groupId, from, fromUser, tag): 1;
    }

    /**
     * linerId fills the listener's status parameter, so the send status arrives as an int named
     * status.
     */
    public static int imSmsCtCbSendMsgStatus(String txnId, int linerId){
        return (mSmsCtCallback != null)?
                mSmsCtCallback.sciImSmsCtCbMsgStatus(txnId, linerId): 1;
    }

    public static int imSmsCtCbRecvReceipt(SmsCtReceipt smsCtReceipt){
        return (mSmsCtCallback != null)?
                mSmsCtCallback.sciImSmsCtCbRecvReceipt(smsCtReceipt): 1;
    }

    /**
     * xml arrives at the listener as imdnNotify; the other arguments keep their names.
     */
    public static int imSmsCtCbRecvMsg(String from, String smsTime,
            String xml, String txnId, SmsCtRecvMsg smsCtRecvMsg){
        return (mSmsCtCallback != null)?
                mSmsCtCallback.sciImSmsCtCbRecvMsg(from, smsTime, xml, txnId, smsCtRecvMsg): 1;
    }

    public static int imCbRecvRcsLoc(String type, String msgId, String txnId, String from, byte[] byteMsg,
            String reserve, String imdnExtend, String advExtend){
        return (mCallback != null)?
                mCallback.sciImCbRecvRcsLoc(type, msgId, txnId, from, byteMsg, reserve, imdnExtend, advExtend): 1;
    }

    /**
     * Like imCbRecvGrpMsg, inserts SciCfg.getUriUserPart(from) as fromNumber after from, turning
     * nine arguments into ten, and calls it only when a group listener is set.
     */
    public static int imCbRecvGrpRcsLoc(String type, String msgId, long grpHandle, String cType,
            String from, byte[] byteMsg, String xml, String reserve, String deliverExtend){
        return (mGrpChatCallback != null)?
                mGrpChatCallback.sciImCbRecvGrpRcsLoc(type, msgId, grpHandle, cType, from, SciCfg.getUriUserPart(from), byteMsg, xml, reserve, deliverExtend): 1;
    }

    public static int imCbRecvLocMsg(String type, String msgId, String txnId, String from, String longitude,
            String latitude, String altitude, String addr, String reserve){
        return (mCallback != null)?
                mCallback.sciImCbRecvLocMsg(type, msgId, txnId, from, longitude,
                        latitude, altitude, addr, reserve): 1;
    }

    /**
     * The IPSMS object is passed by reference, so the listener sees the same instance the caller
     * passed.
     */
    public static int imCbRecvIPSMSMsg(String type, String msgId, String txnId, String from,
            byte[] byteMsg, IPSMS ipSms){
        return (mCallback != null)?
                mCallback.sciImCbRecvIPSMSMsg(type, msgId, txnId, from, byteMsg, ipSms): 1;
    }

    /**
     * Implemented by the application for session, single-chat, message, status and non-group
     * location events; each int it returns goes back unchanged through the forwarders.
     */
    public static interface Callback {
        public int sciImSessChangeStatus(int status, String fromUri);
        public int sciImSessChangeStatus(int status);
        public int sciImCbSingleInvite(long reserve, String account, String chatUri);
        public int sciImCbRecvMsg(String from, String callId, String fileType, String fileName,
                byte[] media, String imdnNotify, String reserve, String imdnExtend, String advExtend);
        public int sciImCbMsgStatus(long imSessionId, int lineId, String txnId, String status, String content);
        public int sciImCbMassMsgStatus(long imSessionId, int confId, String reportUri);
        public int sciImCbRecvGrpMsg(long imSessionId, String imSessionIdStr, String contentType, byte[] content);
        public int sciImCbInstanceId(String groupId, String from, String fromUser, String tag);
        public int sciImCbRecvNetForbiddenNtf();
        public int sciImCbRecvSysMsg(String from, String callId, String sysMsg, String contentType, byte[] rawByteMsg);
        public int sciImCbRecvComposingState(String mediaId, boolean isComposing, int lastActive, long expireTime);
        public int sciImCbRecvRcsLoc(String type, String msgId, String txnId, String from, byte[] byteMsg,
                String reserve, String imdnExtend, String advExtend);
        public int sciImCbRecvLocMsg(String type, String msgId, String txnId, String from, String longitude,
                String latitude, String altitude, String addr, String reserve);
        public int sciImCbRecvIPSMSMsg(String type, String msgId, String txnId, String from,
                byte[] byteMsg, IPSMS ipSms);
        public int sciImCbRecvMissCall(int type, String msgId, String txnId, String from, String sysMsg, long timeReceived);
        public int sciImCbGroupUpdate(long sessionId, int lineId, long grpHandle, int capaNum);
        public int sciImCbGroupCanceled(long sessionId, long grpId, String imSession);

    }

    /**
     * Gets delivery and display results: a callId and id pair for the OK cases, a txnId alone for
     * a delivery failure, and a callId alone for the results of sending a display notice.
     */
    public static interface NoticeCallback {
        public int sciImCbDeliverOk(String callId, String id);
        public int sciImCbDisplayOk(String callId, String id);
        public int sciImCbDeliverFailed(String txnId);
        public int sciImCbSendDisplayOk(String callId);
        public int sciImCbSendDisplayFailed(String callId);
    }

    /**
     * Receives group lifecycle, membership, send-result, message and location events;
     * sciImCbRecvGrpMsg and sciImCbRecvGrpRcsLoc get an extra fromNumber that the forwarders
     * compute.
     */
    public static interface GrpChatCallback {
        public int sciImCbGroupInvite(long reserve, long type, String account, String reserve2, String groupUri, String id);
        public int sciImCbGroupUpdate(long reserve, long grpHandle, long stat, int size);
        public int sciImCbGroupInvited(long reserve, String groupChatId,
                String chatId, String Inviter, String type, String groupId, String from);
        public int sciImCbGroupPartpEnter(long reserve, long grpHandle, String status, String activeURI, String callId);
        public int sciImCbGroupPartpLeave(long reserve, long grpHandle, String status, String activeURI, String Id);
        public int sciImCbGroupSendMsgOk(long reserve1);
        public int sciImCbGroupSendMsgFailed(long reserve1);
        public int sciImCbGroupDeleted(long sessionId, long grpHandle, long groupType);
        public int sciImCbGroupCanceled(long sessionId, long grpId, String imSession);
        public int sciImCbGroupSendFtHttpMsg(long sessionId, String reserve, String contentType, String content);
        public int sciImCbGroupNotFound(long groupHandle, long groupId);
        public int sciImCbGroupCreated(long reserve, long type1, String to, String sessName, String att, String type2);
        public int sciImCbRecvGrpMsg(String msgId, String msgType, long grpHandle, String cType, String from, String fromNumber, byte[] byteMsg);
        public int sciImCbRecvGrpRcsLoc(String type, String msgId, long grpHandle, String cType,
                String from, String fromNumber, byte[] byteMsg, String xml, String reserve, String deliverExtend);
    }

    /**
     * Receives SMS send status, receipts and incoming messages; receipts and messages arrive as
     * the holder objects below.
     */
    public static interface SmsCtCallback {
        public int sciImSmsCtCbMsgStatus(String txnId, int status);

        public int sciImSmsCtCbRecvReceipt(SmsCtReceipt smsCtReceipt);

        public int sciImSmsCtCbRecvMsg(String from, String smsTime,
                String imdnNotify, String txnId, SmsCtRecvMsg smsCtRecvMsg);
    }

    /**
     * Delivery receipt of a CT-SMS message.
     */
    public static class SmsCtReceipt {
        /**
         * Public fields only, with no constructor logic or checks, so nothing here guarantees that
         * any field is set when a receipt arrives.
         */
        public String pcMsgId;
        public int iMsgStatus;
        public String pcSmsMsg;
        public byte[] array;
    }

    /**
     * A received CT-SMS message.
     */
    public static class SmsCtRecvMsg {
        /**
         * Has the same fields as SciIm.SmsCtSendMsg apart from bRequestDeliverReport and
         * pcValidEndTime, and no setters.
         */
        public String pcSmsMsg;
        public String pcDataCoding;
        public String pcScheduleDeliverTime;
        public int iLongMsgId;
        public int iLongMsgSeq;
        public int iLongMsgSum;
        public int iMsgClass;
        public int iMsgLen;
        public int iPriority;
        public byte[] array;
    }

    /**
     * Segment details of a received IP-SMS message.
     */
    public static class IPSMS {
        /**
         * The numeric fields are longs and are handed on as received; nothing here checks
         * dwCurrentSeqNum against dwTotalNum.
         */
        public long dwRefNum;
        public long dwTotalNum;
        public long dwCurrentSeqNum;
        public String pcMsgType;
        public String pcTimeToDeliver;
    }
}
