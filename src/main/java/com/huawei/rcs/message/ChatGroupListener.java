/*
 * Declares the callbacks a listener implements to hear about chat group changes (created,
 * re-creation error, invited, deleted, member update) and about incoming single, group, location,
 * composing-state and missed-call events. It holds no state and fixes no call order.
 */
package com.huawei.rcs.message;

public abstract interface ChatGroupListener
{
  public abstract void onChatGroupMemberUpdate(String groupName);

  public abstract void onChatGroupReCreatedError(String groupName, String creator);

  public abstract void onChatGroupCreated(String groupName, String creator);

  public abstract void onChatGroupInvited(String groupName, String inviter);

  public abstract void onChatGroupDeleted(String groupName, String creator);

  public abstract void onReceiveIncomingMessage(long msgId, long threadId, String address, String name, String body, String globalMsgId, String contributionId);

  /**
   * Group messages name the group, topic and sender and carry a date, where single-chat messages
   * carry global message and contribution ids instead.
   */
  public abstract void onReceiveIncomingGroupMessage(long msgId, long threadId, String groupName, String topic, String senderNumber, String senderName, String body, long date);

  public abstract void onReceiveLocationMessage(long msgId, long threadId, String address, String name, String body, String globalMsgId);

  public abstract void onReceiveComposingStatus(String address, boolean isComposing);

  public abstract void onReceiveIncomingGroupLocationMessage(long msgId, long threadId, String groupName, String topic, String senderNumber, String senderName, String body, long date);

  public abstract void onReceiveMissCall(int count, String address, String name, String body, String globalMsgId, long date);
}
