package com.huawei.rcs.message;

/**
 * Storage operations for chat messages, threads and groups. Message and thread ids are longs and
 * global message ids are Strings. Most methods return void, so callers get no result from them.
 * Only existsInThread, isMemberOf and removeGroupMember report an outcome as a boolean, and
 * findMessageId and findGroupThreadId return an id.
 */
public interface MessageStore 
{
    /**
     * find messageId according to globalMsgId
     * 
     * @param globalMsgId    Global message id

     * @return messageId	  
     */
    public long findMessageId(String globalMsgId);

    /**
     * update message status
     * 
     * @param status      Operate status
     * @param key         The message key value
     */
    public void updateStatus(int status, String key);
   
    /**
     * insert new group message
     * 
     * @param threadId      Session id
     * @param date          Receiving time
     * @param address       The address of receiver
     * @param body          Message content
     * @param globalMsgId   Global message id
     */
    public void insertMessage(long threadId, long date, String address, String body, String globalMsgId, String subject);
    
    /**
     * Update group message status
     * 
     * @param threadId      Session id
     * @param globalMsgId   Global message id
     * @param status        Operate status
     */
    public void updateGroupStatus(long threadId, String globalMsgId, int status);

    /**
     * Insert group message
     * @param status        Message status
     * @param address       The address of receiver
     * @param body          Message content
     * @param globalId      Global message id
     * @param subject       Message subject
     * @param time          Send or receive time
     */
    public void insertChatGroup(int status, String address, String body, String globalId, String subject, long time);
    
    /**
     * Delete message record
     * 
     * @param msgId			Message id
     */
    public void deleteMessage(long msgId);

    /**
     * Mark send status
     * 
     * @param id			Message id
     * @param tag			Message status
     */
    public void setStatus(long id, int tag);

    /**
     * Set thread id status
     * 
     * @param thread_id		Thread id
     * @param id			Message id
     * @param status		Thread id status
     */
    public void setThreadStatus(long thread_id, long id, int status);
    
    /**
     * Insert a new incoming single chat message into to CS
     * 
     * @param threadId            The SMS based thread id
     * @param address             The msg send user's address
     * @param subject             The imps message subject
     * @param globalId            The imps global message id
     */
    public void insertIncomingMessage(long threadId, String address, String subject, String globalId);
    
    /**
     * Insert a new outgoing single chat message into to CS
     * @param threadId            The SMS based thread id
     * @param address             The user's phone number
     * @param body                The message content
     * @param globalId            The imps global message id
     * @param subject             The message subject
     */
    public void insertOutgoingMessage(long threadId, String address, String body, String globalId, String subject);
    
    /**
     * Insert a new incoming location message into to CS
     * @param threadId            The SMS based thread id
     * @param address             The address where send location
     * @param latitude            The location latitude
     * @param longitude           The location longitude
     * @param locationLabel       The location label
     * @param globalMsgId         The global message id of receive data
     */
    public void insertLocationMessage(long threadId, String address, String latitude, String longitude, String locationLabel,
            String globalMsgId);
    
    /**
     * Insert a new incoming group location message into to CS
     * @param threadId            The SMS based thread id
     * @param groupId             The group id
     * @param address             The user's phone number
     * @param latitude            The location latitude
     * @param longitude           The location longitude
     * @param locationLabel       The location label
     * @param globalMsgId         The global message id of receive data
     */
    public void insertGroupLocationMessage(long threadId, String groupId, String address, String latitude, String longitude,
            String locationLabel, String globalMsgId);
    
    /**
     * Insert a message record into the message log
     * @param contact             The contact's phone number
     * @param body                The message content
     * @param globalId            The global message id
     * @param subject
     * @param messageId           The IMPS MESSAGE DB message id
     */
    public void insertMessageRecord(String contact, String body, String globalId, String subject, String messageId);
    
    /**
     *Insert a new chat group into CS group database
     * 
     * @param groupId             The group id
     * @param name                The group name
     * @param owner               The group owner's name
     * @param creator             The group creator's name
     * @param ownerPhoneNumber    The group owner's phone number
     * @param dispInChatList      Display in list
     * @param status              The group status
     * @param unreadCount         The group's unread message count
     * @param memberCount         The group member's count
     * @param serverAddress       The server url
     * @param picUrl             
     * @param description
     * @param topic
     */
    public void insertChatGroupInfo(String groupId, String name, String owner,String creator,
            String ownerPhoneNumber, boolean dispInChatList, int status, int unreadCount,
            int memberCount, String serverAddress, String picUrl, String description, String topic);
    
    /**
     * Insert a new thread into CS
     * 
     * @param address             The user's phone number
     * @param read
     * @param err
     * @param date                The message send time
     */
    public void insertThread(String address, boolean read, int err, long date);
    
    /**
     * CS thread id exist or not
     * 
     * @param threadId            The SMS based thread id 
     * @param groupId             The group id         
     * 
     * @return 
     *         true: exist
     *         false: no exist
     */
    public boolean existsInThread(long threadId, long groupId);
    
    /**
     * Check out the address of group member exist in CS or not
     * 
     * @param threadId            The SMS based thread id 
     * @param address             The group member's phone number     
     * 
     * @return 
     *         true: yes member
     *         false: no memeber
     */
    public boolean isMemberOf(long threadId, String address);
    
    /**
     * Find group SMS based thread id exist in CS or not
     * 
     * @param groupId             The group id     
     * 
     * @return                    The group SMS based thread id
     */
    public long findGroupThreadId(String groupId);
    
    /**
     * Clear the unread state of a thread
     * 
     * @param threadId            The SMS based thread id       
     */
    public void clearUnread(long threadId);
    
    /**
     * Update the impsthreadid in the CS database when the groupid updated.
     * 
     * @param threadId            The SMS based thread id 
     * @param impsthreadId        The imps thread id
     */
    public void updateThreadId(long threadId, long impsthreadId);
    
    /**
     * Update group supplemental data to CS
     * 
     * @param threadId            The thread id
     * @param ownerName           The group owner's name
     * @param creator             The group creator's name
     * @param ownerPhoneNumber    The group owner's phone number
     * @param inviter             The group inviter's name
     * @param name                The group name
     */
    public void updateGroupInfo(long threadId, String ownerName, String creator, String ownerPhoneNumber, String inviter,
            String name);
    
    /**
     * Remove a member from the group
     * 
     * @param groupThreadId       The SMS based thread id 
     * @param address             The member's address
     * 
     * @return 
     *         true: remove successfully
     *         false: failed
     */
    public boolean removeGroupMember(long groupThreadId, String address);
    
    /**
     * Delete thread record
     * @param impsthreadId        The imps thread id
     */
    public void deleteThread(long impsthreadId);
    
    /**
     * Set the group subject
     * 
     * @param threadId            The thread id
     * @param subject             The group name
     */
    public void setGroupSubject(long threadId, String subject);
    
    /**
     * Delete a group by the threadid
     * @param threadId            The SMS based thread id 
     */
    public void deleteGroup(long threadId);
    
    /**
     * Update delivery status
     * @param id                  Message id 
     */
    public void markMessageSent(long id);
    
    /**
     * Update single thread read status
     * 
     * @param strThreadId         The thread id
     */
    public void resetUnreadCount(long strThreadId);

    /**
     * set group topic
     * @param messageId
     * @param groupId
     * @param topic
     */
    public void updateGroupTopic(final long messageId, String groupId, String topic);

    public long queryMsgId(String globalMsgId);

    public long queryGroupMsgId(String globalMsgId);

    public void receiveGroupMessage(long scGroupId, String globalMsgId, String peerUri, String content,
            String senderName, String contributionId);

    public void notifyComposingState(String peerUri, boolean isComposing, int lastActive, long expire);

    public void handleMissedCall(int type, String peerName, String peerUri, String callType, String missedTime,
            long missedCallId);

    public void handleSingleInvite(long sessionId, String peerUri, String name);

    public void handleSessionStatus(int status, String peerUri);

    public void onGroupMsgReceived(long scGroupId, String fromUri, String chatUri, String text, String globalMsgId,
            String dateTime);

    public void onGroupLocationMsgReceived(long scGroupId, String fromUri, String chatUri, String text,
            String globalMsgId, String dateTime);

    public void onGroupInvite(long sessionId, long partpList, String globalGroupId, String subject, String uri,
            String conversationId);

    public void onGroupInvited(long scGroupId, String subject, String globalGroupId, String chatUri,
            String conversationId, String contributionId, String replyTo);

    public void onGroupCreated(long scGroupId, String globalGroupId, String chatUri, String contributionId,
            String replyToContributionId);

    public void onGroupDeleted(long scGroupId, long statusCode);

    public void onGroupNotFound(long scGroupId);

    public void onGroupPartpEnter(long scGroupId);

    public void onGroupPartpLeave(long scGroupId);

    public void onGroupUpdate(long scGroupId, long maxSize, int state);

    public void onGroupSendFtHttpMsg(long msgId, String globalGroupId, String globalMsgId, String globalTransId);

    public void onGroupSendMsgFailed(long msgId);

    public void onGroupSendMsgOk(long msgId);
}
