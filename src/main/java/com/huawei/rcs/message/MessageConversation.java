/*
 * Models a single-chat conversation with one number and turns each send request into a stored
 * message. Every send first fetches the Messaging instance and checks the number and path, then
 * hands the work to Messaging and reads the resulting row back through MessageDbManager. Text and
 * location sends return a message id; file-like sends return a transfer session or a record id,
 * which is looked up in the file store. The AsFailed variants store an outgoing message already
 * marked failed instead of sending it. threadId is resolved lazily from the number and cached, and
 * drafts and deletion work on that thread.
 */
package com.huawei.rcs.message;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.sci.SciLog;

/**
 * One-to-one conversation with a number (chat type 1). Its messages are the rows of the SMS-style
 * store for the thread; sends go through Messaging and return the stored message.
 */
public class MessageConversation extends Conversation {
    /**
     * Holds the SMS store URI as it stood when this class was initialized; SmsTable later assigns
     * new Uri objects, and this field does not follow them.
     */
    public static Uri MESSAGE_CONTENT_URI = SmsTable.Sms.CONTENT_URI;

    protected MessageConversation() {
        this.chatType = 1;
    }

    /**
     * Builds a conversation already read from the store, with its counters and thread filled in.
     */
    protected MessageConversation(String number, Message lastMsg, int count, int unread, long threadId) {
        this.chatType = 1;
        this.number = number;
        this.lastMsg = lastMsg;
        this.messageCount = count;
        this.unreadMessageCount = unread;
        this.threadId = threadId;
    }

    /**
     * Never null: a number without messages gives an empty conversation with that number.
     */
    public static MessageConversation getConversationByNumber(String number) {
        return ConversationTable.getConversation(number);
    }

    /**
     * Accepts the peer's chat session, so the client library answers the peer's invitation.
     */
    public void accept() {
        Messaging messaging = Messaging.getInstance();
        // Does nothing before messaging has started or when the conversation has no number.
        if (messaging != null && !TextUtils.isEmpty(number)) {
            messaging.singleInviteAccept(number);
        }
    }

    /**
     * A threadId of 0 or less means unknown; the first call with a number asks the store for the
     * thread and caches it, so later draft calls skip the lookup.
     */
    private long ensureThreadId() {
        if (threadId <= 0 && !TextUtils.isEmpty(number)) {
            threadId = MessageDbManager.getOrCreateThreadId(number);
        }
        return threadId;
    }

    @Override
    public String getDraft() {
        if (ensureThreadId() <= 0) {
            return null;
        }
        TextMessage draft = MessageDbManager.getDraftTextMessage(threadId);
        return draft == null ? null : draft.getBody();
    }

    @Override
    public boolean saveDraft(String draft) {
        // Drops any existing draft first, so the thread holds at most one; an empty draft
        // therefore just clears the old one and returns false.
        removeDraft();
        if (TextUtils.isEmpty(draft)) {
            return false;
        }
        return MessageDbManager.saveDraft(MessagingApi.context, draft, number);
    }

    @Override
    public boolean removeDraft() {
        if (ensureThreadId() <= 0) {
            return false;
        }
        TextMessage draft = MessageDbManager.getDraftTextMessage(threadId);
        // False when the thread has no draft or the delete did not succeed.
        return draft != null && MessageDbManager.deleteDraftByMessageId(draft.getKeyId());
    }

    @Override
    public void read() {
        if (!TextUtils.isEmpty(number)) {
            MessageDbManager.markAllSysMessagesRead(number);
        }
        // The local counter is zeroed even when there was no number to mark.
        unreadMessageCount = 0;
    }

    @Override
    public void remove() {
        removeAllMessage();
    }

    @Override
    public int removeAllMessage() {
        // Does not resolve the thread: a conversation whose threadId was never set removes nothing
        // and reports 0.
        if (threadId <= 0) {
            return 0;
        }
        return ConversationTable.deleteConversation(MessagingApi.context, threadId);
    }

    /**
     * Returns the file message stored for a session, stamped with the current time as its local
     * time; a null session, or a failure reading its record id, gives null.
     */
    private static FileMessage stored(FileTransferSession session) {
        if (session == null) {
            return null;
        }
        FileMessage message = null;
        try {
            message = MessageDbManager.getFileMessageByRecordId(session.getRecordId());
            if (message != null) {
                message.setLocalDateTime(System.currentTimeMillis());
            }
        } catch (RemoteException e) {
            message = null;
        }
        return message;
    }

    /**
     * The AsFailed sends get the record id back directly, so no session call can fail here.
     */
    private static FileMessage storedFailed(long recordId) {
        FileMessage message = MessageDbManager.getFileMessageByRecordId(recordId);
        if (message != null) {
            message.setLocalDateTime(System.currentTimeMillis());
        }
        return message;
    }

    /**
     * Null for an empty path or number, before messaging starts, or when the file breaks the
     * share limits (the limit is told by EVENT_MESSAGE_ERROR_NOTIFY).
     */
    private Messaging checked(String path, String preview, boolean isImage) {
        Messaging messaging = Messaging.getInstance();
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(path) || messaging == null) {
            return null;
        }
        // Images and other files have separate share checks; a true result means a limit was
        // broken and stops the send.
        if (isImage ? MessagingApi.checkShareImageError(path, false) : MessagingApi.checkShareFileError(path, false)) {
            return null;
        }
        if (MessagingApi.checkPreviewFileSizeError(preview)) {
            return null;
        }
        return messaging;
    }

    @Override
    public FileMessage sendFile(String filePath) {
        return sendFile(filePath, null);
    }

    @Override
    public FileMessage sendFile(String filePath, String preview) {
        SciLog.logApi("IMMessageConversation", "sendFile file:" + filePath);
        Messaging messaging = checked(filePath, preview, false);
        return messaging == null ? null : stored(messaging.transferFile(number, filePath, -1, preview));
    }

    @Override
    public FileMessage sendFileAsFailed(String filePath) {
        return sendFileAsFailed(filePath, null);
    }

    @Override
    public FileMessage sendFileAsFailed(String filePath, String preview) {
        Messaging messaging = Messaging.getInstance();
        if (TextUtils.isEmpty(filePath) || messaging == null) {
            return null;
        }
        // 4 is the file message type, so the failed row is read back as a FileMessage; the fourth
        // argument carries a duration only for voice, so it is 0 here.
        return storedFailed(messaging.transferShareFileAsFailed(number, filePath, 4, 0, preview));
    }

    @Override
    public ImageMessage sendImage(String filePath) {
        return sendImage(filePath, null);
    }

    @Override
    public ImageMessage sendImage(String filePath, String preview) {
        SciLog.logApi("IMMessageConversation", "sendImage file:" + filePath);
        Messaging messaging = checked(filePath, preview, true);
        return messaging == null ? null
                : (ImageMessage) stored(messaging.transferImageFile(number, filePath, -1, preview));
    }

    @Override
    public ImageMessage sendImageAsFailed(String filePath) {
        Messaging messaging = Messaging.getInstance();
        if (TextUtils.isEmpty(filePath) || messaging == null) {
            return null;
        }
        // Type 5 marks the failed row as an image; this variant takes no preview.
        return (ImageMessage) storedFailed(messaging.transferShareFileAsFailed(number, filePath, 5, 0, null));
    }

    /**
     * Builds the map link that the LocationMessage getters parse: 48.85, 2.35 with title "Home"
     * gives a query of "q=48.85,2.35&version=1.0&title=Home". An empty title or subtitle is left
     * out, so the reader gets null for it.
     */
    private static String locationBody(double latitude, double longitude, String title, String subTitle) {
        StringBuilder content = new StringBuilder("http://maps.google.com/?q=");
        content.append(latitude).append(",").append(longitude).append("&version=1.0");
        if (!TextUtils.isEmpty(title)) {
            content.append("&title=").append(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            content.append("&subTitle=").append(subTitle);
        }
        return content.toString();
    }

    @Override
    public LocationMessage sendLocation(double latitude, double longitude, String label, String extra) {
        Messaging messaging = Messaging.getInstance();
        if (TextUtils.isEmpty(number) || messaging == null) {
            return null;
        }
        long id = messaging.sendLocationMessage(number, locationBody(latitude, longitude, label, extra));
        // The returned id is looked up as chat type 1, the single-chat store.
        return (LocationMessage) MessageDbManager.getMessageByMessageId(id, 1);
    }

    @Override
    public LocationMessage sendLocationAsFailed(double latitude, double longitude, String label, String extra) {
        Messaging messaging = Messaging.getInstance();
        if (TextUtils.isEmpty(number) || messaging == null) {
            return null;
        }
        long id = messaging.addLocationAndMarkStatusAsFailure(number, locationBody(latitude, longitude, label, extra));
        return (LocationMessage) MessageDbManager.getMessageByMessageId(id, 1);
    }

    @Override
    public TextMessage sendText(String text) {
        return sendText(text, null);
    }

    @Override
    public TextMessage sendText(String text, Intent intent) {
        Messaging messaging = Messaging.getInstance();
        if (TextUtils.isEmpty(number) || messaging == null) {
            return null;
        }
        // After the send, the stored row's conversation id becomes this conversation's thread, so
        // later draft and removal calls use the thread the message went to.
        long id = messaging.sendTextMessageNew(number, text, intent);
        Message message = MessageDbManager.getMessageByMessageId(id, 1);
        if (message != null) {
            threadId = message.getConversationId();
        }
        return (TextMessage) message;
    }

    @Override
    public TextMessage sendTextAsFailed(String text) {
        Messaging messaging = Messaging.getInstance();
        if (TextUtils.isEmpty(number) || messaging == null) {
            return null;
        }
        // Stores the text as outgoing and failed without sending it, then reads it back like a
        // normal send.
        long id = messaging.addOutgoingAndMarkStatusAsFailure(number, text);
        return (TextMessage) MessageDbManager.getMessageByMessageId(id, 1);
    }

    @Override
    public VcardMessage sendVcard(String filePath) {
        return sendVcard(filePath, null);
    }

    @Override
    public VcardMessage sendVcard(String filePath, String preview) {
        Messaging messaging = checked(filePath, preview, false);
        return messaging == null ? null
                : (VcardMessage) stored(messaging.transferVcardFile(number, filePath, -1, preview));
    }

    @Override
    public VcardMessage sendVcardAsFailed(String filePath) {
        return sendVcardAsFailed(filePath, null);
    }

    @Override
    public VcardMessage sendVcardAsFailed(String filePath, String preview) {
        Messaging messaging = Messaging.getInstance();
        if (TextUtils.isEmpty(filePath) || messaging == null) {
            return null;
        }
        // Type 8 marks the failed row as a vcard.
        return (VcardMessage) storedFailed(messaging.transferShareFileAsFailed(number, filePath, 8, 0, preview));
    }

    @Override
    public VideoMessage sendVideo(String filePath) {
        return sendVideo(filePath, null);
    }

    @Override
    public VideoMessage sendVideo(String filePath, String preview) {
        Messaging messaging = checked(filePath, preview, false);
        // Videos also face the duration check, which runs only after the size checks pass.
        if (messaging == null || MessagingApi.checkShareTimeError(filePath)) {
            return null;
        }
        return (VideoMessage) stored(messaging.transferVideoFile(number, filePath, -1, preview));
    }

    @Override
    public VideoMessage sendVideoAsFailed(String filePath) {
        Messaging messaging = Messaging.getInstance();
        if (TextUtils.isEmpty(filePath) || messaging == null) {
            return null;
        }
        // Type 7 marks the failed row as a video.
        return (VideoMessage) storedFailed(messaging.transferShareFileAsFailed(number, filePath, 7, 0, null));
    }

    @Override
    public VoiceMessage sendVoice(String filePath, int duration) {
        Messaging messaging = checked(filePath, null, false);
        // Voice takes no preview; the caller's duration goes with the transfer.
        return messaging == null ? null
                : (VoiceMessage) stored(messaging.transferPttFile(number, filePath, duration, -1));
    }

    @Override
    public VoiceMessage sendVoiceAsFailed(String filePath, long duration) {
        Messaging messaging = Messaging.getInstance();
        if (TextUtils.isEmpty(filePath) || messaging == null) {
            return null;
        }
        // Type 6 marks the row as voice, and the long duration is narrowed to int for the call.
        return (VoiceMessage) storedFailed(messaging.transferShareFileAsFailed(number, filePath, 6, (int) duration, null));
    }
}
