/*
 * Keeps the app's stored chat records and the client library's chat sessions in step, for
 * one-to-one, group and mass messages. Outgoing sends first write a row through MessageDbManager,
 * mark it as sending, and then hand it to ImManager; if the hand-off is refused, the row is marked
 * failed and a status broadcast goes out. Reports from the library come in through the
 * MessageStore methods and the callback methods, which store the change, tell the registered
 * ChatGroupListeners and then broadcast it locally. groupsByScId links the library's group ids to
 * stored groups, and a group message is stored only once its id has been linked there by
 * existsInThread, updateChatGroupInfo or onGroupCreated. init must run before any send, because it
 * sets imService and routes the resend and failure results of MessageResendManager into
 * ResultDispatcher.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.utils.MessageUtil;
import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciIm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Chat side of the engine: stores what is sent, hands it to the client library through ImManager,
 * and is the MessageStore the library's chat, group and notice callbacks report to. Every stored
 * change a screen shows is told as a local broadcast (MessagingApi.EVENT_MESSAGE_*).
 */
public class ChatManager implements MessageStore {
    /**
     * This list is static, so every instance shares it. addChatManagerListener keeps duplicates
     * out. The callbacks and GroupMessageTask walk the list in order on the calling thread.
     */
    static final List<ChatGroupListener> chatListeners = new ArrayList<ChatGroupListener>();
    /**
     * Peer URIs as a PC client names them, by address.
     */
    private static final HashMap<String, String> pcUris = new HashMap<String, String>();
    /**
     * Group names that the server knows as permanent groups.
     */
    private static final List<String> globalGroups = new ArrayList<String>();

    /**
     * GroupMessageTask checks isActivated on this logger before it builds its longer debug line.
     */
    final Logger logger = Logger.getLogger("IM_ChatManager");
    /**
     * This is set by setContext. Only ResultDispatcher reads it, for the group message lookup
     * after a failed group send. Local broadcasts use MessagingApi.context instead.
     */
    Context context;
    /**
     * This stays null until init runs. Every send path tests it and treats null the same as a
     * refused hand-off.
     */
    ImManager imService;
    /**
     * Groups in session, by the client library's group id.
     */
    final HashMap<Long, ChatGroupInfo> groupsByScId = new HashMap<Long, ChatGroupInfo>();
    /**
     * Holds at most one group name. isChairMan compares names against it, and each incoming group
     * message is stored with the result.
     */
    private String chairManGroup;
    private boolean idleExitGrpSendBye;

    protected void setContext(Context context) {
        this.context = context;
    }

    /**
     * Joins the client library: ImManager registers its native callbacks, which report here.
     */
    protected void init() {
        // The ImManager instance is taken before this object registers for callbacks, so imService
        // is already set when results or reports can start sends.
        imService = ImManager.getInstance();
        ImManager.setChatCallback(this);
        // Resend and failure results from MessageResendManager reach this instance through
        // ResultDispatcher.onResult.
        MessageResendManager.setChatSender(new ResultDispatcher(this));
    }

    protected void addChatManagerListener(ChatGroupListener listener) {
        // contains compares with equals, so adding the same listener twice still leaves one entry.
        if (!chatListeners.contains(listener)) {
            chatListeners.add(listener);
        }
    }

    public static String getPcUri(String address) {
        // A null address, or one with no entry in the map, gives null.
        return address == null ? null : pcUris.get(address);
    }

    public static boolean hasGlobalGroupId(String groupName) {
        // A null name counts as not global and never reaches List.contains.
        return groupName != null && globalGroups.contains(groupName);
    }

    boolean isNetAndImsAvailable() {
        // Only STATUS_CONNECTED counts as available; any other login status reads as offline.
        return LoginApi.getStatus() == LoginApi.STATUS_CONNECTED;
    }

    boolean isChairMan(String groupName) {
        // This is false for a null name, and false when no chairman group is set, because
        // equals(null) is false.
        return groupName != null && groupName.equals(chairManGroup);
    }

    protected void setChairMan(String groupName) {
        // Overwrites any earlier group, so only one group is ever marked as chairman.
        chairManGroup = groupName;
    }

    protected void clearChairMan() {
        chairManGroup = null;
    }

    protected boolean isIdleExitGrpSendBye() {
        return idleExitGrpSendBye;
    }

    protected void setIdleExitGrpSendBye(boolean bye) {
        idleExitGrpSendBye = bye;
    }

    /**
     * Tells the screens about a stored message: the action with the message and its key id.
     */
    static void broadcast(String action, long msgId, int chatType) {
        // The message is reloaded by its key and chat type, so the broadcast carries the state
        // after the change. If the row is gone, nothing is sent.
        Message message = MessageDbManager.getMessageByMessageId(msgId, chatType);
        if (message != null) {
            MessagingApi.broadcastMessage(action, message);
        }
    }

    void notifySendFailed(long msgId, int chatType) {
        // A failure uses the same status-changed event as every other status update. Receivers
        // read the failed state from the reloaded message.
        broadcast(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED, msgId, chatType);
    }

    /**
     * Tells the screens of a stored incoming message (message id, chat type); the chat that shows
     * it marks it read.
     */
    void dismissAlreadyRead(String address, long msgId, int chatType) {
        // The address argument plays no part. The event depends only on the key id and the chat
        // type.
        broadcast(MessagingApi.EVENT_MESSAGE_INCOMING, msgId, chatType);
    }

    // ---- single chat ----

    protected long sendTextMessage(String contact, String text, Intent rm) {
        // A null result means no location text was built, so the plain text is stored and sent as
        // it is.
        String body = Conversation.getTextLocationJson(text, rm);
        if (body == null) {
            body = text;
        }
        // The global id is made before the row is stored, so the row and the network send share
        // it. Later status reports find the row by this id through findMessageId.
        String globalMsgId = SciIm.imGenerateGlobalMsgId();
        long threadId = MessageDbManager.getOrCreateThreadId(contact);
        // A result of 0 or less means no row was written. In that case nothing is sent, and that
        // value goes back to the caller.
        long msgId = MessageDbManager.getInstance().addGroupMessage(threadId, contact, body, globalMsgId, "rcs.im",
                null, null, null);
        if (msgId > 0) {
            // The row is marked as sending before the hand-off, so an immediate refusal in
            // sendMessage can move it straight to failed.
            MessageDbManager.markOutgoingTextSending(msgId);
            sendMessage(contact, body, msgId, null, globalMsgId, 0);
        }
        return msgId;
    }

    /**
     * Hands a stored text to the client library; a refusal marks it failed at once.
     */
    void sendMessage(String address, String body, long msgId, String conversationId, String globalMsgId, int imMode) {
        // If imService is null, the expression short-circuits and the send counts as refused. The
        // zeros and nulls go to the library unchanged.
        boolean sent = imService != null
                && imService.sendTextMessage(msgId, address, body, globalMsgId, imMode, 0, 0, 0, conversationId, null,
                        null, null);
        // Only an immediate refusal is handled here. Later failures arrive through setStatus or
        // ResultDispatcher case 1. Chat type 1 is the one-to-one type used in this class's
        // broadcasts.
        if (!sent) {
            MessageDbManager.markOutgoingTextFailed(msgId);
            notifySendFailed(msgId, 1);
        }
    }

    protected void resendTextMessageById(String contact, String content, long msgId, int imMode) {
        // The row is marked and broadcast before the attempt, so screens show the retry before its
        // outcome. The stored global id is reused, so reports about the message still match this
        // row.
        MessageDbManager.markOutgoingTextSending(msgId);
        broadcast(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED, msgId, 1);
        sendMessage(contact, content, msgId, null, MessageDbManager.getGlobalMsgId(msgId), imMode);
    }

    protected long sendLocation(String contact, String locationInfo) {
        // The order is the same as in sendTextMessage: global id, thread, row, sending mark, then
        // the hand-off, which is skipped when the row could not be stored.
        String globalMsgId = SciIm.imGenerateGlobalMsgId();
        long threadId = MessageDbManager.getOrCreateThreadId(contact);
        long msgId = MessageDbManager.getInstance().addLocationMessageWithTopic(threadId, contact, locationInfo,
                globalMsgId, null, null, null);
        if (msgId > 0) {
            MessageDbManager.markOutgoingTextSending(msgId);
            // A false result from handleSendLocation, or a missing imService, marks the row failed
            // and broadcasts its status.
            if (imService == null || !imService.handleSendLocation(msgId, contact, locationInfo, globalMsgId)) {
                MessageDbManager.markOutgoingTextFailed(msgId);
                notifySendFailed(msgId, 1);
            }
        }
        return msgId;
    }

    protected long sendLocationByMsgId(String contact, String locationInfo, long msgId) {
        // A non-positive id means there is no stored row yet, so a new one is created exactly as
        // in sendLocation.
        if (msgId <= 0) {
            return sendLocation(contact, locationInfo);
        }
        MessageDbManager.markOutgoingTextSending(msgId);
        if (imService == null
                || !imService.handleSendLocation(msgId, contact, locationInfo, MessageDbManager.getGlobalMsgId(msgId))) {
            MessageDbManager.markOutgoingTextFailed(msgId);
        }
        // One status broadcast goes out after the attempt whatever its result, so screens see
        // either the sending state or the failed state.
        broadcast(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED, msgId, 1);
        return msgId;
    }

    protected void sendComposingStatus(String remote) {
        // This is skipped without a sound when init has not run.
        if (imService != null) {
            imService.sendComposingStatus(remote);
        }
    }

    protected void sendDisplayIndicator(String remote, long msgId, boolean isAck) {
        // Sent only when isAck is true. The message is named to the peer by its stored global id.
        if (imService != null && isAck) {
            imService.handleSendDisplayIndicator(msgId, remote, MessageDbManager.getGlobalMsgId(msgId), null, null,
                    null, null);
        }
    }

    protected void acceptSingleInvite(String recipient) {
        // Invites are keyed the way handleSingleInvite stored them. Removing the entry lets each
        // invite be answered only once, and an unknown recipient does nothing.
        Long session = singleInvites.remove(recipient);
        if (session != null) {
            ImManager.acceptSingleInvite(session.longValue(), recipient, null);
        }
    }

    protected void declineSingleInvite(String recipient) {
        Long session = singleInvites.remove(recipient);
        if (session != null) {
            ImManager.declineSingleInvite(session.longValue(), recipient, null);
        }
    }

    /**
     * Maps a peer's user part, or its whole URI, to the library's session id. handleSingleInvite
     * fills it, and accept or decline empties it.
     */
    private final HashMap<String, Long> singleInvites = new HashMap<String, Long>();

    // ---- group chat ----

    private ChatGroupInfo groupByName(String groupName) {
        // The stored group is looked up by its local name on every call. A null name gives null
        // without a query.
        return groupName == null ? null : MessageDbManager.getInstance().getChatGroupEntryByName(groupName);
    }

    private static String[] uris(List infoList) {
        // A null list gives an empty array. A ChatMemberInfo contributes its RCS URI; any other
        // element gives its String.valueOf form, so a null element becomes "null". For example, a
        // member with URI "sip:a" followed by "b" gives ["sip:a", "b"].
        String[] uris = new String[infoList == null ? 0 : infoList.size()];
        for (int i = 0; i < uris.length; i++) {
            Object o = infoList.get(i);
            uris[i] = o instanceof ChatMemberInfo ? ((ChatMemberInfo) o).getRcsUri() : String.valueOf(o);
        }
        return uris;
    }

    /**
     * Stores the group with its members and asks the client library to create it. Returns the
     * group's name, by which the screens address it.
     */
    protected String initiateGroupChat(String subject, List infoList) {
        MessageDbManager db = MessageDbManager.getInstance();
        // The generated local name is the key the screens use. It is not the server's group id.
        String groupName = db.generateGroupName();
        long now = System.currentTimeMillis();
        // The row is stored with library group id 0 and no global group id. onGroupCreated fills
        // these in later. A non-positive row id means nothing was stored, and null is returned.
        long rowId = db.addChatGroupRecordByUri(0L, groupName, subject, now, null, subject, null);
        if (rowId <= 0) {
            return null;
        }
        // The row id is written as the group's own thread id. This thread id is what
        // handleCreateGroup receives below.
        ChatGroupDao.updateThreadIdByGroupId(MessageDbManager.resolver, rowId, rowId);
        // The group is read again so that info carries the thread id just written.
        ChatGroupInfo info = db.getChatGroupEntryByName(groupName);
        if (info == null) {
            return null;
        }
        String[] members = uris(infoList);
        // The members are stored with flag 0 before the create request goes out.
        for (String member : members) {
            MessageDbManager.addGroupChatMember(info.getThreadId(), member, 0);
        }
        // The group is listed in the chat list at once, before the server confirms it.
        MessageDbManager.updateChatGroupIsDispInChatList(info.getThreadId(), 1);
        // Without imService the group stays stored locally, and its name is still returned.
        if (imService != null) {
            imService.handleCreateGroup(info.getThreadId(), subject, members);
        }
        return groupName;
    }

    protected MassConversation initiateMassChat(List participants) {
        // The thread key is the participants joined with ";". The same list in the same order
        // gives the same key.
        long threadId = MessageDbManager.getOrCreateThreadId(TextUtils.join(";", participants));
        // The same recipients reopen the same thread, whose members are already stored.
        List stored = ChatGroupMessageDao.getGroupMemberNumbers(threadId);
        for (Object member : participants) {
            // The comparison uses String.valueOf, the same form the members are stored in, so
            // repeat calls add no duplicate member rows.
            if (!stored.contains(String.valueOf(member))) {
                MessageDbManager.addGroupChatMember(threadId, String.valueOf(member), 0);
            }
        }
        return new MassConversation(participants, null, threadId);
    }

    protected void addGroupChatMember(String groupName, List infoList) {
        ChatGroupInfo info = groupByName(groupName);
        // An unknown group name is ignored: nothing is stored, sent or broadcast.
        if (info == null) {
            return;
        }
        String[] members = uris(infoList);
        for (String member : members) {
            // The members are stored locally first. The server request then names the group by the
            // library id held on the stored record.
            MessageDbManager.addGroupChatMember(info.getThreadId(), member, 0);
        }
        if (imService != null) {
            imService.handleAddChatGroupMember(info.getThreadId(), info.getScGroupId(), members);
        }
        broadcastGroup(MessagingApi.EVENT_GROUP_MEMBER_CHANGE, groupName);
    }

    protected void removeGroupChatMember(String groupName, List infoList) {
        ChatGroupInfo info = groupByName(groupName);
        if (info == null) {
            return;
        }
        String[] members = uris(infoList);
        // Member rows are removed by their stored id, found by URI. A URI that is not in the
        // group, or whose id is not a Long, is skipped locally but still goes to the server.
        HashMap memberIds = ChatGroupMessageDao.getGroupMemberHashByThreadId(MessageDbManager.resolver,
                info.getThreadId());
        for (String member : members) {
            Object id = memberIds == null ? null : memberIds.get(member);
            if (id instanceof Long) {
                MessageDbManager.removeGroupChatMember(info.getThreadId(), ((Long) id).longValue());
            }
        }
        if (imService != null) {
            imService.handleRemoveChatGroupMember(info.getThreadId(), info.getScGroupId(), members);
        }
        // The member-change event goes out whether or not any member row was removed.
        broadcastGroup(MessagingApi.EVENT_GROUP_MEMBER_CHANGE, groupName);
    }

    private void broadcastGroup(String action, String groupName) {
        // Without a context the event is dropped, not queued.
        if (MessagingApi.context != null) {
            Intent intent = new Intent(action);
            intent.putExtra(MessagingApi.PARAM_GROUP_ID, groupName);
            LocalBroadcastManager.getInstance(MessagingApi.context).sendBroadcast(intent);
        }
    }

    protected void updateGroupSubject(String groupName, String subject) {
        ChatGroupInfo info = groupByName(groupName);
        if (info != null) {
            // Only the stored topic changes here; nothing goes to the server. The member-change
            // event is reused to tell the screens.
            MessageDbManager.updateGroupTopic(info.getThreadId(), subject);
            broadcastGroup(MessagingApi.EVENT_GROUP_MEMBER_CHANGE, groupName);
        }
    }

    protected void acceptGroupInvite(String groupName) {
        ChatGroupInfo info = groupByName(groupName);
        if (info != null) {
            // The owner number goes with the accept. The group's status is set to one right after
            // the call.
            ImManager.acceptGroupInvite(info.getThreadId(), info.getScGroupId(), info.getOwnerNumber(), null);
            MessageDbManager.setGroupStatusOne(info.getThreadId());
        }
    }

    protected void groupInviteReject(String groupName, long reason) {
        ChatGroupInfo info = groupByName(groupName);
        if (info != null) {
            // The creator and the reason go with the rejection. The local group row is deleted at
            // once, whatever the server answers.
            ImManager.rejectGroupInvite(info.getThreadId(), info.getScGroupId(), info.getCreator(), reason, null);
            MessageDbManager.deleteChatGroupByThread(info.getThreadId());
        }
    }

    /**
     * Leaves the group at the server and drops it here.
     */
    protected void deleteGroupChat(String groupName) {
        ChatGroupInfo info = groupByName(groupName);
        if (info == null) {
            return;
        }
        // Both deleteGroupChat and exitGroupChatById leave a group through this one thread-id
        // path.
        exitGroupChatById(info.getThreadId());
    }

    protected void exitGroup(String groupName, boolean isSupAutoResend) {
        deleteGroupChat(groupName);
    }

    protected void exitGroupChatById(long threadId) {
        ChatGroupInfo info = MessageDbManager.getInstance().getChatGroupEntryByThreadId(threadId);
        if (info == null) {
            return;
        }
        if (imService != null) {
            // The server exit is asked for first. Removing the map entry next means later group
            // messages for this library id are dropped by GroupMessageTask. The group row itself
            // is kept, with status three.
            imService.handleExitGroup(threadId, info.getScGroupId(), info.getCreator());
        }
        groupsByScId.remove(Long.valueOf(info.getScGroupId()));
        MessageDbManager.setGroupStatusThree(threadId);
        broadcastGroup(MessagingApi.EVENT_GROUP_DELETED, info.getName());
    }

    protected void clearGroupChatHistory(long threadId) {
        // Only the thread's messages are deleted and the group record stays. broadcastDbChanged
        // tells the screens to reload.
        ChatGroupMessageDao.deleteGroupMessagesByThreadId(MessageDbManager.resolver, threadId);
        MessagingApi.broadcastDbChanged();
    }

    protected String retrieveGroupChatUri(String groupName) {
        ChatGroupInfo info = groupByName(groupName);
        // Gives the owner of the stored group, or null when the name is unknown.
        return info == null ? null : info.getOwner();
    }

    protected void markThreadSendingMessagesFailed(long threadId) {
        MessageDbManager.markThreadSendingMessagesFailed(threadId);
    }

    /**
     * Text to a group; the location of the intent, when it has one, goes as location text.
     */
    protected long sendGroupTextMessage(String groupName, String text, Intent intent) {
        String body = Conversation.getTextLocationJson(text, intent);
        // The -1 tells sendGroupText to store a new row instead of reusing one.
        return sendGroupText(groupName, body == null ? text : body, -1);
    }

    protected long sendGroupLocationMessage(String groupName, String body, long msgId) {
        // A positive msgId resends an existing row; any other value stores a new one.
        return sendGroupText(groupName, body, msgId);
    }

    protected long resendGroupTextMessage(String groupName, long msgId, String body) {
        return sendGroupText(groupName, body, msgId);
    }

    private long sendGroupText(String groupName, String body, long msgId) {
        ChatGroupInfo info = groupByName(groupName);
        if (info == null) {
            return -1;
        }
        // A new global id is made on every attempt. On a resend it replaces the stored one, so
        // reports about the new attempt match the row.
        String globalMsgId = SciIm.imGenerateGlobalMsgId();
        // Status 1 marks the row as sending. A failure is later written as 4.
        if (msgId <= 0) {
            msgId = MessageDbManager.addOutgoingTextGroupMessage(info.getThreadId(), body, globalMsgId, 1);
        } else {
            MessageDbManager.markGroupMessageStatus(msgId, 1);
            ChatGroupMessageDao.updateMassGlobalMsgId(MessageDbManager.resolver, msgId, globalMsgId);
        }
        // If storing failed, the non-positive id is returned and nothing is sent.
        if (msgId > 0) {
            sendGroupPublicMessage(info, msgId, body, globalMsgId);
        }
        return msgId;
    }

    void sendGroupPublicMessage(ChatGroupInfo info, long msgId, String body, String globalMsgId) {
        // A refusal, or a missing imService, writes group status 4 and broadcasts with chat type
        // 2, the group type.
        if (imService == null || !imService.handleSendGroupTextMessage(msgId, info.getScGroupId(), body, globalMsgId)) {
            MessageDbManager.markGroupMessageStatus(msgId, 4);
            notifySendFailed(msgId, 2);
        }
    }

    protected boolean sendGroupFile(String groupName, String file) {
        // This is true only when the group is stored and the file path is non-empty.
        return groupByName(groupName) != null && !TextUtils.isEmpty(file);
    }

    protected void sendGroupComposingStatus(String groupName) {
        // The library receives the local group name, not the library group id.
        if (imService != null) {
            imService.sendGroupComposingStatus(groupName);
        }
    }

    /**
     * Stores a group text that is already failed (status 4), with no global id, and does not send
     * it. An unknown group gives -1.
     */
    static long saveGroupTextMessage(String groupName, String body) {
        ChatGroupInfo info = MessageDbManager.getInstance().getChatGroupEntryByName(groupName);
        if (info == null) {
            return -1;
        }
        long msgId = MessageDbManager.addOutgoingTextGroupMessage(info.getThreadId(), body, null, 4);
        // Status 4 is written again after the insert, even when the insert returned a non-positive
        // id.
        MessageDbManager.markGroupMessageStatus(msgId, 4);
        return msgId;
    }

    static long saveGroupLocationMessage(String groupName, String body) {
        ChatGroupInfo info = MessageDbManager.getInstance().getChatGroupEntryByName(groupName);
        if (info == null) {
            return -1;
        }
        // The location row is stored straight away with status 4 and no global id. An unknown
        // group gives -1.
        return MessageDbManager.addOutgoingLocationGroupMessage(info.getThreadId(), body, 4, null);
    }

    // ---- mass ----

    protected long sendMassTextMsg(long threadId, List participants, String text) {
        String globalMsgId = SciIm.imGenerateGlobalMsgId();
        // The text is passed both as the body and as the final argument. The message is sent only
        // if the row was stored.
        long msgId = MessageDbManager.addTextMassMessage(threadId, text, globalMsgId, 0, null, null, text);
        if (msgId > 0) {
            sendMassConversationMsg(msgId, globalMsgId, participants, text);
        }
        return msgId;
    }

    /**
     * No address of a mass-message server is configured here, so the library takes the
     * recipients alone.
     */
    protected long sendMassConversationMsg(long msgId, String globalMsgId, List recipients, String content) {
        // Any non-zero return counts as a failure. It writes group status 4 and broadcasts with
        // chat type 3, the mass type.
        int ret = ImManager.sendMassTextMessage(msgId, null, recipients, content, globalMsgId, null, null, null,
                null);
        if (ret != 0) {
            MessageDbManager.markGroupMessageStatus(msgId, 4);
            notifySendFailed(msgId, 3);
        }
        return msgId;
    }

    void updateChatGroupInfo(long threadId) {
        // Reads the group again and puts it in the map under its library id, replacing any older
        // entry for that id.
        ChatGroupInfo info = MessageDbManager.getInstance().getChatGroupEntryByThreadId(threadId);
        if (info != null) {
            groupsByScId.put(Long.valueOf(info.getScGroupId()), info);
        }
    }

    void updateChatGroupMembers(long threadId, boolean notify) {
        // The map entry is refreshed first. Then each listener is told the group's local name.
        updateChatGroupInfo(threadId);
        ChatGroupInfo info = MessageDbManager.getInstance().getChatGroupEntryByThreadId(threadId);
        if (info != null) {
            for (ChatGroupListener listener : chatListeners) {
                listener.onChatGroupMemberUpdate(info.getName());
            }
        }
    }

    // ---- MessageStore: what the client library reports ----

    @Override
    public long findMessageId(String globalMsgId) {
        // Gives the one-to-one row id for a global id. queryMsgId below does the same lookup.
        return MessageDbManager.queryMsgIdByGlobalId(globalMsgId);
    }

    public long queryMsgId(String globalMsgId) {
        return MessageDbManager.queryMsgIdByGlobalId(globalMsgId);
    }

    public long queryGroupMsgId(String globalMsgId) {
        // Looks the global id up in the group message table rather than the one-to-one table.
        return MessageDbManager.queryGroupMsgId(globalMsgId);
    }

    /**
     * A one-to-one message arrived: stored in the peer's thread and told as EVENT_MESSAGE_INCOMING.
     */
    @Override
    public void insertChatGroupInfo(String globalMsgId, String peerUri, String peerName, String content,
            String dateTime, boolean secure, int currentNumber, int totalNumber, int refNumber, String conversationId,
            String contributionId, String replyToContributionId, String replyTo) {
        // When the URI has no user part, the whole URI becomes the address. The peer's thread is
        // keyed by that address.
        String address = MessageUtil.getUriUserPart(peerUri);
        if (TextUtils.isEmpty(address)) {
            address = peerUri;
        }
        long threadId = MessageDbManager.getOrCreateThreadId(address);
        long msgId = MessageDbManager.getInstance().addGroupMessageTyped(threadId, address, content, globalMsgId,
                dateTime, "rcs.im", contributionId, replyToContributionId, replyTo);
        // If nothing was stored, no listener is called and no broadcast goes out.
        if (msgId <= 0) {
            return;
        }
        // The listeners are told before the local broadcast, with chat type 1.
        for (ChatGroupListener listener : chatListeners) {
            listener.onReceiveIncomingMessage(msgId, threadId, address, peerName, content, globalMsgId,
                    contributionId);
        }
        broadcast(MessagingApi.EVENT_MESSAGE_INCOMING, msgId, 1);
    }

    /**
     * A location arrived (global id, name, peer, location text, date).
     */
    @Override
    public void insertMessageRecord(String globalMsgId, String peerName, String peerUri, String content,
            String dateTime) {
        String address = MessageUtil.getUriUserPart(peerUri);
        if (TextUtils.isEmpty(address)) {
            address = peerUri;
        }
        long threadId = MessageDbManager.getOrCreateThreadId(address);
        long msgId = MessageDbManager.getInstance().addLocationMessage(threadId, address, content, globalMsgId,
                dateTime);
        if (msgId > 0) {
            for (ChatGroupListener listener : chatListeners) {
                listener.onReceiveLocationMessage(msgId, threadId, address, peerName, content, globalMsgId);
            }
            broadcast(MessagingApi.EVENT_MESSAGE_INCOMING, msgId, 1);
        }
    }

    /**
     * Send status of a one-to-one message: 1 sent, -1 failed, 2 delivered, 3 displayed.
     */
    @Override
    public void setStatus(long msgId, int status) {
        // Codes map as follows: 1 means sent, -1 failed, 2 delivered and 3 displayed. Any other
        // code returns at once with no write, no analysis and no broadcast.
        switch (status) {
            case 1:
                MessageDbManager.setMessageSentByMsgId(msgId);
                break;
            case -1:
                MessageDbManager.markOutgoingTextFailed(msgId);
                break;
            case 2:
                MessageDbManager.markOutgoingTextDelivered(msgId);
                break;
            case 3:
                MessageDbManager.markOutgoingTextDisplayed(msgId);
                break;
            default:
                return;
        }
        // Analysis and the broadcast run only after one of the four known codes has been written.
        MessagingApi.ananlysis(msgId, 1);
        broadcast(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED, msgId, 1);
    }

    /**
     * Status of a group or mass message (same codes as setStatus).
     */
    @Override
    public void updateGroupStatus(long msgId, String peerUri, int status) {
        // Maps 1 to 0, -1 to 4, 2 to 2, and every other code to 3. For example, 3 stays 3, but an
        // unknown 7 also becomes 3. peerUri plays no part.
        int stored = status == 1 ? 0 : status == -1 ? 4 : status == 2 ? 2 : 3;
        MessageDbManager.markGroupMessageStatus(msgId, stored);
        // The message is reloaded with chat type 2 for every status, mass messages included.
        Message message = MessageDbManager.getMessageByMessageId(msgId, 2);
        if (message != null) {
            MessagingApi.broadcastMessage(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED, message);
        }
    }

    /**
     * The global id the client library sent (or failed to send) a one-to-one message under.
     */
    @Override
    public boolean isMemberOf(long msgId, String globalMsgId) {
        // Writes the given global id onto the one-to-one row and returns the store's result.
        return MessageDbManager.saveGlobalMsgIdByMsgId(msgId, globalMsgId);
    }

    /**
     * The global id the client library sent (or failed to send) a mass message under: the one
     * stored with that message in the group message table.
     */
    @Override
    public boolean removeGroupMember(long msgId, String globalMsgId) {
        // Nothing is written here. The result is true only when the global id leads back to this
        // same msgId in the group table.
        return MessageDbManager.queryGroupMsgId(globalMsgId) == msgId;
    }

    public void notifyComposingState(String peerUri, boolean isComposing, int lastActive, long expire) {
        // Listeners get the full URI. The broadcast carries only its user part, both as the number
        // and inside PeerInfo, and is skipped without a context.
        for (ChatGroupListener listener : chatListeners) {
            listener.onReceiveComposingStatus(peerUri, isComposing);
        }
        if (MessagingApi.context != null) {
            Intent intent = new Intent(MessagingApi.EVENT_COMPOSING);
            intent.putExtra(MessagingApi.PARAM_NUMBER, MessageUtil.getUriUserPart(peerUri));
            intent.putExtra(MessagingApi.PARAM_PEER_INFO, new PeerInfo(MessageUtil.getUriUserPart(peerUri)));
            intent.putExtra(MessagingApi.PARAM_COMPOSING_STATUS, isComposing);
            LocalBroadcastManager.getInstance(MessagingApi.context).sendBroadcast(intent);
        }
    }

    public void handleMissedCall(int type, String peerName, String peerUri, String callType, String missedTime,
            long missedCallId) {
        // Listeners are told, but nothing is stored and nothing is broadcast.
        for (ChatGroupListener listener : chatListeners) {
            listener.onReceiveMissCall(type, peerName, peerUri, callType, missedTime, missedCallId);
        }
    }

    public void handleSingleInvite(long sessionId, String peerUri, String name) {
        String address = MessageUtil.getUriUserPart(peerUri);
        // The key matches the one acceptSingleInvite and declineSingleInvite look up. A second
        // invite from the same peer replaces the earlier session id.
        singleInvites.put(TextUtils.isEmpty(address) ? peerUri : address, Long.valueOf(sessionId));
    }

    public void handleSessionStatus(int status, String peerUri) {
        // Status 0 sends nothing. Any other status is reported as a released session.
        if (MessagingApi.context != null && status != 0) {
            Intent intent = new Intent(MessagingApi.EVENT_SESSION_RELEASED);
            intent.putExtra(MessagingApi.PARAM_NUMBER, MessageUtil.getUriUserPart(peerUri));
            LocalBroadcastManager.getInstance(MessagingApi.context).sendBroadcast(intent);
        }
    }

    /**
     * A group message by the client library's group id (group, global id, sender, text).
     */
    public void receiveGroupMessage(long scGroupId, String globalMsgId, String peerUri, String content,
            String senderName, String contributionId) {
        // The task runs at once on the caller's thread; it is not posted elsewhere. The sender URI
        // is reduced to its user part for the number.
        new GroupMessageTask(this, scGroupId, senderName, MessageUtil.getUriUserPart(peerUri), globalMsgId, content,
                contributionId).run();
    }

    public void onGroupMsgReceived(long scGroupId, String fromUri, String chatUri, String text, String globalMsgId,
            String dateTime) {
        receiveGroupMessage(scGroupId, globalMsgId, fromUri, text, null, null);
    }

    public void onGroupLocationMsgReceived(long scGroupId, String fromUri, String chatUri, String text,
            String globalMsgId, String dateTime) {
        // A group location goes down the same path as text, so it is stored as an incoming text
        // group message.
        receiveGroupMessage(scGroupId, globalMsgId, fromUri, text, null, null);
    }

    public void onGroupInvite(long sessionId, long partpList, String globalGroupId, String subject, String uri,
            String conversationId) {
        // Each invite creates a new local group row under a new name, holding the global group id.
        MessageDbManager db = MessageDbManager.getInstance();
        String groupName = db.generateGroupName();
        long rowId = db.addChatGroupRecordByUri(0L, groupName, subject, System.currentTimeMillis(), null, subject,
                globalGroupId);
        // As in initiateGroupChat, the row id becomes the group's thread id.
        ChatGroupDao.updateThreadIdByGroupId(MessageDbManager.resolver, rowId, rowId);
        ChatGroupInfo info = db.getChatGroupEntryByName(groupName);
        if (info != null) {
            // The session id is linked as the library group id. existsInThread also puts the group
            // in groupsByScId, so that group's messages can be stored from then on.
            existsInThread(info.getThreadId(), sessionId);
            MessageDbManager.updateChatGroupIsDispInChatList(info.getThreadId(), 1);
            // The invite message records the user part of the inviter's URI.
            db.addGroupInviteMessage(info.getThreadId(), MessageUtil.getUriUserPart(uri), false);
            for (ChatGroupListener listener : chatListeners) {
                listener.onChatGroupInvited(groupName, uri);
            }
        }
        // The invite event goes out even when the new group could not be read back.
        broadcastGroup(MessagingApi.EVENT_GROUP_INVITE, groupName);
    }

    public void onGroupInvited(long scGroupId, String subject, String globalGroupId, String chatUri,
            String conversationId, String contributionId, String replyTo) {
        // The library group id is passed on as the session id, and the participant list as 0.
        onGroupInvite(scGroupId, 0, globalGroupId, subject, chatUri, conversationId);
    }

    /**
     * The group asked for by initiateGroupChat exists at the server. It is known by the library's
     * group id, or, while the library has given none yet, by the thread id the request carried.
     */
    public void onGroupCreated(long scGroupId, String globalGroupId, String chatUri, String contributionId,
            String replyToContributionId) {
        ChatGroupInfo info = null;
        // Scans every known group; if several carry this id, the last one found wins.
        for (ChatGroupInfo known : groupsByScId.values()) {
            if (known.getScGroupId() == scGroupId) {
                info = known;
            }
        }
        if (info == null) {
            // Fallback: for a group made by initiateGroupChat, the id reported here can be the
            // thread id the create request carried.
            info = MessageDbManager.getInstance().getChatGroupEntryByThreadId(scGroupId);
        }
        if (info == null) {
            return;
        }
        MessageDbManager.setGroupStatusOne(info.getThreadId());
        MessageDbManager.updateChatGroup(info.getThreadId(), globalGroupId, chatUri);
        // Once keyed by the library id, the group's incoming messages are found by
        // GroupMessageTask.
        groupsByScId.put(Long.valueOf(scGroupId), info);
        for (ChatGroupListener listener : chatListeners) {
            listener.onChatGroupCreated(info.getName(), null);
        }
    }

    /**
     * The group was canceled at the server.
     */
    @Override
    public void setGroupSubject(long scGroupId, String globalGroupId) {
        // Forwards to the delete path with status code 0.
        onGroupDeleted(scGroupId, 0);
    }

    public void onGroupDeleted(long scGroupId, long statusCode) {
        // Only groups in the map are handled, and removing the entry turns a repeat report into a
        // no-op.
        ChatGroupInfo info = groupsByScId.remove(Long.valueOf(scGroupId));
        if (info != null) {
            MessageDbManager.setGroupStatusThree(info.getThreadId());
            // The end-of-group message is stored before the listeners and the screens are told.
            MessageDbManager.getInstance().addGroupEndMessage(info.getThreadId(), false);
            for (ChatGroupListener listener : chatListeners) {
                listener.onChatGroupDeleted(info.getName(), info.getCreator());
            }
            broadcastGroup(MessagingApi.EVENT_GROUP_DELETED, info.getName());
        }
    }

    public void onGroupNotFound(long scGroupId) {
        onGroupDeleted(scGroupId, 0);
    }

    public void onGroupPartpEnter(long scGroupId) {
        // Enter, leave and update reports all refresh the members the same way. Groups that are
        // not in the map are ignored.
        ChatGroupInfo info = groupsByScId.get(Long.valueOf(scGroupId));
        if (info != null) {
            updateChatGroupMembers(info.getThreadId(), true);
        }
    }

    public void onGroupPartpLeave(long scGroupId) {
        onGroupPartpEnter(scGroupId);
    }

    public void onGroupUpdate(long scGroupId, long maxSize, int state) {
        onGroupPartpEnter(scGroupId);
    }

    public void onGroupSendFtHttpMsg(long msgId, String globalGroupId, String globalMsgId, String globalTransId) {
        // Writes group status 0, the same value updateGroupStatus stores for a sent message.
        MessageDbManager.markGroupMessageStatus(msgId, 0);
    }

    public void onGroupSendMsgFailed(long msgId) {
        // Goes through updateGroupStatus, so -1 is stored as 4 and broadcast.
        updateGroupStatus(msgId, null, -1);
    }

    public void onGroupSendMsgOk(long msgId) {
        // Goes through updateGroupStatus, so 1 is stored as 0 and broadcast.
        updateGroupStatus(msgId, null, 1);
    }

    // ---- MessageStore members no callback of the client library uses ----

    @Override
    public void updateStatus(int status, String globalMsgId) {
        // Finds the one-to-one row by its global id, then applies the setStatus codes to it.
        setStatus(findMessageId(globalMsgId), status);
    }

    @Override
    public void insertMessage(long threadId, long date, String address, String body, String globalMsgId,
            String subject) {
        // The date is turned into a string for the date field.
        MessageDbManager.getInstance().addGroupMessageTyped(threadId, address, body, globalMsgId, String.valueOf(date),
                "rcs.im", null, null, null);
    }

    @Override
    public void insertChatGroup(int status, String address, String body, String globalId, String subject,
            long time) {
        // The address takes the place initiateGroupChat gives the group name, and the body the
        // place of its subject.
        MessageDbManager.getInstance().addChatGroupRecordByUri(0L, address, body, time, null, subject, globalId);
    }

    @Override
    public void deleteMessage(long msgId) {
        // The row is deleted as chat type 1, one-to-one.
        MessageDbManager.deleteMessage(msgId, 1);
    }

    @Override
    public void setThreadStatus(long threadId, long msgId, int status) {
        // The status is written as a group code unchanged. Callers must pass a stored group value,
        // not a setStatus code.
        MessageDbManager.markGroupMessageStatus(msgId, status);
    }

    @Override
    public void insertIncomingMessage(long threadId, String address, String body, String globalId) {
        MessageDbManager.getInstance().addGroupMessageTyped(threadId, address, body, globalId, null, "rcs.im", null,
                null, null);
    }

    @Override
    public void insertOutgoingMessage(long threadId, String address, String body, String globalId, String subject) {
        MessageDbManager.getInstance().addGroupMessage(threadId, address, body, globalId, "rcs.im", null, null, null);
    }

    @Override
    public void insertLocationMessage(long threadId, String address, String latitude, String longitude,
            String label, String globalMsgId) {
        // The location text is built from the label, longitude and latitude, in that order.
        MessageDbManager.getInstance().addLocationMessage(threadId, address,
                Conversation.getTextLocationJson(label, longitude, latitude, null), globalMsgId, null);
    }

    @Override
    public void insertGroupLocationMessage(long threadId, String groupId, String address, String latitude,
            String longitude, String label, String globalMsgId) {
        // The row gets the current time and a false chairman flag.
        MessageDbManager.addIncomingLocationGroupMessage(threadId, address,
                Conversation.getTextLocationJson(label, longitude, latitude, null), globalMsgId,
                System.currentTimeMillis(), false, null);
    }

    @Override
    public void insertThread(String address, boolean read, int err, long date) {
        // This only makes sure the thread exists.
        MessageDbManager.getOrCreateThreadId(address);
    }

    /**
     * The client library gave the group of the thread its id: the two are linked.
     */
    @Override
    public boolean existsInThread(long threadId, long scGroupId) {
        // The result is true when at least one row took the id. The map is refreshed either way.
        boolean linked = ChatGroupDao.updateScGroupIdByThreadId(MessageDbManager.resolver, threadId, scGroupId) > 0;
        updateChatGroupInfo(threadId);
        return linked;
    }

    @Override
    public long findGroupThreadId(String groupId) {
        return ChatGroupMessageDao.getGroupThreadIdByGroupId(groupId);
    }

    @Override
    public void clearUnread(long threadId) {
        ChatGroupMessageDao.markAllMessageStatusAsRead(threadId);
    }

    @Override
    public void updateThreadId(long threadId, long newThreadId) {
        // Writes the current time as the group's last time.
        MessageDbManager.updateChatGroupLastTime(threadId, System.currentTimeMillis());
    }

    @Override
    public void updateGroupInfo(long threadId, String ownerName, String creator, String ownerPhoneNumber,
            String inviter, String name) {
        // Of these values, only the owner phone number is stored, as the chairman.
        MessageDbManager.updateChatGroupChairMan(threadId, ownerPhoneNumber);
    }

    @Override
    public void deleteThread(long threadId) {
        // Removes the thread's messages and whatever the store deletes with them.
        MessageDbManager.deleteMessageAndRelated(threadId);
    }

    @Override
    public void deleteGroup(long threadId) {
        // Deletes the group record of this thread.
        MessageDbManager.deleteChatGroupByThread(threadId);
    }

    @Override
    public void markMessageSent(long msgId) {
        // Same as setStatus with code 1: sent, analysed and broadcast.
        setStatus(msgId, 1);
    }

    @Override
    public void resetUnreadCount(long threadId) {
        // Same store call as clearUnread.
        ChatGroupMessageDao.markAllMessageStatusAsRead(threadId);
    }

    @Override
    public void updateGroupTopic(long threadId, String groupId, String topic) {
        // Only the topic is stored; groupId plays no part.
        MessageDbManager.updateGroupTopic(threadId, topic);
    }

    /**
     * Handles one incoming group message. All values are captured at construction.
     */
    static final class GroupMessageTask implements Runnable {
        /**
         * Set once in the constructor and only read in run.
         */
        private String senderName;
        private String senderNumber;
        private String globalMsgId;
        private String body;
        private String contributionId;
        private long scGroupId;
        private ChatManager chatManager;

        GroupMessageTask(ChatManager cm, long groupid, String name, String senderNumber1, String globalMsgId1,
                String body2, String contribution) {
            this.chatManager = cm;
            this.scGroupId = groupid;
            senderName = name;
            senderNumber = senderNumber1;
            this.globalMsgId = globalMsgId1;
            this.body = body2;
            contributionId = contribution;
        }

        @Override
        public final void run() {
            if (this.chatManager.logger.isActivated()) {
                this.chatManager.logger.debug("onReceiveIncomingGroupMessage : scGroupId = " + scGroupId
                        + ", senderName = " + senderName + ", senderNum = " + senderNumber);
            }
            // The long id is boxed to a Long for the map lookup. Only groups linked in
            // groupsByScId are found.
            ChatGroupInfo entry = this.chatManager.groupsByScId.get(scGroupId);
            // If no group is known for this scGroupId, the message is dropped: nothing is stored
            // and no listener is called.
            if (entry == null) {
                this.chatManager.logger.debug("onReceiveIncomingGroupMessage: dwGroupId=" + scGroupId + " Entry is null");
                return;
            }

            this.chatManager.logger.debug("sa_ImReceiveGrouopMsgOk: globalMsgId= " + this.globalMsgId + " groupId = "
                    + scGroupId + " topic = " + entry.getDescription());
            String name = entry.getName();
            // The topic passed on is the group's description, not getTopic().
            String topic = entry.getDescription();
            long threadId = entry.getThreadId();
            boolean isChairMan = chatManager.isChairMan(name);
            // One timestamp is used for both the stored row and the listener call, so both report
            // the same date.
            long now = System.currentTimeMillis();
            // The chairman flag stored with the row comes from comparing the group's name with
            // chairManGroup.
            long msgId = MessageDbManager.getInstance().addIncomingTextGroupMessage(threadId, senderNumber, body,
                    globalMsgId, now, isChairMan, this.contributionId);
            for (ChatGroupListener listener : ChatManager.chatListeners) {
                listener.onReceiveIncomingGroupMessage(msgId, entry.getThreadId(), name, topic, senderNumber,
                        senderName, body, now);
            }
            // Runs after storing and notifying, so the group is listed even if it was hidden
            // before.
            MessageDbManager.getInstance().updateChatGroupIsDispInChatList(threadId, 1);
            // Broadcast with chat type 2, the group type, with no address.
            this.chatManager.dismissAlreadyRead(null, msgId, 2);
        }
    }

    /**
     * Dispatches result codes from the IM layer. Codes that are not handled fall to default and do
     * nothing.
     */
    static final class ResultDispatcher
      implements ResultCallback
    {
      /**
       * The outer instance whose state and send methods every case uses.
       */
      private ChatManager chatManager;

      ResultDispatcher(ChatManager cm)
      {
        this.chatManager = cm;
      }
      @Override
      public final void onResult(int actionType, long threadId, long imMode, Object data) {
        // Only case 12 uses this.
        ChatGroupInfo cge;
    	switch (actionType)
        {
        default:
          break;
        // Case 13 refreshes the group's map entry. Case 10 also tells the listeners that the
        // members changed.
        case 13:
          this.chatManager.updateChatGroupInfo(threadId);
          break;
        case 10:
          this.chatManager.updateChatGroupMembers(threadId, false);
          break;
        // The record is marked failed, and send failure is notified, only for a positive id. The log
        // line is written either way.
        case 1:
          // Here data must be the global id as a String.
          String strMsgGlobalId = (String)data;
          long msgId = MessageDbManager.queryMsgIdByGlobalId(strMsgGlobalId);

          if (msgId > 0L)
          {
            MessageDbManager.markOutgoingTextFailed(msgId);
            this.chatManager.notifySendFailed(msgId, 1);
            MessagingApi.ananlysis(msgId, 1);
          }
          this.chatManager.logger.debug("STATUS_SINGLE_MESSAGE_SEND_FAIL strMsgGlobalId = " + strMsgGlobalId);
          break;
        case 3:
          this.chatManager.logger.debug("STATUS_GROUP_MESSAGE_SEND_FAIL globalMsgId = " + (String)data);
          // The failed group message is found by its global id through the context set by
          // setContext.
          ChatGroupEntry entry = ChatGroupMessageDao.getGroupMessageByGlobalId(this.chatManager.context, (String)data);
          if (entry != null)
          {
            // Group message status 4 is what this path stores for a failed group send.
            MessageDbManager.markGroupMessageStatus(entry.getMsgId(), 4);
            this.chatManager.logger.debug("STATUS_GROUP_MESSAGE_SEND_FAIL msgId = " + entry.getMsgId());
            this.chatManager.notifySendFailed(entry.getMsgId(), 2);
            MessagingApi.ananlysis(entry.getMsgId(), 2);
          }
          break;
        case 5:
          // Here data is a FileTransferInfo, and a null one is ignored.
          FileTransferInfo resendMessage = (FileTransferInfo)data;
          if (resendMessage != null)
          {
            // imMode arrives as a long and is narrowed to int for sendMessage.
            this.chatManager.sendMessage(resendMessage.getAddress(), resendMessage.getBody(), resendMessage.getRecordId(), resendMessage.getConversationId(), resendMessage.getGlobalMsgId(), (int)imMode);
            this.chatManager.logger.debug("CMD_SINGLE_RESEND_MESSAGE address=" + resendMessage.getAddress() + ",body=" + resendMessage.getBody() + ",mId=" + resendMessage.getRecordId() + ",GlobalMsgId:" + resendMessage.getGlobalMsgId() + ",imMode = " + imMode);
          }
          break;
        // Local cleanup runs even when offline: the group leaves the resend list, the in-memory map
        // and the listeners' view. Only the server quit needs the network.
        case 12:
          // Nothing happens for a thread with no stored group.
          cge = MessageDbManager.getInstance().getChatGroupEntryByThreadId(threadId);
          if (cge != null)
          {
            MessageResendManager.removeGroupMsgFromList(threadId);
            if (this.chatManager.isNetAndImsAvailable()) {
              // This is the same exit request exitGroupChatById makes, but here it is skipped when
              // offline.
              this.chatManager.imService.handleExitGroup(threadId, cge.getScGroupId(), cge.getCreator());
            }
  
            MessageDbManager.getInstance().isTopGroupThread(threadId);
            // Removing the map entry makes later messages for this library id get dropped.
            this.chatManager.groupsByScId.remove(Long.valueOf(cge.getScGroupId()));
            for (ChatGroupListener listener : ChatManager.chatListeners)
              listener.onChatGroupDeleted(cge.getName(), cge.getCreator());
            this.chatManager.logger.debug("CMD_GROUP_MESSAGE_ALL_FAIL threadId = " + threadId);
          }
          break;

        case 6:
          // Here data is a FileTransferInfo for a single location resend; a null one is ignored.
          FileTransferInfo resendLocation = (FileTransferInfo)data;
          if (resendLocation != null)
          {
            // Only the part of the body from the first "http:" onward is resent.
            int indexT = resendLocation.getBody().indexOf("http:");
            String strbody = indexT >= 0 ? resendLocation.getBody().substring(indexT) : resendLocation.getBody();
            // When offline the resend is skipped and only logged; nothing is queued here.
            if (this.chatManager.isNetAndImsAvailable()) {
              this.chatManager.imService.handleSendLocation(resendLocation.getRecordId(), resendLocation.getAddress(), strbody, resendLocation.getGlobalMsgId());
            }
            this.chatManager.logger.debug("CMD_SINGLE_RESEND_LOCATION address = " + resendLocation.getAddress() + ",body = " + resendLocation.getBody() + ",mId = " + resendLocation.getRecordId());
          }
          break;
        case 8:
          // Here data is a ChatGroupEntry. The resend keeps the global id already stored, unlike
          // sendGroupText, which makes a new one.
          ChatGroupEntry groupMessage = (ChatGroupEntry)data;
          if (groupMessage != null)
          {
            // If no group is stored for the thread, the resend is skipped without a log line.
            ChatGroupInfo groupInfo = MessageDbManager.getInstance().getChatGroupEntryByThreadId(groupMessage.getThreadId());
            if (groupInfo != null)
            {
              this.chatManager.sendGroupPublicMessage(groupInfo, groupMessage.getMsgId(), groupMessage.getBody(), groupMessage.getGlobalMsgId());
              this.chatManager.logger.debug("CMD_GROUP_RESEND_MESSAGE msgId = " + groupMessage.getMsgId() + ",globalmsgid = " + groupMessage.getGlobalMsgId());
            }
          }
          break;
        case 11:
          // This is the last case. Here data is a ChatGroupEntry for a group location resend.
          ChatGroupEntry groupLocation = (ChatGroupEntry)data;
          if (groupLocation != null)
          {
            // As with single location resends, only the text from the first "http:" onward is sent.
            int index = groupLocation.getBody().indexOf("http:");
            String body = index >= 0 ? groupLocation.getBody().substring(index) : groupLocation.getBody();
            // The stored group for the thread is needed to get its library id. Without it the
            // resend is skipped.
            ChatGroupInfo groupInfo = MessageDbManager.getInstance().getChatGroupEntryByThreadId(groupLocation.getThreadId());
            if (groupInfo != null)
            {
              this.chatManager.sendGroupPublicMessage(groupInfo, groupLocation.getMsgId(), body, groupLocation.getGlobalMsgId());
              this.chatManager.logger.debug("CMD_GROUP_RESEND_MESSAGE msgId = " + groupLocation.getMsgId() + ",globalmsgid = " + groupLocation.getGlobalMsgId() + " body = " + body);
            }
          }
        }
      }
    }
}
