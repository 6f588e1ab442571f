/*
 * Represents one group chat conversation and turns user actions on it into calls on the Messaging
 * singleton and into lookups through MessageDbManager, ChatGroupMessageDao and ConversationTable.
 * Static helpers build Participant lists from PeerInfo objects or address strings, dropping
 * repeats and the local user's address, before a group is created or its membership changes. Each
 * send method checks groupID and its inputs, passes the content to Messaging, then reads the
 * stored message back using the record or message id that Messaging returns. Draft, read, hide,
 * member and saved-to-contact operations all key the database by threadId.
 */
package com.huawei.rcs.message;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.pubgroup.PubGroupTable;
import com.huawei.rcs.system.SysApi;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupConversation extends Conversation {
    
    /**
     * Key passed to every Messaging call for this group. Each send method returns null while it is
     * empty, but the membership, exit and topic methods pass it on unchecked.
     */
    private String groupID;
    
    private String topic;

    private String ownerAddr;
    
    private String chairMan;
    
    /**
     * Raw state code read only by isInvalid, where 0, 3, 4 and 6 change the result and any other
     * value counts as valid.
     */
    private int groupState;
    
    /**
     * Only setMemberCount changes this; it is not recomputed from getMembers.
     */
    private int memberCount;
    
    /**
     * A non-empty value makes isPermanent true, and it is the lookup key in
     * getPubGroupConversationUri.
     */
    private String globalGroupId;
    
    /**
     * Holds 1 when saved and 0 otherwise; saveToContact and deleteFromContact set it together with
     * the database flag.
     */
    private int savedToContact; 
    
    /**
     * Cache for the local user's address, filled by isOwner the first time it finds this empty.
     */
    private String selfAddr;
    
    /**
     * Public, static and not final, so any caller can reassign it for every instance.
     */
    public static Uri MESSAGE_CONTENT_URI = ChatGroupMessageDao.groupMessageUri;

    protected GroupConversation() {
        // Every other field keeps its Java default (null or 0) until the protected setters fill
        // it.
        super();
        // group chat
        this.chatType = 2;
        this.savedToContact = 0;
    }

    protected GroupConversation(String sGroupId, String topic, String sGlobalId, 
            Message message, int msgCount, int unreadCount, long lastUpdateTime, 
            int state, int savedToContact, int sortValue) {
        // The topic goes through setSubject and the global id through setGlobalGroupId, so
        // overriding those setters also changes how construction behaves.
        super();
        // group chat
        this.chatType = 2;
        this.groupID = sGroupId;
        this.lastMsg = message;
        this.messageCount = msgCount;
        this.unreadMessageCount = unreadCount;
        // threadId is taken from the lastUpdateTime argument, and the draft, read, member, search,
        // contact and exit calls below all use that value as their database key.
        this.threadId = lastUpdateTime;
        this.groupState = state;
        this.savedToContact = savedToContact;
        this.setSubject(topic);
        this.setGlobalGroupId(sGlobalId);
    }

    /**
     * build member list, skipping duplicates and the own address
     * @param list
     * @return
     */
    private static List buildMemberList(List list) {
        // Stays null for a null or empty input list, so callers must test for both null and empty,
        // as every caller in this class does.
        List members = null;
        
        if ((null != list) && !list.isEmpty()) {
            // Both lists are sized to the input, because the output can only be the same length or
            // shorter.
            members = new ArrayList(list.size());
            
            // Repeats are found by exact string equality with List.contains, which is a linear
            // scan. The self check below uses compareUri instead, so two spellings of the same
            // address can both get through the repeat check.
            List existNames = new ArrayList(list.size());

            //get selfuser address
            MessageDbManager manager = MessageDbManager.getInstance();
            String myUri = MessageDbManager.getMyAddress();

            // Example: input addresses [A, B, A, self] give existNames [A, B] and two
            // Participants; the second A is skipped by the repeat check, and self by compareUri.
            for (Iterator iter = list.iterator(); iter.hasNext();) {
                PeerInfo member = (PeerInfo)iter.next();
                if (existNames.contains(member.getAddress())) {
                    continue;
                }

                // Drops the local user so that a group is never created with, or asked to add or
                // remove, the owner's own address.
                if (SysApi.PhoneUtils.compareUri(myUri, member.getAddress())) {
                    continue;
                }
                
                // The address is recorded only after it passes both checks, so the self address
                // never enters existNames.
                existNames.add(member.getAddress());
                members.add(new Participant(member.getName(), member.getAddress()));
            }
        }

        return members;
    }
    /**
     * Same filtering as buildMemberList, but over raw address strings, and each Participant gets a
     * null name. Like buildMemberList, it returns null for null or empty input.
     */
    private static List buildMemberListByNum(List list) {
        List members = null;
        
        if ((null != list) && !list.isEmpty()) {
            members = new ArrayList(list.size());
            
            List existNames = new ArrayList(list.size());

            //get selfuser address
            MessageDbManager manager = MessageDbManager.getInstance();
            String myUri = MessageDbManager.getMyAddress();

            for (Iterator iter = list.iterator(); iter.hasNext();) {
                // The cast assumes that every element is a String; any other element type throws
                // ClassCastException.
                String uri = (String)iter.next();
                if (existNames.contains(uri)) {
                    continue;
                }

                if (SysApi.PhoneUtils.compareUri(myUri, uri)) {
                    continue;
                }
                
                existNames.add(uri);
                // No display name is known from an address list, so only the address is set.
                members.add(new Participant(null, uri));
            }
        }
        
        return members;
    }
    /**
     * create group
     * @param topic
     * @param members, peer info list
     * @return 
     */
    public static String createGroup(String topic, List members){
        // Stays null when no member is left after filtering. For example, a list holding only the
        // local user's address never reaches initiateGroupChat.
        String groupID = null;
        List membersDet = buildMemberList(members);
        if (null != membersDet && !membersDet.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "createGroup topic:" + topic);
            Messaging messaging = Messaging.getInstance();
            // The returned group id comes from Messaging as it stands; this method does not
            // validate it.
            groupID = messaging.initiateGroupChat(topic, membersDet);
        }else {
            SciLog.logApi("IMGroupConversation", "createGroup no member");
        }

        return groupID;
    }
    /**
     * create group
     * @param topic
     * @param members, user uri list
     * @return 
     */
    public static String createGroupByNumList(String topic, List members){
        // Same flow as createGroup, but the input is a list of address strings, not PeerInfo
        // objects.
        String groupID = null;
        List membersDet = buildMemberListByNum(members);
        if (null != membersDet && !membersDet.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "createGroupByNumList topic:" + topic);
            Messaging messaging = Messaging.getInstance();
            groupID = messaging.initiateGroupChat(topic, membersDet);
        }else {
            SciLog.logApi("IMGroupConversation", "createGroupByNumList no member");
        }

        return groupID;
    }
    /**
     * 获取group Conversation by gid
     * @param gid
     * @return
     */
    public static GroupConversation getConversationByGroupId(String gid) {
        // The id is logged, then mapped to a thread id through getGroupThreadIdByName;
        // ConversationTable builds the conversation from that thread id.
        SciLog.logApi("IMGroupConversation", "getConversationByGroupId groupId:" + gid);
        return ConversationTable.createGroupConversation(ChatGroupMessageDao.getGroupThreadIdByName(gid), null);
    }
    /**
     * get Conversation by Message
     * @param message
     * @return
     */
    public static GroupConversation getConversationByMessage(Message message){
        // message.getKeyId() is called directly, so a null message throws NullPointerException.
        return ConversationTable.getConversationByMessageId(message.getKeyId());
    }
    /**
     * 获取Conversation by uri
     * @param uri
     * @return
     */
    public static GroupConversation getConversationByUri(String uri) {
        SciLog.logApi("IMGroupConversation", "getConversationByUri uri:" + uri);
        // Unlike getConversationByGroupId, this resolves the thread id through
        // getGroupThreadIdByGroupId, so the two lookups use different keys.
        return ConversationTable.createGroupConversation(ChatGroupMessageDao.getGroupThreadIdByGroupId(uri), null);
    }
    /**
     * add members into group
     * @param members
     */
    public void addMembers(List members){
        Messaging messaging;
        // The local address and repeated addresses are filtered out first; if nothing remains,
        // only a log line is written and Messaging is never called.
        List membersDet = buildMemberList(members);
        if (null != membersDet && !membersDet.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "addMembers groupName:" + groupID);
            messaging = Messaging.getInstance();

            // groupID is passed without an empty check here, unlike the send methods.
            messaging.addParticipants(groupID, membersDet);
        } else {
            SciLog.logApi("IMGroupConversation", "addMembers groupName:" + groupID + " no member");
            }
    }

    /**
     * add members into group
     * @param members
     */
    public void addMembersByNumList(List members){
        Messaging messaging;
        // Same as addMembers, but it takes address strings and so sends Participants with null
        // names.
        List membersDet = buildMemberListByNum(members);
        if (null != membersDet && !membersDet.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "addMembersByNumList groupName:" + groupID);
            messaging = Messaging.getInstance();
            messaging.addParticipants(groupID, membersDet);
        } else {
            SciLog.logApi("IMGroupConversation", "addMembersByNumList groupName:" + groupID + " no member");
        }
    }
    /**
     * delete from contacts
     * @return
     */
    public boolean deleteFromContact() {
        // The in-memory flag is cleared before the database update and stays 0 even if that update
        // returns false.
        this.savedToContact = 0;
        SciLog.logApi("IMGroupConversation", "deleteFromContact groupName:" + groupID);
        MessageDbManager manager = MessageDbManager.getInstance();
        // The result is the database update's own boolean, returned unchanged.
        boolean rs = MessageDbManager.updateChatGroupIsSavedToContact(threadId, 0);
        return rs;
    }
    /**
     * exit the group
     */
    public void exit(){
        SciLog.logApi("IMGroupConversation", "exit groupName:" + groupID);
        Messaging messaging = Messaging.getInstance();
        // Same Messaging call as exit(true), but it does not remove the conversation's top entry.
        messaging.exitGroup(groupID, true, threadId);
    }
    /**
     * exit the group with delete all messages
     */
    public void exit(boolean bClearRecord){
        SciLog.logApi("IMGroupConversation", "exit groupName:" + groupID + " bClearRecord = " + bClearRecord);
        Messaging messaging = Messaging.getInstance();
        // Only the true branch also calls ConversationTopManager.removeTop; the false branch
        // passes false to exitGroup and leaves the top entry in place.
        if (bClearRecord) {
            messaging.exitGroup(groupID, true, threadId);
            //if clear record, remove top info
            ConversationTopManager.removeTop(getExtType(), threadId);
        } else {
            messaging.exitGroup(groupID, false, threadId);
        }
    }
    /**
     * get group chairman
     * @return
     */
    public String getChairMan() {
        // Filled only by setChairMan; no method here reads it from the database.
        return chairMan;
    }
    /**
     * get draft about group
     */
    @Override
    public String getDraft() {
        // Returns null when no draft is stored for this thread.
        String content = null;
        TextMessage message = ChatGroupMessageDao.getDraftByConversationId(getThreadId());
        if(message != null){   
            content = message.getBody();
            // Side effect: extraId takes the draft's key id, so later code can find that draft
            // row. When there is no draft, extraId keeps its old value.
            this.extraId = message.getKeyId();
        }
        
        return content;
    }
    /**
     * get group global id
     * @return
     */
    public String getGlobalGroupId() {
        return globalGroupId;
            }
    /**
     * get group id
     * @return
     */
    public String getGroupID(){
        return groupID;
        }
    /*
     *get group member count
     */
    public int getMemberCount(){
        return memberCount;
        }
    /**
     * get group member's uri list
     * @return
     */
    public List getMembers(){
        // Read fresh from the database on every call, keyed by threadId, and independent of
        // memberCount.
        return ChatGroupMessageDao.getGroupMemberNumbers(threadId);
    }
    /**
     * get group owner
     * @return
     */
    protected String getOwnerAddr() {
        // Filled only by setOwnerAddr, and compared with the local address in isOwner.
        return ownerAddr;
    }
    /**
     * get pub group conversation id
     * @return
     */
    public String getPubGroupConversationUri() {
        SciLog.logApi("IMGroupConversation", "getPubGroupConversationUri globalGroupId:" + globalGroupId);
        MessageDbManager messageDbManager = MessageDbManager.getInstance();
        // The chat group entry is found by globalGroupId, so for a group without a global id the
        // lookup key is null or empty.
        ChatGroupInfo rec = messageDbManager.getChatGroupEntryByGlobalId(globalGroupId);
        String uri = null;
        if(rec != null){
            // The entry's owner field is used as the candidate public group address.
            uri = rec.getOwner();
        }
        // The candidate is returned only if PubGroupTable knows it. A missing entry leaves uri
        // null, and that null is still passed to isGroupExist.
        if(PubGroupTable.getInstance().isGroupExist(uri)){
            return uri;
        }
        return null;
    }
    /**
     * get group subject
     * @return
     */
    public String getTopic(){
        return topic;
    }
    /**
     * hide group from conversation list
     * @return
     */
    public boolean hideFromConversationList() {
        SciLog.logApi("IMGroupConversation", "hideFromConversationList groupName:" + groupID);
        MessageDbManager manager = MessageDbManager.getInstance();
        // A display flag of 0 hides the thread; the method returns the database update's result.
        boolean rs = MessageDbManager.updateChatGroupIsDispInChatList(threadId, 0);
        return rs;
    }
    /**
     * 检测是否不存在
     * @return
     */
    public boolean isInvalid() {
        boolean ret = false;
        
        // The outcome is chosen by groupState: 0, 3 and 6 give true, 4 gives true after leaving
        // the group, and any other value gives false.
        switch (groupState) {
        case 0:
        case 3:
        case 6:
            ret = true;
            SciLog.logApi("IMGroupConversation", "isInvalid groupName:" + groupID + " invalid");
            break;
        case 4:
            // Unlike the other methods, this branch gets Messaging with the messaging context.
            // Calling isInvalid therefore has a side effect whenever the state is 4.
            Messaging messaging = Messaging.getInstance(MessagingApi.getContext());
            messaging.leaveGroup(groupID);
            ret = true;
            SciLog.logApi("IMGroupConversation", "isInvalid groupName:" + groupID + " will invalid");
            break;
        default:
            break;
        }

        return ret;
        }
    /**
     * check whether the conversation is created by self
     * @return
     */
    public boolean isOwner(){
        boolean ret = false;
        
        // The local address is looked up once and then cached in selfAddr. An empty string counts
        // as missing, so it is looked up again on the next call.
        if(TextUtils.isEmpty(selfAddr)){
            MessageDbManager manager = MessageDbManager.getInstance();
            selfAddr = MessageDbManager.getMyAddress(); 
        }

        // The owner check uses exact String.equals, not the compareUri matching that
        // buildMemberList uses.
        if(selfAddr == null || selfAddr.equals(ownerAddr)){
            ret = true;
        }

        return ret;
    }
    /**
     * check is permanent group
     * @return
     */
    public boolean isPermanent(){
        // Any non-empty global id counts as permanent; the id itself is not checked.
        return !TextUtils.isEmpty(globalGroupId);
    }
    /**
     * check is saved to contact
     * @return
     */
    public boolean isSavedToContact(){
        // Only the exact value 1 counts as saved.
        return savedToContact == 1;
    }
    /**
     * set all messages in group read
     */
    @Override
    public void read(){
        // Marks every message in the thread as read with a single DAO call keyed by the thread id.
        ChatGroupMessageDao.markAllMessageStatusAsRead(getThreadId());
    }
    /**
     * leave the group
     */
    public void releaseResource(){
        SciLog.logApi("IMGroupConversation", "releaseResource groupName:" + groupID);
        Messaging messaging = Messaging.getInstance();
        // Calls leaveGroup, not exitGroup, so no clear flag or thread id is passed and the top
        // entry is left alone.
        messaging.leaveGroup(groupID);
    }
    /**
     * 退出组，删除所有消息
     */
    @Override
    public void remove(){
        SciLog.logApi("IMGroupConversation", "remove groupName:" + groupID);
        Messaging messaging = Messaging.getInstance();
        // Same effect as exit(true): it exits with the clear flag set, then removes the top entry
        // for this thread.
        messaging.exitGroup(groupID, true, threadId);
        //exit group, remove top info
        ConversationTopManager.removeTop(getExtType(), threadId);
    }
    /**
     * delete all messages from conversation
     * @return 0
     */
    @Override
    public int removeAllMessage(){
        SciLog.logApi("IMGroupConversation", "removeAllMessage groupName:" + groupID);
        Messaging messaging = Messaging.getInstance();
        // Clears history for both the group id and the thread id. The return value is always 0,
        // whatever the outcome.
        messaging.clearGroupChatHistory(groupID, threadId);
        return 0;
    }
    
    @Override
    public boolean removeDraft(){
        // Returns true whether or not any draft row existed or was deleted.
        ChatGroupMessageDao.deleteDraftMessagesByThreadId(getThreadId());
        return true;
    }
    
    /**
     * remove member in groups
     * @param uris
     */
    public void removeMembersByNumList(List uris){
        // The same filter runs before removal, so the local address can never be sent in a remove
        // request, and a list holding only that address sends nothing.
        List membersDet = buildMemberListByNum(uris);
        if (null != membersDet && !membersDet.isEmpty()) {
            SciLog.logApi("IMGroupConversation", "removeMembersByNumList groupName:" + groupID);
            Messaging messaging = Messaging.getInstance();
            messaging.removeParticipants(groupID, membersDet);
        } else {
            SciLog.logApi("IMGroupConversation", "removeMembersByNumList groupName:" + groupID + " no member");
            }
    }
    /**
     * save draft message
     * @param content draft body
     */
    @Override
    public boolean saveDraft(String content) {
        SciLog.logApi("IMGroupConversation", "saveDraft groupName:" + groupID);
        // content is stored without a null or empty check, and the method returns true whatever
        // the DAO does.
        ChatGroupMessageDao.addGroupDraftMessage(threadId, content);
        return true;
    }
    /**
     * save to contact
     * @return
     */
    public boolean saveToContact(){
        // As in deleteFromContact, the field is set before the database write and is not rolled
        // back if that write fails.
        savedToContact = 1;
        SciLog.logApi("IMGroupConversation", "saveToContact groupName:" + groupID);
        MessageDbManager manager = MessageDbManager.getInstance();
        boolean rs = MessageDbManager.updateChatGroupIsSavedToContact(threadId, 1);
        return rs;
    }
    /**
     * search messages of this group
     * @param searchStr
     * @param format
     * @param fromDate
     * @param toDate
     * @return
     */
    public List searchMessage(String searchStr, ArrayList format,
            Message fromDate, int toDate) {
        // All arguments go to searchGroupMessages unchanged, with threadId as the scope.
        return MessageDbManager.searchGroupMessages(threadId, searchStr, format, fromDate, toDate);
    }
    /**
     * send typing status
     */
    public void sendComposing(){
        // Nothing is sent for a group without an id.
        if (TextUtils.isEmpty(groupID)) {
            return;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null != messaging) {
            messaging.sendGroupComposingStatus(groupID);
        }
    }
    /**
     * send file
     * @param path
     * @return
     */
    @Override
    public FileMessage sendFile(String path) {
        SciLog.logApi("IMGroupConversation", "sendFile groupName:" + groupID + " file:" + path);
        // The one-argument overload logs here; the two-argument overload logs only when a preview
        // is given, so each call produces one log line.
        return sendFile(path, null);
    }
    /**
     * send file
     * @param path
     * @param preview
     * @return
     */
    @Override
    public FileMessage sendFile(String path, String preview) {
        if (preview != null) {
            SciLog.logApi("IMGroupConversation", "sendFile groupName:" + groupID + " file:" + path + " previewImage:" + preview);
        }
        // Checks run in a fixed order before any transfer starts: group id, path, Messaging
        // instance, share-file rules (false here, true only for images), then preview size. The
        // first failure returns null.
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null == messaging) {
            return null;
        }
        
        if (MessagingApi.checkGroupShareFileError(path, false)) {
            return null;
        }
        
        if (MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        
        // A null session means the transfer did not start, and null is returned.
        FileTransferSession fs = messaging.transferGroupFile(groupID, path, -1, preview);
        if (null == fs) {
            return null;
        }
        
        FileMessage message = null;
        try {
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            // The stored message is found by the session's record id. A RemoteException during the
            // lookup turns the result into null instead of propagating.
            message = MessageDbManager.getFileMessageByRecordId(fs.getRecordId());
            if (null != message) {
                // The local time is taken from the device clock at the moment of the lookup, not
                // when the transfer started.
                message.setLocalDateTime(System.currentTimeMillis());
            }
        } catch (RemoteException e) {
            message = null;
        }

        return message;
    }
    /**
     * mark file message as failed
     * @param path
     * @return
     */
    @Override
    public FileMessage sendFileAsFailed(String path) {
        SciLog.logApi("IMGroupConversation", "sendFileAsFailed groupName:" + groupID + " file:" + path);
        return sendFileAsFailed(path, null);
    }
    /**
     * mark file message as failed
     * @param path
     * @param preview
     * @return
     */
    @Override
    public FileMessage sendFileAsFailed(String path, String preview) {
        if (preview != null) {
            SciLog.logApi("IMGroupConversation", "sendFileAsFailed groupName:" + groupID + " file:" + path + " previewImage:" + preview);
        }
        FileMessage message = null;
        // Unlike sendFile, this runs every check before fetching Messaging, and it returns null
        // when Messaging is null.
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        
        if (MessagingApi.checkGroupShareFileError(path, false)) {
            return null;
        }

        if (MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null != messaging) {
            // Messaging records a failed transfer and returns its record id, which is then used to
            // read the message back.
            long id = messaging.transferGroupFileAsFail(groupID, path, preview);
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = MessageDbManager.getFileMessageByRecordId(id);
            if (null != message) {
                message.setLocalDateTime(System.currentTimeMillis());
            }
        }
        
        return message;
    }
    /**
     * send image
     * @param imagePath
     * @return
     */
    @Override
    public ImageMessage sendImage(String imagePath) {
        SciLog.logApi("IMGroupConversation", "sendImage groupName:" + groupID + " imageFile:" + imagePath);
        return sendImage(imagePath, null);
    }
    /**
     * send image
     * @param imagePath
     * @param preview
     * @return
     */
    @Override
    public ImageMessage sendImage(String imagePath, String preview) {
        // Same flow as sendFile, with the image-specific transfer call and image rules in the
        // share check.
        if (preview != null) {
            SciLog.logApi("IMGroupConversation", "sendImage groupName:" + groupID + " imageFile:" + imagePath + " previewImage:" + preview);
        }
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null == messaging) {
            return null;
        }
        
        // Passing true applies the image variant of the share-file check, unlike the false used
        // for file, vcard, video and voice.
        if (MessagingApi.checkGroupShareFileError(imagePath, true)) {
            return null;
        }
        
        if (MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        // This QoE marker is written before the transfer starts, so it is logged even when
        // transferGroupImageFile returns null.
        SciLog.logQoePrint("ImageShare_sendstart");
        FileTransferSession fs = messaging.transferGroupImageFile(groupID, imagePath, -1, preview);
        if (null == fs) {
            return null;
        }
        
        ImageMessage message = null;
        try {
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            // The record is cast to ImageMessage, so a record of another type would throw
            // ClassCastException here.
            message = (ImageMessage)MessageDbManager.getFileMessageByRecordId(fs.getRecordId());
            if (null != message) {
                message.setLocalDateTime(System.currentTimeMillis());
            }
        } catch (RemoteException e) {
            message = null;
        }
        return message;
    }
    /**
     * mark image send failed
     * @param imagePath
     * @return
     */
    @Override
    public ImageMessage sendImageAsFailed(String imagePath) {
        SciLog.logApi("IMGroupConversation", "sendImageAsFailed groupName:" + groupID + " imageFile:" + imagePath);
        ImageMessage message = null;

        // Unlike sendFileAsFailed, only the group id and path are checked; no share or preview
        // rules apply and no preview is passed.
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        Messaging messaging = Messaging.getInstance();
        if (null != messaging) {
            long id = messaging.transferGroupImageFileAsFail(groupID, imagePath);
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (ImageMessage)MessageDbManager.getFileMessageByRecordId(id);
            if (null != message) {
                message.setLocalDateTime(System.currentTimeMillis());
            }
        }
        
        return message;
    }

    /**
     * send location message
     * @param lat,Lat:latitude
     * @param lng,Lng:longitude
     * @param geoName location name
     * @param geoAddress location address
     * @return locationmessage the send message
     */
    @Override
    public LocationMessage sendLocation(double lat, double lng, String geoName, String geoAddress) {
        SciLog.logApi("IMGroupConversation", "sendLocation groupName:" + groupID);
        LocationMessage message = null;
        
        // Only the group id is checked; the coordinates and names are accepted as given.
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }

        // The body is a map query string. For example, lat 1.5, lng 2.25 and name "Cafe" produce
        // "?q=1.5,2.25&version=1.0&title=Cafe" after the base address. The name and address are
        // appended without URL encoding.
        StringBuilder content = new StringBuilder();
        content.append("http://maps.google.com/?q=");
        content.append(lat);
        content.append(",");
        content.append(lng);
        content.append("&version=1.0");
        if (!TextUtils.isEmpty(geoName)) {
            content.append("&title=");
            content.append(geoName);
        }
        if (!TextUtils.isEmpty(geoAddress)) {
            content.append("&subTitle=");
            content.append(geoAddress);
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null != messaging) {
            // The stored message is then read back by the returned id, with type 2, the same value
            // the constructors put in chatType.
            long id = messaging.sendGroupLocationMessage(groupID, content.toString(), -1);
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (LocationMessage)MessageDbManager.getMessageByMessageId(id, 2);
        }
        
        return message;
    }
    
    /**
     * mark send location as failed
     * @param lat,Lat:latitude
     * @param lng,Lng:longitude
     * @param geoName
     * @param geoAddress
     * @return
     */
    @Override
    public LocationMessage sendLocationAsFailed(double lat, double lng, String geoName, String geoAddress) {
        SciLog.logApi("IMGroupConversation", "sendLocationAsFailed groupName:" + groupID);
        LocationMessage message = null;
        
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null != messaging) {
            // The same query string as in sendLocation is built, but only once Messaging is known
            // to be non-null.
            StringBuilder content = new StringBuilder();
            content.append("http://maps.google.com/?q=");
            content.append(lat);
            content.append(",");
            content.append(lng);
            content.append("&version=1.0");
            if (!TextUtils.isEmpty(geoName)) {
                content.append("&title=");
                content.append(geoName);
            }
            if (!TextUtils.isEmpty(geoAddress)) {
                content.append("&subTitle=");
                content.append(geoAddress);
            }
            long id = messaging.sendGroupLocationMessageAsFail(groupID, content.toString());
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (LocationMessage)MessageDbManager.getMessageByMessageId(id, 2);
        }
        
        return message;
    }

    /**
     * send text message
     * @param body
     * @return
     */
    @Override
    public TextMessage sendText(String body) {
        SciLog.logApi("IMGroupConversation", "sendText groupName:" + groupID);
        // Delegates with a null Intent, so this overload carries no user data.
        return sendText(body, null);
    }

    /**
     * send text message
     * @param body,msg body
     * @param intent, user data
     * @return TextMessage the sended message
     */
    @Override
    public TextMessage sendText(String body, Intent intent) {
        TextMessage message = null;
        
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null != messaging) {
            // The body is not checked for null or empty before it is sent; only the group id is
            // checked.
            long id = messaging.sendGroupTextMessage(groupID, body, intent);
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (TextMessage)MessageDbManager.getMessageByMessageId(id, 2);
        }
        
       return message; 
    }
    
    /**
     * mark send text as failed
     * @param body
     * @return
     */
    @Override
    public TextMessage sendTextAsFailed(String body) {
        SciLog.logApi("IMGroupConversation", "sendTextAsFailed groupName:" + groupID);
        TextMessage message = null;
        
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }

        Messaging messaging = Messaging.getInstance();
        if (null != messaging) {
            // Messaging stores the text as failed and returns an id, which is read back with the
            // same type 2 lookup as sendText.
            long id = messaging.sendGroupTextMessageAsFail(groupID, body);
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (TextMessage)MessageDbManager.getMessageByMessageId(id, 2);
        }

        return message;
    }

    /**
     * send vcard file
     * @param path
     * @return
     */
    @Override
    public VcardMessage sendVcard(String path) {
        SciLog.logApi("IMGroupConversation", "sendVcard groupName:" + groupID + " vcardFile:" + path);
        return sendVcard(path, null);
    }

    /**
     * send vcard file
     * @param path
     * @param preview
     * @return
     */
    @Override
    public VcardMessage sendVcard(String path, String preview) {
        if (preview != null) {
            SciLog.logApi("IMGroupConversation", "sendVcard groupName:" + groupID + " vcardFile:" + path + " previewImage:" + preview);
        }
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null == messaging) {
            return null;
        }
        
        // Same checks as sendFile, with the vcard transfer call; the record read back is cast to
        // VcardMessage.
        if (MessagingApi.checkGroupShareFileError(path, false)) {
            return null;
        }

        if (MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        
        FileTransferSession fs = messaging.transferGroupVcardFile(groupID, path, -1, preview);
        if (null == fs) {
            return null;
        }
        
        VcardMessage message = null;
        try {
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (VcardMessage)MessageDbManager.getFileMessageByRecordId(fs.getRecordId());
            if (null != message) {
                message.setLocalDateTime(System.currentTimeMillis());
            }
        } catch (RemoteException e) {
            message = null;
        }

        return message;
    }
    
    /**
     * mark send vcard failed
     * @param path
     * @return
     */
    @Override
    public VcardMessage sendVcardAsFailed(String path) {
        SciLog.logApi("IMGroupConversation", "sendVcardAsFailed groupName:" + groupID + " vcardFile:" + path);
        return sendVcardAsFailed(path, null);
    }

    /**
     * mark send vcard failed
     * @param path
     * @param preview
     * @return
     */
    @Override
    public VcardMessage sendVcardAsFailed(String path, String preview) {
        if (preview != null) {
            SciLog.logApi("IMGroupConversation", "sendVcardAsFailed groupName:" + groupID + " vcardFile:" + path + " previewImage:" + preview);
        }
        VcardMessage message = null;
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        
        // Checks run before Messaging is fetched, so a bad path or preview returns null even when
        // Messaging is available.
        if (MessagingApi.checkGroupShareFileError(path, false)) {
            return null;
        }
        
        if (MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null != messaging) {
            long id = messaging.transferGroupVcardFileAsFail(groupID, path, preview);
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (VcardMessage)MessageDbManager.getFileMessageByRecordId(id);
            if (null != message) {
                message.setLocalDateTime(System.currentTimeMillis());
            }
        }
        
        return message;
    }

    /**
     * send video file
     * @param path
     * @return
     */
    @Override
    public VideoMessage sendVideo(String path) {
        SciLog.logApi("IMGroupConversation", "sendVideo groupName:" + groupID + " videoFile:" + path);
        
        return sendVideo(path, null);
    }

    /**
     * send video file
     * @param path
     * @param preview
     * @return
     */
    @Override
    public VideoMessage sendVideo(String path, String preview) {
        if (preview != null) {
            SciLog.logApi("IMGroupConversation", "sendVideo groupName:" + groupID + " videoFile:" + path + " previewImage:" + preview);
        }
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null == messaging) {
            return null;
        }
        
        if (MessagingApi.checkGroupShareFileError(path, false)) {
            return null;
        }
        
        // Video is the only type that also gets checkShareTimeError, after the size check and
        // before the preview check.
        if (MessagingApi.checkShareTimeError(path)) {
            return null;
        }

        if (MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        
        FileTransferSession fs = messaging.transferGroupVideoFile(groupID, path, -1, preview);
        if (null == fs) {
            return null;
        }
        
        VideoMessage message = null;
        try {
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (VideoMessage)MessageDbManager.getFileMessageByRecordId(fs.getRecordId());
            if (null != message) {
                message.setLocalDateTime(System.currentTimeMillis());
            }
        } catch (RemoteException e) {
            message = null;
        }

        return message;
    }
    
    /**
     * mark send video failed
     * @param path,path name
     * @return VideoMessage
     */
    @Override
    public VideoMessage sendVideoAsFailed(String path) {
        SciLog.logApi("IMGroupConversation", "sendVideoAsFailed groupName:" + groupID + " voiceFile:" + path);
        VideoMessage message = null;
        // Only the group id and path are checked, with no share, duration or preview rules, as in
        // sendImageAsFailed.
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null != messaging) {
            long id = messaging.transferGroupVideoFileAsFail(groupID, path);
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (VideoMessage)MessageDbManager.getFileMessageByRecordId(id);
            if (null != message) {
                message.setLocalDateTime(System.currentTimeMillis());
            }
        }
        
        return message;
    }
    /**
     * send voice
     * @param path
     * @param duration
     * @return
     */
    @Override
    public VoiceMessage sendVoice(String path, int duration) {
        SciLog.logApi("IMGroupConversation", "sendVoice groupName:" + groupID + " voiceFile:" + path + " duration:" + duration);
        VoiceMessage message = null;
        
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null == messaging) {
            return null;
        }
        
        // Voice has no preview, so only the share-file check runs before the transfer.
        if (MessagingApi.checkGroupShareFileError(path, false)) {
            return null;
        }
        
        // The duration is passed to the transfer as it stands, with no range check.
        FileTransferSession fs = messaging.transferGroupPttFile(groupID, path, duration, -1);
        if (null == fs) {
            return null;
        }
        
        try {
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (VoiceMessage)MessageDbManager.getFileMessageByRecordId(fs.getRecordId());
            if (null != message) {
                message.setLocalDateTime(System.currentTimeMillis());
            }
        } catch (RemoteException e) {
            message = null;
        }
        
        return message;
    }
    

    @Override
    public VoiceMessage sendVoiceAsFailed(String path, long duration) {
        SciLog.logApi("IMGroupConversation", "sendVoiceAsFailed groupName:" + groupID + " voiceFile:" + path + " duration" + duration);
        VoiceMessage message = null;
        
        if (TextUtils.isEmpty(groupID)) {
            return null;
        }
        
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        
        Messaging messaging = Messaging.getInstance();
        if (null != messaging) {
            // The long duration is cast to int, so values outside the int range wrap around.
            // Unlike the other failed-send methods, this one does not set the local time.
            long id = messaging.transferGroupPttFileAsFail(groupID, path, (int)duration);
            MessageDbManager messageDbManager = MessageDbManager.getInstance();
            message = (VoiceMessage)MessageDbManager.getFileMessageByRecordId(id);
        }
        
        return message;
    }
    
    /**
     * This setter and the ones below are protected, so these fields can be set only from this
     * package or a subclass.
     */
    protected void setChairMan(String chairMan) {
        this.chairMan = chairMan;
        
    }

    protected void setGlobalGroupId(String sGlobalId) {
        this.globalGroupId = sGlobalId;
    }

    protected void setGroupID(String mGroupID){
        this.groupID = mGroupID;
    }

    public void setIsActive(boolean active){
        // true registers this group id as active with Messaging and false removes it. An empty
        // groupID is passed through either way.
        if (active) {
            Messaging messaging = Messaging.getInstance();
            messaging.registerActiveGroup(groupID);
        } else {
            Messaging messaging = Messaging.getInstance();
            messaging.removeActiveGroup(groupID);
        }
    }

    protected void setMemberCount(int count){
        this.memberCount = count;
    }

    protected void setOwnerAddr(String addr) {
        this.ownerAddr = addr;
    }
    
    /**
     * Stores the value in topic; the constructor calls this setter as well.
     */
    protected void setSubject(String topic) {
        this.topic = topic;
    }
    
    public void updateTopic(String newTopic){
        SciLog.logApi("IMGroupConversation", "updateTopic groupName:" + groupID + " topic:" + newTopic);
        // An empty or null topic is ignored. Otherwise the local topic changes right after the
        // request is handed to Messaging, without waiting for any result.
        if (!TextUtils.isEmpty(newTopic)) {
            Messaging messaging = Messaging.getInstance();  
            messaging.updateGroupSubject(groupID, newTopic);
            
            topic = newTopic;
        }
    }
}
