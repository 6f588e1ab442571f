/*
 * Holds one stored message's fields and ties them to the message store: read, remove and update go
 * through MessageDbManager using keyId and chatType, which together pick the row and its table.
 * Subclasses fill the fields through the protected constructor and setters; the public no-argument
 * constructor leaves everything at defaults. equals and hashCode rest on the row rather than on
 * object identity, so two loads of one row compare equal. extendData is transient and is dropped
 * whenever the object is serialized.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.database.Cursor;

import com.huawei.rcs.common.PeerInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A stored message of a conversation. chatType is 1 single, 2 group, 3 mass; type is 0 sms, 1
 * text, 3 location, 4 file, 5 image, 6 voice, 7 video, 8 vcard. isLocal marks a message this side
 * sent. The key id is the row id in the SMS table (chat type 1) or in the group message table.
 */
public class Message implements Serializable {
    protected static final String TAG = "IM_Message";

    /**
     * Row id in the store chosen by chatType; 0 or less means the message has no stored row, which
     * read() treats as nothing to mark.
     */
    protected long keyId;
    protected boolean isLocal;
    protected PeerInfo peer;
    protected String globalMsgId;
    /**
     * Kept as text; the long setter stores its decimal form, so 1700 becomes "1700".
     */
    protected String globalMsgTime;
    protected int type;
    protected int chatType;
    protected String body;
    protected int state;
    /**
     * For single chats, MessageConversation.sendText adopts this value as the conversation's
     * thread id.
     */
    protected long conversationId;
    protected long dateTime;
    /**
     * Separate from the stored dateTime: MessageConversation sets it to the current clock when it
     * returns a file message it just sent, and update() leaves it untouched.
     */
    protected long localDateTime;
    protected String customType;
    protected String contributionId;
    protected String replyToContributionId;
    protected String replyTo;
    /**
     * Screen state kept with the message while it is shown (e.g. "image_accept"); never stored.
     */
    private transient HashMap<String, Object> extendData;

    public Message() {
    }

    protected Message(long keyId, boolean isLocal, PeerInfo peer, String globalMsgId, String globalMsgTime, int type,
            int chatType) {
        this.keyId = keyId;
        this.isLocal = isLocal;
        this.peer = peer;
        this.globalMsgId = globalMsgId;
        this.globalMsgTime = globalMsgTime;
        this.type = type;
        this.chatType = chatType;
    }

    public long getKeyId() {
        return keyId;
    }

    public long getMsgId() {
        return keyId;
    }

    protected void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public String getGlobalMsgId() {
        return globalMsgId;
    }

    public int getChatType() {
        return chatType;
    }

    public int getType() {
        return type;
    }

    public PeerInfo getPeer() {
        return peer;
    }

    public String getBody() {
        return body;
    }

    protected void setBody(String body) {
        this.body = body;
    }

    public int getStatus() {
        return state;
    }

    protected void setStatus(int state) {
        this.state = state;
    }

    public boolean isSender() {
        return isLocal;
    }

    public long getConversationId() {
        return conversationId;
    }

    protected void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    public long getDateTime() {
        return dateTime;
    }

    protected void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public long getLocalDateTime() {
        return localDateTime;
    }

    protected void setLocalDateTime(long localDateTime) {
        this.localDateTime = localDateTime;
    }

    public String getGlobalMsgTime() {
        return globalMsgTime;
    }

    protected void setGlobalMsgTime(String globalMsgTime) {
        this.globalMsgTime = globalMsgTime;
    }

    protected void setGlobalMsgTime(long globalMsgTime) {
        this.globalMsgTime = String.valueOf(globalMsgTime);
    }

    /**
     * Takes the global_date column of the cursor's current row when the cursor has one.
     */
    protected void setGlobalMsgTime(Cursor cursor) {
        // A null cursor, or a cursor without the column, leaves the held value unchanged; the
        // cursor must already sit on a row.
        int index = cursor == null ? -1 : cursor.getColumnIndex("global_date");
        if (index >= 0) {
            this.globalMsgTime = cursor.getString(index);
        }
    }

    public String getCustomType() {
        return customType;
    }

    protected void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getContributionId() {
        return contributionId;
    }

    protected void setContributionId(String contributionId) {
        this.contributionId = contributionId;
    }

    protected void setReplyToContributionId(String replyToContributionId) {
        this.replyToContributionId = replyToContributionId;
    }

    protected void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public Object getExtendData(String key) {
        return extendData == null ? null : extendData.get(key);
    }

    /**
     * The map is created on the first put, so a message that never stored extra data has none, and
     * getExtendData returns null for any key.
     */
    public void addExtendData(String key, Object value) {
        if (extendData == null) {
            extendData = new HashMap<String, Object>();
        }
        extendData.put(key, value);
    }

    /**
     * Marks a received message as read in its store; sent messages are left as they are.
     */
    public void read() {
        // Sent messages and unsaved ones (keyId 0 or less) have nothing to mark.
        if (isLocal || keyId <= 0) {
            return;
        }
        // Chat type 1 lives in the SMS-style store; every other chat type is marked in the group
        // message table, keeping the held state and setting read.
        if (chatType == 1) {
            MessageDbManager.markIncomingTextRead(keyId);
        } else {
            ChatGroupMessageDao.updateGroupMessageStatusAndRead(MessageDbManager.resolver, keyId, state, true);
        }
    }

    public void remove() {
        MessageDbManager.deleteMessage(keyId, chatType);
    }

    /**
     * Reloads body, status and time from the store; keeps the values held when the row is gone.
     */
    public void update() {
        // Only body, state and dateTime are copied; fields such as peer and globalMsgId keep the
        // values already held.
        Message stored = MessageDbManager.getMessageByMessageId(keyId, chatType);
        if (stored != null) {
            this.body = stored.body;
            this.state = stored.state;
            this.dateTime = stored.dateTime;
        }
    }

    public void reSend(Context context) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Message)) {
            return false;
        }
        Message other = (Message) o;
        // type takes part here but not in hashCode, which stays consistent because equal messages
        // still hash alike.
        return keyId == other.keyId && chatType == other.chatType && type == other.type;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits: keyId 5 with chatType 1 gives (5 ^ 0) * 31 + 1 = 156.
        return (int) (keyId ^ (keyId >>> 32)) * 31 + chatType;
    }
}
