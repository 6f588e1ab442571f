package com.huawei.rcs.message;

import java.util.List;

/**
 * Runnable that handles one incoming group message. All values are captured at construction.
 */
final class ChatManager$1
  implements Runnable
{
  private String senderName;
  private String senderNumber;
  private String globalMsgId;
  private String body;
  private String contributionId;
  private long scGroupId;
  private ChatManager chatManager;

  /**
   * Argument order matters: body1 is stored as senderName and body2 as body.
   */
  ChatManager$1(ChatManager cm, long groupid, String body1, String senderNumber1, String globalMsgId1, String body2, String contribution)
  {
    this.chatManager = cm;
    this.scGroupId = groupid;
    senderName = body1;
    senderNumber = senderNumber1;
    this.globalMsgId = globalMsgId1;
    this.body = body2;
    contributionId = contribution;
  }

  @Override
  public final void run() {
    if (this.chatManager.logger.isActivated()) {
      this.chatManager.logger.debug("onReceiveIncomingGroupMessage : scGroupId = " + scGroupId + ", senderName = " + senderName + ", senderNum = " + senderNumber);
    }
    ChatGroupInfo entry = (ChatGroupInfo)this.chatManager.groupsByScId.get(scGroupId);
    // If no group is known for this scGroupId, the message is dropped: nothing is stored and no
    // listener is called.
    if (entry == null) {
      this.chatManager.logger.debug("onReceiveIncomingGroupMessage: dwGroupId=" + scGroupId + " Entry is null");
      return;
    }

    this.chatManager.logger.debug("sa_ImReceiveGrouopMsgOk: globalMsgId= " + this.globalMsgId + " groupId = " + scGroupId + " topic = " + entry.getDescription());
    String name = entry.getName();
    // The topic passed on is the group's description, not getTopic().
    String topic = entry.getDescription();
    long threadId = entry.getThreadId();
    boolean isChairMan = chatManager.isChairMan(name);
    // One timestamp is used for both the stored row and the listener call, so both report the same
    // date.
    long now = System.currentTimeMillis();
    long msgId = MessageDbManager.getInstance().addIncomingTextGroupMessage(threadId, senderNumber, body, globalMsgId, now, isChairMan, this.contributionId);
    for (ChatGroupListener listener : (List<ChatGroupListener>) ChatManager.chatListeners) {
      listener.onReceiveIncomingGroupMessage(msgId, entry.getThreadId(), name, topic, senderNumber, senderName, body, now);
    }
    // Runs after storing and notifying, so the group is listed even if it was hidden before.
    MessageDbManager.getInstance().updateChatGroupDispInChatList(threadId, 1);
    this.chatManager.dismissAlreadyRead(null, msgId, 2);
  }
}
