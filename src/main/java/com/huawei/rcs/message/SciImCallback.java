/*
 * Receives instant-messaging events through the SciImCb callback interface and turns them into
 * MessageStore calls: incoming one-to-one, group, system and location messages are decoded from
 * UTF-8 bytes and stored, and send-status reports update stored messages. One shared instance
 * comes from getInstance, and setListener must supply the MessageStore before events arrive, since
 * handlers that need it log an error and return 1 while it is null. Handlers return 0 once an
 * event is processed and 1 when it is dropped. Messaging.getSupDb switches on duplicate checks in
 * some handlers and the lookup of stored ids from global message ids.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciImCb;

public final class SciImCallback implements SciImCb.Callback {
  /**
   * Created lazily by getInstance under the class lock.
   */
  private static SciImCallback instance = null;
  /**
   * Receives every processed event; null until setListener runs.
   */
  private MessageStore listener;
  private Logger logger = Logger.getLogger("IM_SciImCbImpl");

  private SciImCallback() {}

  /**
   * Returns 0 only when a listener exists and its isMemberOf check on both ids succeeds, otherwise
   * 1; sciImCbMsgStatus discards this result.
   */
  private int notifyMsgRead(long azMsgId, String trMsgId) {
    if (this.listener == null) {
      logger.error("Chat feature event listener is NOT ready. Please check.");
    } else if (this.listener.isMemberOf(azMsgId, trMsgId))
      return 0;
    return 1;
  }

  /**
   * Shared path for plain, IP-SMS and location one-to-one messages. Without getSupDb mode every
   * message is inserted, so a repeated delivery is stored again; with it, a message whose global
   * id already maps to a stored id is only logged, and an empty global id skips the lookup and is
   * inserted.
   */
  private int recvOneToOneMsg(String trMsgId, String peerMsgDatetime, String peerUri, String peerName, String content, String messageType, long totalSegment, long segmentNumber, long segmentId, String conversationId, String contributionId, String replyToContributionId, String replyTo)
  {
    this.logger.debug("sciImCbRecvMsg 1-1 pcGlobalMsgId = " + trMsgId + ",pcMsgDateTime = " + peerMsgDatetime + ",pcMsgType:" + messageType + ",dwRefNum:" + totalSegment + ",dwTotalNum:" + segmentNumber + ",dwCurrentSeqNum:" + segmentId + ",pcConvId:" + conversationId + ",pcContId:" + contributionId + ",pcReplyToContId:" + replyToContributionId + ",pcReplyTo:" + replyTo);

    if (this.listener == null) {
      this.logger.error("Chat feature event listener is NOT ready. Please check.");
      return 1;
    }

    // Only a type of exactly "SM" marks the entry secure; null or any other type leaves it false.
    boolean isScure = false;
    if ("SM".equals(messageType)) {
      isScure = true;
    }

    if (!Messaging.getSupDb()) {
      // The casts keep the low 32 bits of each long, so values above Integer.MAX_VALUE wrap; the
      // order is segmentId, segmentNumber, totalSegment, which sciImCbRecvIPSMSMsg fills from
      // dwCurrentSeqNum, dwTotalNum and dwRefNum.
      this.listener.insertChatGroupInfo(trMsgId, peerUri, peerName, content, peerMsgDatetime, isScure, (int)segmentId, (int)segmentNumber, (int)totalSegment, conversationId, contributionId, replyToContributionId, replyTo);
    } else {
      long msgId = -1L;
      if (!(TextUtils.isEmpty(trMsgId))) {
        msgId = getMsgIdByGlobalId(trMsgId);
      }

      if (msgId == -1L) {
        this.listener.insertChatGroupInfo(trMsgId, peerUri, peerName, content, peerMsgDatetime, isScure, (int)segmentId, (int)segmentNumber, (int)totalSegment, conversationId, contributionId, replyToContributionId, replyTo);
      } else {
        this.logger.debug("sciImCbRecvMsg 1-1 msg is exist pcGlobalMsgId = " + trMsgId + ",pcMsgDateTime = " + peerMsgDatetime);
      }

    }

    return 0;
  }

  /**
   * Callers treat -1 as "not stored"; it is also returned when no listener is set, so such a
   * message is handled as new and such a status report as unmatched.
   */
  private long getMsgIdByGlobalId(String trMsgId)
  {
    if (this.listener == null) {
      logger.error("Chat feature event listener is NOT ready. Please check.");
      return -1L;
    }
    return this.listener.findMessageId(trMsgId);
  }

  /**
   * Synchronized so that concurrent first calls still build a single instance.
   */
  static synchronized SciImCallback getInstance() {
    if (instance == null) {
      instance = new SciImCallback();
    }
    return instance;
  }

  /**
   * Same contract as notifyMsgRead but through removeGroupMember; sciImCbMassMsgStatus ignores the
   * result.
   */
  private int notifyMsgDelivered(long azMsgId, String trMsgId)
  {
    if (this.listener == null) {
      logger.error("Chat feature event listener is NOT ready. Please check.");
    } else if (this.listener.removeGroupMember(azMsgId, trMsgId))
      return 0;
    return 1;
  }

  public final void setListener(MessageStore listener)
  {
    this.listener = listener;
  }

  @Override
  public final int sciImCbGroupCanceled(long id, long param2, String trId)
  {
    this.logger.debug("Error nouse now sciImCbGroupCanceled, dwGroupId = " + id + ",pcGlobalGrpId = " + trId);
    // Always returns 1 and leaves the listener untouched; this check only adds a log line.
    if (this.listener == null) {
      this.logger.error("Chat feature event listener is NOT ready. Please check.");
    }
    return 1;
  }

  @Override
  public final int sciImCbGroupUpdate(long id, int member, long param3, int param4)
  {
    this.logger.debug("Error nouse now sci_ImCbSetGroupChatUpdate dwGroupId = " + id + ",iMemberCount = " + member);
    // Like sciImCbGroupCanceled, this always returns 1 and never reaches the listener.
    if (this.listener == null) {
      this.logger.error("Chat feature event listener is NOT ready. Please check.");
    }
    return 1;
  }

  @Override
  public final int sciImCbInstanceId(String trMsgId, String instanceId, String param3, String param4)
  {
    this.logger.debug("sciImCbInstanceId globalMsgId = " + trMsgId + ",instanceId = " + instanceId);
    // Both ids must be non-empty or nothing is saved, yet 0 is still returned.
    if (!TextUtils.isEmpty(trMsgId) && !TextUtils.isEmpty(instanceId)) {
      MessageDbManager.getInstance();
      MessageDbManager.saveInstanceIdByGlobalMsgId(trMsgId, instanceId);
    }
    return 0;
  }

  @Override
  public final int sciImCbMassMsgStatus(long msgId, int msgStatus, String trMsgId)
  {
    this.logger.debug("sci_ImCbSetSendMassMsgStatus iStateCode = " + msgStatus);
    if (this.listener == null) {
      this.logger.error("Chat feature event listener is NOT ready. Please check.");
      return 1;
    }

    this.logger.debug(" sciImCbMassMsgStatus dwMsgId = " + msgId + " dwGlobalMsgId = " + trMsgId);

    // Outside getSupDb mode the id from the stack is used as is, even -1.
    long azMsgId = msgId;
    if (Messaging.getSupDb()) {
      // the id may arrive as an unsigned 32-bit -1
      if ((azMsgId == -1L) || (azMsgId == 4294967295L))
      {
        // Example: id 4294967295 with global id present is looked up; if the store returns 42, a
        // status 0 then writes group status 1 for message 42.
        if ((trMsgId != null) && (!trMsgId.equals("")))
          azMsgId = getMsgIdByGlobalId(trMsgId);
        else {
          return 1;
        }
      }

      // A lookup that finds nothing ends the report with 1 before any status is written.
      if (azMsgId == -1L) {
        return 1;
      }
      this.logger.debug(" sciImCbMassMsgStatus iStateCode = " + msgStatus + " msgId = " + azMsgId);
    }

    // Status 0 becomes stored status 1 and status 1 becomes -1; any other code changes nothing but
    // still returns 0.
    switch (msgStatus)
    {
    case 0:
      if ((Messaging.getSupDb()) && (azMsgId != -1L) && (
        (trMsgId != null) && (!trMsgId.equals(""))))
      {
        notifyMsgDelivered(azMsgId, trMsgId);
      }

      this.listener.updateGroupStatus(azMsgId, null, 1);
      break;
    case 1:
      if ((Messaging.getSupDb()) && (azMsgId != -1L) && (
        (trMsgId != null) && (!trMsgId.equals(""))))
      {
        notifyMsgDelivered(azMsgId, trMsgId);
      }
      this.listener.updateGroupStatus(azMsgId, null, -1);
    }

    return 0;
  }

  @Override
  public final int sciImCbMsgStatus(long dbMsgId, int msgStatus, String trMsgId, String conversationId, String contributionId) {
    this.logger.debug("sci_ImCbSetSendMsgStatus iStateCode = " + msgStatus);
    if (this.listener == null) {
      this.logger.error("Chat feature event listener is NOT ready. Please check.");
      return 1;
    }

    this.logger.debug(" sciImCbMsgStatus dwMsgId = " + dbMsgId + " dwGlobalMsgId = " + trMsgId + " pcConvId = " + conversationId + " pcContId = " + contributionId);

    // Same id resolution and status mapping as sciImCbMassMsgStatus, but results go to setStatus
    // and notifyMsgRead instead of updateGroupStatus and notifyMsgDelivered.
    long azMsgId = dbMsgId;
    if (Messaging.getSupDb()) {
      // the id may arrive as an unsigned 32-bit -1
      if (azMsgId == -1L || azMsgId == 4294967295L)
      {
        if ((trMsgId != null) && (!trMsgId.equals("")))
          azMsgId = getMsgIdByGlobalId(trMsgId);
        else {
          return 1;
        }
      }

      if (azMsgId == -1L) {
        return 1;
      }
      this.logger.debug(" sciImCbMsgStatus iStateCode = " + msgStatus + " msgId = " + azMsgId);
    }

    switch (msgStatus)
    {
    case 0:
      if ((Messaging.getSupDb()) && (azMsgId != -1L) && ((trMsgId != null) && (!trMsgId.equals(""))))
      {
        notifyMsgRead(azMsgId, trMsgId);
      }
      this.listener.setStatus(azMsgId, 1);
      break;
    case 1:
      if ((Messaging.getSupDb()) && (azMsgId != -1L) && ((trMsgId != null) && (!trMsgId.equals(""))))
      {
        notifyMsgRead(azMsgId, trMsgId);
      }
      this.listener.setStatus(azMsgId, -1);
    }
    return 0;
  }

  @Override
  public final int sciImCbRecvComposingState(String peerUri, boolean isComposing, int param3, long param4)
  {
    this.logger.debug("sci_ImCbSetRecvComposingState pcUri = " + peerUri + ",bComposingStat = " + isComposing);
    if (this.listener == null) {
      this.logger.error("Chat feature event listener is NOT ready. Please check.");
      return 1;
    }
    this.listener.notifyComposingState(peerUri, isComposing, param3, param4);
    return 0;
  }

  @Override
  public final int sciImCbRecvGrpMsg(long groupId, String trMsgId, String peerUri, byte[] bContent)
  {
    this.logger.debug("sciImCbRecvGrpMsg 1-N dwGroupId = " + groupId);
    if (this.listener == null)
    {
      this.logger.error("Chat feature event listener is NOT ready. Please check.");
      return 1;
    }

    String content = null;
    try {
      // A null byte array throws inside the String constructor and is caught like a bad charset,
      // so the event returns 1.
      content = new String(bContent, "utf-8");
    } catch (Exception e) {
      LogApi.e("IM_SciImCbImpl", "sciImCbRecvGrpMsg: get pcMsg failed.");
      return 1;
    }

    this.logger.debug("sciImCbRecvGrpMsg content = " + content);

    // Group messages always pass null for the two trailing arguments.
    this.listener.receiveGroupMessage(groupId, trMsgId, peerUri, content, null, null);

    return 0;
  }

  @Override
  public final int sciImCbRecvIPSMSMsg(String trMsgId, String peerMsgDatetime, String peerUri, String peerName, byte[] bContent, SciImCb.IPSMS ipsms)
  {
    String content = null;
    try {
      content = new String(bContent, "utf-8");
    } catch (Exception e) {
      LogApi.e("IM_SciImCbImpl", "sciImCbRecvIPSMSMsg: get pcMsg failed.");
      return 1;
    }

    // Only these IPSMS fields are read; the listener check happens inside recvOneToOneMsg.
    String messageType = ipsms.pcMsgType;
    long totalSegment = ipsms.dwRefNum;
    long segmentNumber = ipsms.dwTotalNum;
    long segmentId = ipsms.dwCurrentSeqNum;
    String timeToDeliver = ipsms.pcTimeToDeliver;

    return recvOneToOneMsg(trMsgId, peerMsgDatetime, peerUri, peerName, content, messageType, totalSegment, segmentNumber, segmentId, null, null, null, null);
  }

  @Override
  public final int sciImCbRecvLocMsg(String trMsgId, String peerDatetime, String peerUri, String peerName, String content, String param5, String param6, String param7, String param8)
  {
    this.logger.debug("sciImCbRecvLocMsg location pcGlobalMsgId = " + trMsgId + ",pcDateTime=" + peerDatetime + ",pcMsg= " + content);
    if (this.listener == null) {
      this.logger.error("IM Feature Listener is NOT ready. Please check.");
      return 1;
    }

    long msgId = -1L;

    // Location messages are checked for duplicates by global id in every mode, unlike
    // recvOneToOneMsg, and go to insertMessageRecord rather than insertChatGroupInfo.
    if ((trMsgId != null) && (!trMsgId.equals(""))) {
      msgId = getMsgIdByGlobalId(trMsgId);
    }
    if (msgId == -1L) {
      this.listener.insertMessageRecord(trMsgId, peerName, peerUri, content, peerDatetime);
    } else {
      this.logger.debug("sciImCbRecvLocMsg location msg is exist pcGlobalMsgId = " + trMsgId + ",pcDateTime = " + peerDatetime);
    }
    return 0;
  }

  @Override
  public final int sciImCbRecvMissCall(int type, String peerName, String peerUri, String callType, String missedTime, long missedCallId)
  {
    if (this.listener == null) {
      this.logger.error("sciImCbRecvSmsMsg Chat feature event listener is NOT ready. Please check.");
      return 1;
    }

    this.listener.handleMissedCall(type, peerName, peerUri, callType, missedTime, missedCallId);

    return 0;
  }

  @Override
  public final int sciImCbRecvMsg(String trMsgId, String peerMsgDatetime, String peerUri, String peerName, byte[] bContent, String conversationId, String contributionId, String replyToContributionId, String replyTo)
  {
    String content = null;
    try {
      content = new String(bContent, "utf-8");
    } catch (Exception e) {
      LogApi.e("IM_SciImCbImpl", "sciImCbRecvMsg: get pcMsg failed.");
      return 1;
    }

    // Plain messages carry no type and zero segment values, so they are never marked secure.
    return recvOneToOneMsg(trMsgId, peerMsgDatetime, peerUri, peerName, content, null, 0L, 0L, 0L, conversationId, contributionId, replyToContributionId, replyTo);
  }

  @Override
  public final int sciImCbRecvNetForbiddenNtf()
  {
    return 0;
  }

  @Override
  public final int sciImCbRecvRcsLoc(String trMsgId, String peerMsgDatetime, String peerUri, String peerName, byte[] bContent, String latitude, String longitude, String hmdTitle)
  {
    String msg = null;
    try {
      msg = new String(bContent, "utf-8");
    } catch (Exception e) {
      LogApi.e("IM_SciImCbImpl", "sciImCbRecvRcsLoc: get msg failed.");
      return 1;
    }

    // The text, coordinates and title are merged into one JSON string, which is stored as the
    // message content.
    String locJson = Conversation.getTextLocationJson(msg, latitude, longitude, hmdTitle);
    LogApi.d("IM_SciImCbImpl", "sciImCbRecvRcsLoc");
    return recvOneToOneMsg(trMsgId, peerMsgDatetime, peerUri, peerName, locJson, null, 0L, 0L, 0L, null, null, null, null);
  }

  @Override
  public final int sciImCbRecvSysMsg(String trMsgId, String peerMsgDatetime, String peerUri, String peerName, byte[] bContent)
  {
    this.logger.debug("sciImCbRecvSysMsg pcGlobalMsgId = " + trMsgId + ",pcMsgDateTime = " + peerMsgDatetime);

    // One-element array that getServicesNumber fills as an out parameter; any exception from it
    // ends the event with 1, before the listener is even checked.
    String[] url = new String[1];
    try {
      SciCapq.getServicesNumber(url);
    } catch (Exception e) {
      this.logger.error("sciImCbRecvSysMsg() SciCapq.getServicesNumber error pcUri = " + peerUri + "\n" + e.getMessage());
      return 1;
    }

    if (this.listener == null) {
      this.logger.error("sciImCbRecvSysMsg Chat feature event listener is NOT ready. Please check.");
      return 1;
    }

    // The sender name stored is this services number, not the peerName argument.
    String name = url[0];
    String content = null;
    try {
      content = new String(bContent, "utf-8");
    } catch (Exception e) {
      LogApi.e("IM_SciImCbImpl", "sciImCbRecvSysMsg: get pcMsg failed.");
      return 1;
    }

    this.logger.debug("sciImCbRecvSysMsg content = " + content);

    long msgId = -1L;

    if ((trMsgId != null) && (!trMsgId.equals(""))) {
      msgId = getMsgIdByGlobalId(trMsgId);
    }

    if (msgId == -1L) {
      // Outside getSupDb mode the peer URI is stored as an empty string; in it the real URI is
      // kept.
      if (!(Messaging.getSupDb())) {
        this.listener.insertChatGroupInfo(trMsgId, "", name, content, peerMsgDatetime, false, 0, 0, 0, null, null, null, null);
      } else {
        this.listener.insertChatGroupInfo(trMsgId, peerUri, name, content, peerMsgDatetime, false, 0, 0, 0, null, null, null, null);
      }
    } else {
      this.logger.debug("sciImCbRecvSysMsg 1-1 msg is exist pcGlobalMsgId = " + trMsgId + ",pcMsgDateTime = " + peerMsgDatetime);
    }

    return 0;
  }

  @Override
  public final int sciImCbSingleInvite(long sessionId, String peerUri, String name)
  {
    this.logger.debug("sciImCbSingleInvite dwSessId = " + sessionId + ",pcUrl=" + peerUri + ",pcName= " + name);
    // Invites that arrive before setListener has run are rejected with 1.
    if (this.listener == null) {
      this.logger.error("Chat feature event listener is NOT ready. Please check.");
      return 1;
    }
    this.listener.handleSingleInvite(sessionId, peerUri, name);
    return 0;
  }

  @Override
  public final int sciImSessChangeStatus(int status) {
    return ( 0);
  }

  @Override
  public final int sciImSessChangeStatus(int status, String peerUri) {
    LogApi.d("IM_SciImCbImpl", "sciImSessChangeStatus statusCode = " + status + " peerUri = " + peerUri);
    // Same rule as sciImCbSingleInvite: without a listener the event returns 1.
    if (this.listener == null) {
      this.logger.error("Chat feature event listener is NOT ready. Please check.");
      return 1;
    }
    this.listener.handleSessionStatus(status, peerUri);
    return 0;
  }
}
