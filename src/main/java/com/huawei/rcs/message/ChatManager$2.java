package com.huawei.rcs.message;

import java.util.List;

/**
 * Dispatches result codes from the IM layer. Codes that are not handled fall to default and do
 * nothing.
 */
final class ChatManager$2
  implements ResultCallback
{
  private ChatManager chatManager;

  ChatManager$2(ChatManager cm)
  {
    this.chatManager = cm;
  }
  @Override
  public final void onResult(int actionType, long threadId, long imMode, Object data) {
    ChatGroupInfo cge;
	switch (actionType)
    {
    default:
      break;
    case 13:
      this.chatManager.updateChatGroupInfo(threadId);
      break;
    case 10:
      this.chatManager.updateChatGroupMembers(threadId, false);
      break;
    // The record is marked failed, and send failure is notified, only for a positive id. The log
    // line is written either way.
    case 1:
      String strMsgGlobalId = (String)data;
      long msgId = MessageDbManager.queryMsgIdByAddress(strMsgGlobalId);

      if (msgId > 0L)
      {
        MessageDbManager.getInstance().markOutgoingTextFailed(msgId);
        this.chatManager.notifySendFailed(msgId, 1);
        MessagingApi.ananlysis(msgId, 1);
      }
      this.chatManager.logger.debug("STATUS_SINGLE_MESSAGE_SEND_FAIL strMsgGlobalId = " + strMsgGlobalId);
      break;
    case 3:
      this.chatManager.logger.debug("STATUS_GROUP_MESSAGE_SEND_FAIL globalMsgId = " + (String)data);
      ChatGroupEntry entry = ChatGroupMessageDao.getGroupMessageByGlobalId(this.chatManager.context, (String)data);
      if (entry != null)
      {
        // Group message status 4 is what this path stores for a failed group send.
        MessageDbManager.getInstance().markGroupMessageStatus(entry.getMsgId(), 4);
        this.chatManager.logger.debug("STATUS_GROUP_MESSAGE_SEND_FAIL msgId = " + entry.getMsgId());
        this.chatManager.notifySendFailed(entry.getMsgId(), 2);
        MessagingApi.ananlysis(entry.getMsgId(), 2);
      }
      break;
    case 5:
      FileTransferInfo tbe3 = (FileTransferInfo)data;
      if (tbe3 != null)
      {
        // imMode arrives as a long and is narrowed to int for sendMessage.
        this.chatManager.sendMessage(tbe3.address, tbe3.body, tbe3.msgId, tbe3.getConversationId(), tbe3.getGlobalMsgId(), (int)imMode);
        this.chatManager.logger.debug("CMD_SINGLE_RESEND_MESSAGE address=" + tbe3.address + ",body=" + tbe3.body + ",mId=" + tbe3.msgId + ",GlobalMsgId:" + tbe3.getGlobalMsgId() + ",imMode = " + imMode);
      }
      break;
    // Local cleanup runs even when offline: the group leaves the resend list, the in-memory map
    // and the listeners' view. Only the server quit needs the network.
    case 12:
      cge = MessageDbManager.getInstance().getChatGroupEntryByThreadId(threadId);
      if (cge != null)
      {
        MessageResendManager.removeGroupMsgFromList(threadId);
        if (this.chatManager.isNetAndImsAvailable()) {
          this.chatManager.imService.quitGroup(threadId, cge.getScGroupId(), cge.getTopic());
        }
  
        MessageDbManager.getInstance().isMessageFlagged3(threadId);
        this.chatManager.groupsByScId.remove(Long.valueOf(cge.getScGroupId()));
        for (ChatGroupListener listener : (List<ChatGroupListener>) ChatManager.chatListeners)
          listener.onChatGroupDeleted(cge.getName(), cge.getCreator());
        this.chatManager.logger.debug("CMD_GROUP_MESSAGE_ALL_FAIL threadId = " + threadId);
      }
      break;

    case 6:
      FileTransferInfo tbe2 = (FileTransferInfo)data;
      if (tbe2 != null)
      {
        // Only the part of the body from the first "http:" onward is resent.
        int indexT = tbe2.body.indexOf("http:");
        String strbody = tbe2.body.substring(indexT);
        // When offline the resend is skipped and only logged; nothing is queued here.
        if (this.chatManager.isNetAndImsAvailable()) {
          this.chatManager.imService.sendLocationMessage(tbe2.msgId, tbe2.address, strbody, tbe2.getGlobalMsgId());
        }
        this.chatManager.logger.debug("CMD_SINGLE_RESEND_LOCATION address = " + tbe2.address + ",body = " + tbe2.body + ",mId = " + tbe2.msgId);
      }
      break;
    case 8:
      ChatGroupEntry cge2 = (ChatGroupEntry)data;
      if (cge2 != null)
      {
        ChatGroupInfo cgi2 = MessageDbManager.getInstance().getChatGroupEntryByThreadId(cge2.getThreadId());
        if (cgi2 != null)
        {
          this.chatManager.sendGroupPublicMessage(cgi2, cge2.getMsgId(), cge2.getBody(), cge2.getGlobalMsgId());
          this.chatManager.logger.debug("CMD_GROUP_RESEND_MESSAGE msgId = " + cge2.getMsgId() + ",globalmsgid = " + cge2.getGlobalMsgId());
        }
      }
      break;
    case 11:
      ChatGroupEntry cge3 = (ChatGroupEntry)data;
      if (cge3 != null)
      {
        // As with single location resends, only the text from the first "http:" onward is sent.
        int index = cge3.getBody().indexOf("http:");
        String body = cge3.getBody().substring(index);
        ChatGroupInfo cgi3 = MessageDbManager.getInstance().getChatGroupEntryByThreadId(cge3.getThreadId());
        if (cgi3 != null)
        {
          this.chatManager.sendGroupPublicMessage(cgi3, cge3.getMsgId(), body, cge3.getGlobalMsgId());
          this.chatManager.logger.debug("CMD_GROUP_RESEND_MESSAGE msgId = " + cge3.getMsgId() + ",globalmsgid = " + cge3.getGlobalMsgId() + " body = " + body);
        }
      }
    }
  }
}
