/*
 * Reads and writes chat data through Android content providers: the SMS store, a per-message
 * extension table, group chats, group messages, group members, single-chat links and file
 * transfers. It turns cursor rows into Message subclasses and turns status changes into provider
 * updates. initialize must run first, because the constructor stores the Context and
 * ContentResolver in static fields that the helpers read, and it resets pending transfers once. A
 * typical read queries, moves to the first or last row, copies columns, closes the cursor on both
 * normal and exception paths, and falls back to -1, 0, "", null or an empty list. Inserts return
 * the id parsed from the new row's Uri or -1, while update and delete wrappers typically return
 * true when at least one row changed. copySmsToRcs copies the system SMS store into the app's
 * store and checkpoints its progress in preferences, so an interrupted copy can resume.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLoginUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The state lives in static fields, so every instance shares it. An instance is needed only for
 * the final and private instance methods (the add*, get*Entry* and generateGroupName helpers), and
 * initialize creates the one that getInstance hands out.
 */
public class MessageDbManager {
    /**
     * Set once by the private constructor. getUnreadFromSmsExt, getConversationIdByMessageId, the
     * FileTransferInfo objects and the date lookups in buildFileMessage and the getFileMessageBy*
     * methods read it, so they need initialize to have run.
     */
    private static Context context;
    /**
     * Singleton created by initialize. It stays null until then, and getInstance returns it as is.
     */
    private static MessageDbManager instance = null;
    /**
     * Shared resolver, set in the constructor and package-visible. The static helpers use it
     * directly, so before initialize they meet a null resolver. generateGroupNameFlag and
     * hasMessageTable check for that case explicitly.
     */
    static ContentResolver resolver;
    private static final String TAG = "IM_" + MessageDbManager.class.getSimpleName();
    static Logger logger = Logger.getLogger(MessageDbManager.TAG);
    /**
     * Guard for copySmsToRcs. It is set while a copy runs, so a second call returns -2 instead of
     * starting over. The copy's finally block clears it again, even when the copy fails.
     */
    private static boolean copyingSms = false;
    /**
     * These five tag fields are the replacement bodies that getStatusFromSmsFlag picks for the
     * [File], [Image], [Voice message], [vCard] and [Video] markers. While a field is null, no
     * replacement happens for its marker and the body is stored unchanged.
     */
    protected static String fileTag = null;
    protected static String imageTag = null;
    protected static String voiceTag = null;
    protected static String vcardTag = null;
    protected static String videoTag = null;

    /**
     * Private so that only initialize builds it. It stores the context and its resolver for the
     * static helpers, then lets FileTransferDatabase.resetPendingTransfers reset transfer rows
     * left pending and logs how many rows it changed. Because initialize creates only one
     * instance, this reset runs once per process.
     */
    private MessageDbManager(Context context) {
        MessageDbManager.context = context;
        resolver = context.getContentResolver();
        int count = FileTransferDatabase.resetPendingTransfers(resolver);
        logger.debug("markFileReadyStatusAsFailed count = " + count);
    }

    /**
     * Writes group status 1 to the chat-group row of the thread. It returns true only when the
     * update touched at least one row, so an unknown thread gives false.
     */
    public static boolean setGroupStatusOne(long threadId) {
        int cnt = ChatGroupDao.updateStatusByThreadId(resolver, threadId, 1);
        return cnt > 0 ? true : false;
    }

    /**
     * Same as setGroupStatusOne but writes status 3.
     */
    public static boolean setGroupStatusThree(long threadId) {
        int cnt = ChatGroupDao.updateStatusByThreadId(resolver, threadId, 3);
        return cnt > 0 ? true : false;
    }

    /**
     * These three mark* methods pass the thread to ChatGroupMessageDao and return its result
     * unchanged. Which rows each one selects is decided inside the DAO.
     */
    public static boolean markSendingMessagesFailed(long threadId) {
        return ChatGroupMessageDao.markSendingMessageStatusAsFailed(resolver, threadId);
    }

    public static boolean markThreadSendingMessagesFailed(long threadId) {
        return ChatGroupMessageDao.markThreadSendingMessageStatusAsFailed(resolver, threadId);
    }

    public static boolean markOutboxSendingMessagesFailed(long threadId) {
        return ChatGroupMessageDao.markOutboxSendingMessageStatusAsFailed(resolver, threadId);
    }

    /**
     * Removes a group conversation in four steps: its member rows, its chat-group row, its file
     * transfers with chat type 2, and finally its group messages. Only the message delete decides
     * the result, so true means at least one message row was removed. The three earlier deletes
     * run regardless, and their counts are dropped.
     */
    public static boolean deleteMessageAndRelated(long conversationId) {
        ChatMemberTable.deleteByThread(resolver, conversationId);
        ChatGroupDao.deleteByThreadId(resolver, conversationId);
        FileTransferDatabase.deleteFileTransferByThreadId(resolver, conversationId, 2);
        int count = ChatGroupMessageDao.deleteGroupMessagesByThreadId(resolver, conversationId);
        return count > 0 ? true : false;
    }

    /**
     * Deletes the single-chat link rows for the thread and logs the count. The messages themselves
     * in the SMS store are not touched here.
     */
    public static boolean deleteSingleChatConversation(long threadId) {
        int cnt = SingleChatTable.deleteByThreadId(resolver, threadId);
        logger.debug("deleteSingleChatConversationByThreadId threadId = " + threadId + " count = " + cnt);
        return cnt > 0 ? true : false;
    }

    /**
     * Runs the last two steps of deleteMessageAndRelated: it deletes the chat type 2 transfer rows
     * of the thread, then its group messages. The result reflects only the message delete.
     */
    public static boolean deleteFileTransferMessage(long threadId) {
        FileTransferDatabase.deleteFileTransferByThreadId(resolver, threadId, 2);
        int count = ChatGroupMessageDao.deleteGroupMessagesByThreadId(resolver, threadId);
        return count > 0 ? true : false;
    }

    /**
     * Returns the untyped map that ChatGroupMessageDao builds for the thread.
     */
    public static HashMap getMessageDetailMap(long threadId) {
        return ChatGroupMessageDao.getGroupMemberHashByThreadId(resolver, threadId);
    }

    /**
     * Counts the unread SMS rows of the thread with a COUNT(1) projection, so the provider returns
     * a single row holding the number. An empty cursor or any exception gives 0.
     */
    protected static int getUnreadMessagesCount(long threadId) {
        Cursor cursor = null;
        int count = 0;
        try {
            // threadId is a long, so concatenating it into the where clause can only produce
            // digits and a sign.
            String where = "read=0 and thread_id =" + threadId;
            cursor = resolver.query(SmsTable.Sms.CONTENT_URI, new String[]{"COUNT(1)"}, where, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            } else {
                count = 0;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getUnreadMessagesCount exception.");
            e.printStackTrace();
            count = 0;
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            // This branch only sees Errors, because Exceptions are caught above. It closes the
            // cursor and rethrows. The same pair of handlers recurs in the cursor readers
            // throughout this class.
            throw th;
        }
        return count;
    }

    /**
     * Lists the unread extension rows of the thread, oldest first by date, as FileTransferInfo
     * objects. Each carries the read flag, status, thread, address, msg_id as record id, global
     * id, date and service type. It uses the static context's resolver, so it needs initialize. If
     * an exception occurs, the rows read so far are still returned.
     */
    public static List getUnreadFromSmsExt(long threadId) {
        List<FileTransferInfo> list = new ArrayList<>();
        Cursor cursor = null;
        String where = "read=0 and thread_id=" + threadId;
        ContentResolver cr = context.getContentResolver();
        try {
            cursor = cr.query(MessageExtTable.msgExtUri, MessageExtTable.allColumns, where, null, "date ASC");
            logger.debug("gatherUnreadFromSmsExtByThreadId conversationId = " + threadId);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    FileTransferInfo info = new FileTransferInfo(context);
                    long id = cursor.getLong(cursor.getColumnIndex("msg_id"));
                    long cid = cursor.getLong(cursor.getColumnIndex("thread_id"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    String globalId = cursor.getString(cursor.getColumnIndex("global_id"));
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    int read = cursor.getInt(cursor.getColumnIndex("read"));
                    int status = cursor.getInt(cursor.getColumnIndex("status"));
                    logger.debug("gatherUnreadFromSmsExtByThreadId id = " + id + " threadid = " + cid + " address = " + address + " read = " + read + " status = " + status);
                    // Because of the read=0 filter, this flag is false for every row selected
                    // here.
                    info.setFlag(read == 1);
                    info.setState(status);
                    info.setThreadId(cid);
                    info.setAddress(address);
                    info.setRecordId(id);
                    info.setGlobalMsgId(globalId);
                    info.setDate(date);
                    info.setServiceType(type);
                    list.add(info);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("gatherUnreadFromSmsExtByThreadId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return list;
    }

    /**
     * Has the same shape as getUnreadFromSmsExt, but selects extension rows with status 1 and also
     * copies the body and contribution_id. It does not set the service type. markSmsExtSuccess and
     * markSmsExtImdnStatusAsRefused move rows out of this selection by writing status 0 or 2.
     */
    public static List getSendNoticeFailedMessages(long threadid) {
        List<FileTransferInfo> list = new ArrayList<>();
        Cursor cursor = null;
        String where = "status=1 and thread_id=" + threadid;
        try {
            cursor = resolver.query(MessageExtTable.msgExtUri, MessageExtTable.allColumns, where, null, "date ASC");
            logger.debug("getSendNoticeFailedFromSmsExtByThreadId conversationId = " + threadid);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    FileTransferInfo info = new FileTransferInfo(context);
                    long id = cursor.getLong(cursor.getColumnIndex("msg_id"));
                    long cid = cursor.getLong(cursor.getColumnIndex("thread_id"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    String globalId = cursor.getString(cursor.getColumnIndex("global_id"));
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    int read = cursor.getInt(cursor.getColumnIndex("read"));
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    int status = cursor.getInt(cursor.getColumnIndex("status"));
                    String contId = cursor.getString(cursor.getColumnIndex("contribution_id"));
                    logger.debug("gatherUnreadFromSmsExtByThreadId id = " + id + " threadid = " + cid + " address = " + address + " read = " + read + " status = " + status + " contId = " + contId);
                    info.setFlag(read == 1);
                    info.setState(status);
                    info.setThreadId(cid);
                    info.setAddress(address);
                    info.setRecordId(id);
                    info.setGlobalMsgId(globalId);
                    info.setDate(date);
                    info.setBody(body);
                    info.setContributionId(contId);
                    list.add(info);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getSendNoticeFailedFromSmsExtByThreadId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return list;
    }

    /**
     * Queries the SMS row at CONTENT_URI/messageId and returns its thread_id. A missing row or an
     * exception leaves 0.
     */
    public static long getConversationIdByMessageId(long messageId) {
        long threadId = 0;
        Cursor cursor = null;
        ContentResolver r1 = context.getContentResolver();
        Uri threadIdUri = Uri.withAppendedPath(SmsTable.Sms.CONTENT_URI, "" + messageId);
        try {
            cursor = r1.query(threadIdUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                threadId = cursor.getLong(cursor.getColumnIndex("thread_id"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getConversationIdByMessageId", e);
            threadId = 0;
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return threadId;
    }

    /**
     * Deletes the draft row with this id and returns true when a row went.
     */
    public static boolean deleteDraftByMessageId(long messageId) {
        int cnt = SmsTable.Sms.Draft.deleteMessageById(resolver, messageId);
        return cnt > 0 ? true : false;
    }

    /**
     * Returns the conversation id string stored on the single-chat link row of the thread.
     */
    public static String getSingleChatConversationId(long threadId) {
        return SingleChatTable.getChatConversationIdByThreadId(resolver, threadId);
    }

    /**
     * Reads the address column of the extension row whose msg_id matches. It returns "" when no
     * row matches or the query throws. fillMessagesFromCursor calls it once per row to set the
     * peer number.
     */
    private static String queryAddressByMessageId(long messageId) {
        Cursor cSql = null;
        String address = "";
        try {
            cSql = MessageExtTable.queryByMsgId(resolver, messageId);
            if (cSql != null && cSql.moveToFirst()) {
                address = cSql.getString(cSql.getColumnIndex("address"));
            }
            if (cSql != null) {
                cSql.close();
            }
        } catch (Exception e) {
            logger.error("queryAddress", e);
            if (cSql != null) {
                cSql.close();
            }
        } catch (Throwable th) {
            if (cSql != null) {
                cSql.close();
            }
            throw th;
        }
        return address;
    }

    /**
     * Removes the extension rows of a message after its SMS row is deleted, so lookups by msg_id
     * find nothing stale. The count is only logged, and only when logging is active.
     */
    private static void deleteMessageExtInfo(long id) {
        int resultCnt = MessageExtTable.deleteByMessageId(resolver, id);
        if (logger.isActivated()) {
            logger.debug("Delete message extension information: message Id = " + id + ", number of rows = " + resultCnt);
        }
    }

    /**
     * Loads the first row of type 3 in the thread's conversation view and wraps it in a
     * TextMessage flagged as sent, with status 2 and the thread as conversation id. It returns
     * null when no such row exists or the query throws. getRcsTextMessageByAddress reaches it
     * through an address.
     */
    protected static TextMessage getDraftTextMessage(long conversationId) {
        Cursor cursor = null;
        TextMessage textMessage = null;
        try {
            cursor = resolver.query(Uri.withAppendedPath(SmsTable.Sms.Conversations.CONTENT_URI, String.valueOf(conversationId)), new String[]{"*"}, "type='3'", null, null);
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                String body = cursor.getString(cursor.getColumnIndex("body"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                textMessage = new TextMessage(id, true, new PeerInfo(address), "", "", body, 1);
                textMessage.setStatus(2);
                textMessage.setConversationId(conversationId);
                logger.debug(" getDraftByConversationId body = " + body);
            } else {
                textMessage = null;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getDraftByConversationId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return textMessage;
    }

    /**
     * Maps the SMS type and status of a row to the status stored on a single-chat Message. Type 3
     * gives 2, type 4 gives 32, and any other type keeps the row's own status. For example, type 2
     * with status 8 yields 8, and type 4 with status 8 yields 32.
     */
    protected static int getMessageStatus(int type, int status) {
        switch (type) {
            case 3:
                return 2;
            case 4:
                return 32;
            default:
                return status;
        }
    }

    /**
     * Maps a group message status to a status flag: 0 and 5 give 32, 1 gives 16, 2 gives 8, 3
     * gives 0, 4 gives 64 and 6 gives 4. Any other status falls back to the type: type 3 gives 2,
     * otherwise 16 for an outgoing message and 4 for an incoming one. For example, status 7,
     * incoming, type 1 gives 4.
     */
    protected static int getMessageStatusFlag(int status, boolean isSendOut, int type) {
        switch (status) {
            case 0:
            case 5:
                return 32;
            case 1:
                return 16;
            case 2:
                return 8;
            case 3:
                return 0;
            case 4:
                return 64;
            case 6:
                return 4;
            default:
                if (type == 3) {
                    return 2;
                }
                return isSendOut ? 16 : 4;
        }
    }

    /**
     * Removes a message row, its file record, or both. For chat type 1 it deletes the SMS row (a
     * failure is only logged) and then its extension row; for chat type 2 it deletes the group
     * message row. It then deletes the transfer row by record id when that id is positive. The
     * returned count comes from the last delete that ran, so with both ids set it is the file-row
     * count.
     */
    protected static int deleteMessageForResume(long recordId, long messageId, int chatType) {
        int resultCnt = 0;
        ContentResolver r1 = resolver;
        if (messageId > 0) {
            Uri stkUri;
            if (1 == chatType) {
                stkUri = Uri.withAppendedPath(SmsTable.Sms.CONTENT_URI, "" + messageId);
                try {
                    resultCnt = r1.delete(stkUri, null, null);
                } catch (Exception e) {
                    LogApi.d(TAG, "deleteMessageForResume delete sms exception messageId = " + messageId);
                }
                deleteMessageExtInfo(messageId);
            } else if (2 == chatType) {
                resultCnt = ChatGroupMessageDao.deleteGroupMessageByMsgId(r1, messageId);
            }
            LogApi.d(TAG, "deleteMessageForResume() delete message, msgId:" + messageId + ", chatType:" + chatType + ", count:" + resultCnt);
        }
        if (recordId > 0) {
            resultCnt = FileTransferDatabase.deleteFileTransferByRecordId(resolver, recordId);
            LogApi.d(TAG, "deleteMessageForResume() delete file info, recordId:" + recordId + ", chatType:" + chatType + ", count:" + resultCnt);
        }
        return resultCnt;
    }

    /**
     * Writes the global id string to the transfer row for msgId and the chat type. For chat type 1
     * it also writes it to the extension row keyed by globalId, and the returned count is then
     * that update's. For example, chat type 2 returns the file-table count.
     */
    public static int saveFileGlobalMsgId(long msgId, String strGlobalMsgId, int chatType, long globalId) {
        int count = FileTransferDatabase.updateGlobalMsgId(resolver, msgId, strGlobalMsgId, chatType);
        logger.debug("saveFileGlobalMsgId file table count =" + count + " msgId = " + globalId);
        if (1 == chatType) {
            count = MessageExtTable.updateGlobalIdByMsgId(resolver, globalId, strGlobalMsgId);
        }
        logger.debug("saveFileGlobalMsgId count =" + count);
        return count;
    }

    /**
     * Returns what FileTransferDatabase.queryTransferStatusByGlobalTransId gives for the transfer
     * id, passing the lock flag through. No update is issued from here.
     */
    protected static int updateFileTransferByFlag(String ftId, boolean neeslock) {
        return FileTransferDatabase.queryTransferStatusByGlobalTransId(resolver, ftId, neeslock);
    }

    /**
     * Inserts an outgoing group message of the given type, stamped with the current time. Its id
     * is the last path segment of the returned Uri, or -1 when the insert returns null; every add
     * method below follows the same Uri-to-id step. Long.parseLong would throw if the provider
     * returned a Uri without a numeric last segment.
     */
    public static long addOutgoingAttachGroupMessage(long conversationId, int messageType, String body) {
        long id;
        Uri msgUri = ChatGroupMessageDao.addGroupMessageEntry(resolver, conversationId, messageType, "", System.currentTimeMillis(), 1, 0, body, "", 0, "", "", 1, null, null, null);
        if (msgUri == null) {
            id = -1;
        } else {
            id = Long.parseLong(msgUri.getLastPathSegment());
            logger.debug("addOutgoingAttachGroupMessage type = " + messageType + " msgId = " + id);
        }
        return id;
    }

    protected static long addIncomingAttachGroupMessage(long conversationId, int messageType, String address, String body, String globalMsgId, long dateTime, boolean isRead, String contId, String replyContId, String replyTo, String pcMsgDataTime) {
        long id;
        // isRead picks both codes passed to the DAO: 6 and 3 for a read message, 2 and 2 for an
        // unread one. The sender address, the date supplied by the caller and the reply data are
        // stored with them.
        int status = isRead ? 6 : 2;
        int enterOrNow = isRead ? 3 : 2;
        Uri msgUri = ChatGroupMessageDao.addGroupMessageEntry(resolver, conversationId, messageType, address, dateTime, 0, status, body, globalMsgId, 0, "", contId, enterOrNow, replyContId, replyTo, pcMsgDataTime);
        if (msgUri == null) {
            id = -1;
        } else {
            id = Long.parseLong(msgUri.getLastPathSegment());
            logger.debug("addIncomingAttachGroupMessage() type = " + messageType + " threadId = " + conversationId + " msgId = " + id);
        }
        return id;
    }

    public static long addAttachMassMessage(long conversationId, int messageType, String body, String contId, String replyContId, String replyTo) {
        long id;
        // Does the same as addOutgoingAttachGroupMessage, but goes through addMassMessageEntry and
        // passes the contribution and reply-to contribution ids.
        Uri msgUri = ChatGroupMessageDao.addMassMessageEntry(resolver, conversationId, messageType, "", System.currentTimeMillis(), 1, 0, body, "", 0, "", "", 1, contId, replyContId, null);
        if (msgUri == null) {
            id = -1;
        } else {
            id = Long.parseLong(msgUri.getLastPathSegment());
            logger.debug("addAttachMassMessage type = " + messageType + " msgId = " + id + ",text:" + body);
        }
        return id;
    }

    /**
     * Reorders the arguments for FileTransferDatabase.insertFileTransferEntry, adds a fixed 0 in
     * one slot, and returns the new row id. It returns -1 when the insert yields no Uri.
     */
    public static long addFileTransferRecordLong(long msgId, long threadId, String address, String body, int messageType, String subject, String globalId, String globalDate, long size, String serviceCenter, int deliverType, long transferProgress, String contId, String replyTo, String replyDate, int statusFlag, String filePath, long duration, int id, String instanceId, String statusTag, String instanceId2, String contId2) {
        long rowId;
        Uri msgUri = FileTransferDatabase.insertFileTransferEntry(resolver, threadId, msgId, messageType, subject, globalId, globalDate, size, serviceCenter, deliverType, transferProgress, 0, body, address, contId, replyTo, replyDate, statusFlag, filePath, duration, id, instanceId, statusTag, instanceId2, contId2);
        if (msgUri == null) {
            rowId = -1;
        } else {
            rowId = Long.parseLong(msgUri.getLastPathSegment());
        }
        return rowId;
    }

    /**
     * Inserts a member row for the thread with no name and the fixed codes 1 and 0. It returns the
     * row id or -1.
     */
    public static long addGroupChatMember(long threadId, String address, int status) {
        long rowId;
        Uri result = ChatMemberTable.insertMember(resolver, threadId, null, address, 1, 0);
        if (result == null) {
            rowId = -1;
        } else {
            rowId = Long.parseLong(result.getLastPathSegment());
        }
        return rowId;
    }

    /**
     * Inserts a named member with the caller's status and role. It returns -1 when no Uri comes
     * back.
     */
    public static long addGroupChatMemberWithName(long threadId, String name, String address, int role, int status) {
        Uri result = ChatMemberTable.insertMember(resolver, threadId, name, address, status, role);
        return result == null ? -1 : Long.parseLong(result.getLastPathSegment());
    }

    /**
     * Uses type 108, which getMessageTypeInfoArray later reads as message type 3 sent by this
     * side. The caller's chatSt and global id are stored with the current time.
     */
    public static long addOutgoingLocationGroupMessage(long conversationId, String body, int chatSt, String globalId) {
        long id;
        Uri msgUri = ChatGroupMessageDao.addGroupMessageEntry(resolver, conversationId, 108, "", System.currentTimeMillis(), 1, chatSt, body, globalId, 0, "", "", 0, null, null, null);
        if (msgUri == null) {
            id = -1;
        } else {
            id = Long.parseLong(msgUri.getLastPathSegment());
            logger.debug("addOutgoingLocationGroupMessage text = " + body + " msgId = " + id);
        }
        return id;
    }

    /**
     * Uses type 4, which getMessageTypeInfoArray reads as message type 1 sent by this side. contId
     * goes in the same position as the global id in addOutgoingLocationGroupMessage.
     */
    public static long addOutgoingTextGroupMessage(long conversationId, String text, String contId, int chatIndex) {
        long id;
        Uri msgUri = ChatGroupMessageDao.addGroupMessageEntry(resolver, conversationId, 4, "", System.currentTimeMillis(), 1, chatIndex, text, contId, 0, "", "", 0, null, null, null);
        if (msgUri == null) {
            id = -1;
        } else {
            id = Long.parseLong(msgUri.getLastPathSegment());
            logger.debug("addOutgoingTextGroupMessage text = " + text + " msgId = " + id + " strGlobalMsgId=" + contId);
        }
        return id;
    }

    /**
     * Inserts a mass text of type 4 at the current time and returns its id or -1. topic goes in
     * the position where addAttachMassMessage passes contId.
     */
    public static long addTextMassMessage(long conversationId, String text, String globalMsgId, int chatSt, String topic, String pcMsgDate, String normalBody) {
        long id;
        Uri msgUri = ChatGroupMessageDao.addMassMessageEntry(resolver, conversationId, 4, "", System.currentTimeMillis(), 1, 0, text, globalMsgId, 0, "", "", 0, topic, null, null);
        if (msgUri == null) {
            id = -1;
        } else {
            id = Long.parseLong(msgUri.getLastPathSegment());
            logger.debug("addTextMassMessage text = " + text + " msgId = " + id + " strGlobalMsgId=" + globalMsgId);
        }
        return id;
    }

    /**
     * Inserts a simple chat-group row for gid, the thread and the chair, with the fixed codes 0
     * and 1. It returns the row id or -1.
     */
    public static long addGroupMessageTypedChat(long recordId, String gid, String chair, long threadId) {
        long id;
        Uri msgUri = ChatGroupDao.insertSimpleGroupChat(resolver, gid, 0, threadId, chair, 0, 1);
        if (msgUri == null) {
            id = -1;
        } else {
            id = Long.parseLong(msgUri.getLastPathSegment());
        }
        return id;
    }

    /**
     * Inserts the link that ties the thread to the conversation id in chair and the address, dated
     * datetime. A failed insert is logged at error level and returns -1.
     */
    public static long addSingleChatConversation(long threadId, String chair, String address, String topic, long datetime, int read) {
        long id;
        Uri msgUri = SingleChatTable.addSingleChat(resolver, threadId, chair, address, datetime, null, 0);
        if (msgUri == null) {
            logger.error("addSingleChatConversation failed");
            id = -1;
        } else {
            id = Long.parseLong(msgUri.getLastPathSegment());
            logger.debug("addSingleChatConversation threadId =" + threadId + " conversationId = " + chair + " entryId = " + id);
        }
        return id;
    }

    /**
     * Uses type 1, which getMessageTypeInfoArray reads as message type 1 received, with code 2 and
     * a read flag from isRead. pcMsgDataTime goes in the position that
     * addIncomingAttachGroupMessage fills with contId.
     */
    public static long addIncomingTextGroupMessage(long conversationId, String address, String body, String globalMsgId, long dateTime, boolean isRead, String pcMsgDataTime) {
        long id;
        Uri msgUri = ChatGroupMessageDao.addGroupMessageEntry(resolver, conversationId, 1, address, dateTime, isRead ? 1 : 0, 2, body, globalMsgId, 0, "", pcMsgDataTime, 0, null, null, null);
        if (msgUri == null) {
            id = -1;
        } else {
            id = Long.parseLong(msgUri.getLastPathSegment());
            logger.debug("addIncomingTextGroupMessage text = " + body + ", threadId = " + conversationId + ", msgId = " + id + ", address = " + address + ", globalMsgId = " + globalMsgId);
        }
        return id;
    }

    /**
     * Writes one SMS row to the outbox when isSend is true, otherwise the inbox, with the current
     * time and address. read is 1 for sent rows and 0 for received ones, and the service tag goes
     * into service_center. It then adds the extension row keyed by the new id with the global id,
     * date and reply data. On a failed insert it returns -1 and adds no extension row.
     */
    private static long addMessageEntryToUri(long threadId, String destAddress, String body, String serviceType, String globalId, String globalDate, boolean isSend, boolean doCustomSms, String tagBody, String contId, String replyToContId, String replyTo) {
        long id;
        Uri msgUri = isSend ? SmsTable.Sms.Outbox.CONTENT_URI : SmsTable.Sms.Inbox.CONTENT_URI;
        Long dateLong = Long.valueOf(System.currentTimeMillis());
        ContentValues values = new ContentValues(7);
        values.put("address", destAddress);
        if (dateLong != null) {
            values.put("date", dateLong);
        }
        values.put("read", isSend ? Integer.valueOf(1) : Integer.valueOf(0));
        // A tagged body keeps the original text in the subject column.
        if (tagBody == null) {
            values.put("subject", "");
            values.put("body", body);
        } else {
            values.put("subject", body);
            values.put("body", tagBody);
        }
        // The tag, such as "rcs.location", is what mapMessageType later turns back into a message
        // type when rows are read.
        values.put("service_center", serviceType);
        // Without a positive thread id, the column is left for the provider to fill.
        if (threadId > 0) {
            values.put("thread_id", Long.valueOf(threadId));
        }
        logger.debug("addMessageEntryToUri threadId = " + threadId + ", address = " + destAddress + ", serviceType = " + serviceType);
        Uri result = resolver.insert(msgUri, values);
        if (result == null) {
            id = -1;
        } else {
            id = Long.parseLong(result.getLastPathSegment());
            logger.debug("addNewMessage address:" + destAddress + ", threadId:" + threadId + ",smsType:" + serviceType + ",isSend:" + isSend + ", msgId:" + id + ", contId:" + contId + ",replyToContId:" + replyToContId + ", replyTo:" + replyTo);
            // The extension row takes the new SMS id as its msg_id. That is the key every
            // queryByMsgId lookup here uses.
            MessageExtTable.addExtMessage(resolver, id, threadId, isSend, isSend ? 0 : 1, globalId, globalDate, serviceType, destAddress, contId, replyToContId, replyTo);
        }
        return id;
    }

    /**
     * Stamps a system group entry with the current time and writes it through addMessageWithTime.
     */
    private long addMemberEnterOrNow(long recordId, String groupId, boolean messageState, int status, String messageContent) {
        return addMessageWithTime(recordId, groupId, messageState, status, messageContent, System.currentTimeMillis());
    }

    /**
     * Inserts a group entry whose type is the status argument; the callers pass 50, 51, 52, 60, 61
     * or 30. The address goes where other calls put the sender, the read flag comes from
     * messageState, and a fixed -1 code is stored. The entry's id, or -1, is returned.
     */
    private static long addMessageWithTime(long recordId, String groupId, boolean messageState, int status, String messageContent, long timeLong) {
        long rowId;
        Uri result = ChatGroupMessageDao.addGroupMessageEntry(resolver, recordId, status, groupId, timeLong, messageState ? 1 : 0, -1, messageContent, "", 0, "", "", 0, null, null, null);
        if (result == null) {
            rowId = -1;
        } else {
            rowId = Long.parseLong(result.getLastPathSegment());
        }
        return rowId;
    }

    /**
     * Reuses the thread of an existing SMS row for the address. Only when that lookup gives no
     * positive id does it ask SmsTable.Threads to get or create one. An empty address gives 0 from
     * the lookup, so it also goes to SmsTable.
     */
    public static long getOrCreateThreadId(String rcpt) {
        long threadId = getThreadIdByAddress(rcpt);
        if (threadId > 0) {
            logger.debug("getOrCreateThreadId recipient = " + rcpt + " threadid = " + threadId);
        } else {
            threadId = SmsTable.Threads.getOrCreateThreadId(context, rcpt);
        }
        return threadId;
    }

    /**
     * Reads one SMS row by _id through the given context's resolver rather than the shared one,
     * and fills a FileTransferInfo. The entry is returned even when nothing matched, holding only
     * its constructor defaults. If an exception occurs, the fields set so far stay in the entry.
     */
    public static FileTransferInfo getMessageEntryByMessageId(Context context, long messageId) {
        ContentResolver resolver = context.getContentResolver();
        FileTransferInfo entry = new FileTransferInfo(context);
        logger.debug("getMessageEntryByMessageId message ID: " + messageId);
        Cursor cursor = null;
        try {
            cursor = resolver.query(SmsTable.Sms.CONTENT_URI, new String[]{"*"}, "_id='" + messageId + "'", null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && entry != null && cursor != null) {
                    entry.setRecordId(cursor.getLong(cursor.getColumnIndex("_id")));
                    entry.setThreadId(cursor.getLong(cursor.getColumnIndex("thread_id")));
                    entry.setAddress(cursor.getString(cursor.getColumnIndex("address")));
                    cursor.getLong(cursor.getColumnIndex("date"));
                    int typeInfo = cursor.getInt(cursor.getColumnIndex("type"));
                    int statusSms = cursor.getInt(cursor.getColumnIndex("status"));
                    // State from the SMS type: 1, 3, 6 and unknown types give -1, 4 gives 0 and 5
                    // gives 4. Type 2 sets nothing here and takes its state from the status column
                    // below.
                    switch (typeInfo) {
                        case 1:
                            entry.setState(-1);
                            break;
                        case 2:
                            break;
                        case 3:
                            entry.setState(-1);
                            break;
                        case 4:
                            entry.setState(0);
                            break;
                        case 5:
                            entry.setState(4);
                            break;
                        case 6:
                            entry.setState(-1);
                            break;
                        default:
                            entry.setState(-1);
                            break;
                    }
                    // For type 2 the status column decides: 0 gives 3, 8 gives 2, 16 gives 1, 64
                    // gives 4 and others give -1. For example, type 2 with status 8 yields state
                    // 2.
                    if (typeInfo == 2) {
                        switch (statusSms) {
                            case 0:
                                entry.setState(3);
                                break;
                            case 8:
                                entry.setState(2);
                                break;
                            case 16:
                                entry.setState(1);
                                break;
                            case 64:
                                entry.setState(4);
                                break;
                            default:
                                entry.setState(-1);
                                break;
                        }
                    }
                    cursor.getString(cursor.getColumnIndex("subject"));
                    entry.setBody(cursor.getString(cursor.getColumnIndex("body")));
                    entry.setServiceType(cursor.getString(cursor.getColumnIndex("service_center")));
                    entry.setFlag(cursor.getInt(cursor.getColumnIndex("read")) == 1);
                    cursor.getInt(cursor.getColumnIndex("locked"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getMessageEntryByMessageId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return entry;
    }

    /**
     * Returns the singleton, or null before initialize has run.
     */
    public static MessageDbManager getInstance() {
        return instance;
    }

    /**
     * Picks the Message subclass from the message type: 0, 1, 2 and 17 to 20 give TextMessage, 3
     * LocationMessage, 4 FileMessage, 5 ImageMessage, 6 VoiceMessage, 7 VideoMessage and 8
     * VcardMessage. Anything else gives a plain Message and is logged. Every branch assigns a
     * message, so the result is non-null and always gets threadId as its conversation id.
     */
    protected static Message createMessageByType(int chatType, long msgId, boolean isSend, PeerInfo peer, int type, String globalMsgId, long threadId) {
        Message msg = null;
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 17:
            case 18:
            case 19:
            case 20:
                msg = new TextMessage(msgId, isSend, peer, globalMsgId, "", type, chatType);
                break;
            case 3:
                msg = new LocationMessage(msgId, isSend, peer, globalMsgId, "", type, chatType);
                break;
            case 4:
                msg = new FileMessage(msgId, isSend, peer, globalMsgId, null, type, chatType);
                break;
            case 5:
                msg = new ImageMessage(msgId, isSend, peer, globalMsgId, "", "", chatType);
                break;
            case 6:
                msg = new VoiceMessage(msgId, isSend, peer, globalMsgId, "", chatType);
                break;
            case 7:
                msg = new VideoMessage(msgId, isSend, peer, globalMsgId, "", "", chatType);
                break;
            case 8:
                msg = new VcardMessage(msgId, isSend, peer, globalMsgId, "", chatType);
                break;
            default:
                msg = new Message(msgId, isSend, peer, globalMsgId, "", type, chatType);
                LogApi.d(TAG, "fillMessageList() msgType:" + type);
                break;
        }
        msg.setConversationId(threadId);
        return msg;
    }

    /**
     * Turns one file-transfer row into a message. The file_type tag chooses the subclass through
     * mapMessageType, and a row type of 1 marks an incoming transfer while anything else is
     * outgoing. The peer number comes from ChatManager.getPcUri when that returns a value,
     * otherwise from the peer URI. Rows of type 1 return early as text; the other rows get one
     * status flag used for both the file and the message status.
     */
    private static Message buildFileMessage(Cursor cursor) {
        int fileType = mapMessageType(cursor.getString(cursor.getColumnIndexOrThrow("file_type")));
        long msgId = cursor.getLong(cursor.getColumnIndexOrThrow("msg_id"));
        long type = cursor.getLong(cursor.getColumnIndexOrThrow("type"));
        int transferStatus = cursor.getInt(cursor.getColumnIndexOrThrow("transfer_status"));
        int fileSize = cursor.getInt(cursor.getColumnIndexOrThrow("file_size"));
        int transferProgress = cursor.getInt(cursor.getColumnIndexOrThrow("transfer_progress"));
        String globalDate = cursor.getString(cursor.getColumnIndexOrThrow("global_date"));
        String globalMsgId = cursor.getString(cursor.getColumnIndexOrThrow("global_msg_id"));
        int chatType = cursor.getInt(cursor.getColumnIndexOrThrow("chat_type"));
        String fileName = cursor.getString(cursor.getColumnIndexOrThrow("file_name"));
        String compressPath = cursor.getString(cursor.getColumnIndexOrThrow("compress_path"));
        int duration = cursor.getInt(cursor.getColumnIndexOrThrow("file_duration"));
        boolean isSend = type != 1;
        long threadId = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"));
        int statusFlag;
        // Transfer status to flag: 0 gives 32 outgoing or 2 incoming; 1, 2 and 10 give 32; 3 gives
        // 16 outgoing or 4 incoming; 4 to 7 give 64; 8 gives 8; 9 gives 0; anything else gives 2.
        // For example, an incoming row with status 3 gets 4, the same value getMessageStatusFlag
        // gives status 6.
        switch (transferStatus) {
            case 0:
                statusFlag = isSend ? 32 : 2;
                break;
            case 1:
            case 2:
            case 10:
                statusFlag = 32;
                break;
            case 3:
                statusFlag = isSend ? 16 : 4;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                statusFlag = 64;
                break;
            case 8:
                statusFlag = 8;
                break;
            case 9:
                statusFlag = 0;
                break;
            default:
                statusFlag = 2;
                break;
        }
        String peerName = cursor.getString(cursor.getColumnIndexOrThrow("peer_name"));
        String peerUri = cursor.getString(cursor.getColumnIndexOrThrow("peer_uri"));
        PeerInfo mPeer = new PeerInfo(peerUri);
        mPeer.setName(peerName);
        String mCnumber = ChatManager.getPcUri(peerUri);
        if (mCnumber == null) {
            mPeer.setNumber(peerUri);
        } else {
            mPeer.setNumber(mCnumber);
        }
        String contributionId = cursor.getString(cursor.getColumnIndexOrThrow("contribution_id"));
        String replyToContributionId = cursor.getString(cursor.getColumnIndexOrThrow("reply_to_contribution_id"));
        String replyTo = cursor.getString(cursor.getColumnIndexOrThrow("reply_to"));
        FileMessage msg;
        switch (fileType) {
            case 1: {
                // Location text: the body and date live in the message tables.
                Message textMessage = new TextMessage(msgId, isSend, mPeer, globalMsgId, globalDate, fileType, chatType);
                // Chat type 3 reads body and date from the group message table, and chat type 1
                // from the outbox or inbox that matches the direction. Any other chat type returns
                // the text message without a body or date.
                if (chatType == 3) {
                    Cursor cursor1 = null;
                    try {
                        cursor1 = resolver.query(ChatGroupMessageDao.groupMessageUri, new String[]{"*"}, "_id=" + msgId, null, null);
                        if (cursor1 != null && cursor1.moveToFirst()) {
                            int bodyIndex = cursor1.getColumnIndex("body");
                            int dateIndex = cursor1.getColumnIndex("date");
                            String msgBody = cursor1.getString(bodyIndex);
                            long dateTime = cursor1.getLong(dateIndex);
                            if (textMessage != null) {
                                textMessage.setBody(msgBody);
                                textMessage.setDateTime(dateTime);
                                textMessage.setLocalDateTime(dateTime);
                            }
                        }
                        if (cursor1 != null) {
                            cursor1.close();
                        }
                    } catch (Exception e) {
                        logger.error("loadMassLocationTextMessage", e);
                        if (cursor1 != null) {
                            cursor1.close();
                        }
                    } catch (Throwable th) {
                        if (cursor1 != null) {
                            cursor1.close();
                        }
                        throw th;
                    }
                } else if (chatType == 1) {
                    Cursor cursorSms = null;
                    try {
                        cursorSms = resolver.query(isSend ? SmsTable.Sms.Outbox.CONTENT_URI : SmsTable.Sms.Inbox.CONTENT_URI, new String[]{"*"}, "_id=" + msgId, null, null);
                        if (cursorSms != null && cursorSms.moveToFirst()) {
                            int bodyIndex = cursorSms.getColumnIndex("body");
                            int dateIndex = cursorSms.getColumnIndex("date");
                            String body2 = cursorSms.getString(bodyIndex);
                            long date2 = cursorSms.getLong(dateIndex);
                            if (textMessage != null) {
                                textMessage.setBody(body2);
                                logger.debug(" loadSingleLocationTextMessage message body:" + body2);
                                textMessage.setDateTime(date2);
                                textMessage.setLocalDateTime(date2);
                            }
                        }
                        if (cursorSms != null) {
                            cursorSms.close();
                        }
                    } catch (Exception e2) {
                        logger.error("loadSingleLocationTextMessage", e2);
                        if (cursorSms != null) {
                            cursorSms.close();
                        }
                    } catch (Throwable th2) {
                        if (cursorSms != null) {
                            cursorSms.close();
                        }
                        throw th2;
                    }
                }
                return textMessage;
            }
            case 5:
                msg = new ImageMessage(msgId, isSend, mPeer, globalMsgId, globalDate, fileName, chatType);
                break;
            case 6:
                msg = new VoiceMessage(msgId, isSend, mPeer, globalMsgId, globalDate, chatType);
                break;
            case 7:
                msg = new VideoMessage(msgId, isSend, mPeer, globalMsgId, globalDate, fileName, chatType);
                break;
            case 8:
                // The vCard's file_path column is handed to setvCardJsonData as its data.
                msg = new VcardMessage(msgId, isSend, mPeer, globalMsgId, globalDate, chatType);
                ((VcardMessage) msg).setvCardJsonData(cursor.getString(cursor.getColumnIndex("file_path")));
                break;
            default:
                // Every other type becomes a FileMessage of type 4. That includes 0 for an unknown
                // tag and 3 for "rcs.location".
                msg = new FileMessage(msgId, isSend, mPeer, globalMsgId, globalDate, 4, chatType);
                break;
        }
        msg.setConversationId(threadId);
        // The date is the message row's: the SMS table's for a single chat, else the group table's.
        long date = getDateTimeByMessageId(context, msgId, chatType == 1 ? 1 : 2).longValue();
        msg.setDateTime(date);
        msg.setLocalDateTime(date);
        msg.setFileName(fileName);
        msg.setDuration(duration);
        msg.setPreViewfile(compressPath);
        msg.setFileTotalSize(fileSize);
        msg.setFileCurSize(transferProgress);
        msg.setFileStatus(statusFlag);
        msg.setStatus(statusFlag);
        msg.setContributionId(contributionId);
        msg.setReplyToContributionId(replyToContributionId);
        msg.setReplyTo(replyTo);
        return msg;
    }

    /**
     * Chat type 1 reads the date column of the SMS row at CONTENT_URI/messageId, and chat type 2
     * asks ChatGroupMessageDao. Any other chat type, a missing row or an exception leaves 0. The
     * boxed result is unboxed by its callers.
     */
    private static Long getDateTimeByMessageId(Context context, long messageId, int chatType) {
        Long dateTime = 0L;
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            if (1 == chatType) {
                cursor = resolver.query(Uri.withAppendedPath(SmsTable.Sms.CONTENT_URI, String.valueOf(messageId)), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    dateTime = Long.valueOf(cursor.getLong(cursor.getColumnIndex("date")));
                }
            } else if (2 == chatType) {
                dateTime = ChatGroupMessageDao.getGroupDateTimeByMsgId(context, messageId);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getDateTimeByMessageId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        logger.debug("getDateTimeByMessageId dateTime = " + dateTime + " chatType = " + chatType);
        return dateTime;
    }

    /**
     * The inverse of mapMessageType: it turns a message type into the service_center tag. Type 0
     * and unknown types give "", which maps back to 0. For example, 6 gives "rcs.ptt", and
     * mapMessageType turns that back into 6.
     */
    protected static String serviceCenter(int msgType) {
        switch (msgType) {
            case 0:
                return "";
            case 1:
                return "rcs.im";
            case 2:
                return "rcs.sysim";
            case 3:
                return "rcs.location";
            case 4:
                return "rcs.file";
            case 5:
                return "rcs.image";
            case 6:
                return "rcs.ptt";
            case 7:
                return "rcs.video";
            case 8:
                return "rcs.vcard";
            case 17:
                return "rcs.ipsms";
            case 18:
                return "rcs.im.offline_store";
            case 19:
                return "rcs.im.offline_sms";
            case 20:
                return "rcs.im.force_sms";
            default:
                return "";
        }
    }

    /**
     * Adds a keyset condition on _id to where and returns the ORDER BY text, with LIMIT appended
     * when offset is positive. A negative lastMsgId adds no condition. With offset 0 or less the
     * condition is _id>=lastMsgId; otherwise nextPage picks >= or <. For example, lastMsgId 500,
     * offset 20 and nextPage false give " AND _id<500" and "_id DESC LIMIT 20".
     */
    private static String appendPageCondition(StringBuilder where, long lastMsgId, int offset, boolean nextPage) {
        boolean next = true;
        if (lastMsgId >= 0) {
            if (offset <= 0) {
                next = true;
            } else {
                next = nextPage;
            }
            where.append(" AND _id").append(next ? ">=" : "<").append(lastMsgId);
        }
        StringBuilder orderBy = new StringBuilder(20);
        // The direction depends on nextPage alone: ASC when it is true, DESC otherwise. The LIMIT
        // works only because the provider places this sort text at the end of its SQL.
        orderBy.append("_id").append(nextPage ? " ASC" : " DESC");
        if (offset > 0) {
            orderBy.append(" LIMIT ").append(offset);
        }
        return orderBy.toString();
    }

    /**
     * Loads the image transfers of the thread and chat type that have a positive msg_id and a
     * non-empty compress path. The "rcs.image" filter makes mapMessageType give 5, so
     * buildFileMessage yields an ImageMessage and the cast holds. It returns null instead of an
     * empty list when nothing is found or the query throws.
     */
    public static List getImageMessagesByThread(long threadSet, int mChatType) {
        Cursor cursor = null;
        List<ImageMessage> mImageList = new ArrayList<>();
        try {
            cursor = resolver.query(FileTransferDatabase.CONTENT_URI, null, "file_type = 'rcs.image' AND " + "thread_id" + " = " + threadSet + " " + "AND" + " " + "(" + "msg_id" + " IS NOT NULL AND " + "msg_id" + " > 0)" + " AND " + "chat_type" + " = " + mChatType + " " + "AND" + " " + "(" + "compress_path" + " IS NOT NULL AND " + "compress_path" + " <> ''" + ")", null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    mImageList.add((ImageMessage) buildFileMessage(cursor));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.debug("Exception e" + e.toString());
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return !mImageList.isEmpty() ? mImageList : null;
    }

    /**
     * Pages one conversation. Chat type 1 reads the SMS conversation view without type 3 rows and
     * converts them with fillMessagesFromCursor. Any other chat type reads the group message table
     * with bound arguments and converts through fillGroupMessagesFromCursor. The list's initial
     * capacity is the limit, or 100 when no limit is given, and after an exception it holds
     * whatever the fill had reached.
     */
    protected static List getMessageList(long conversationId, int chatIndex, long lastMsgId, int toLimit, boolean fromUp) {
        List list = new ArrayList(toLimit > 0 ? toLimit : 100);
        Cursor cursor = null;
        long time = System.currentTimeMillis();
        try {
            if (chatIndex == 1) {
                StringBuilder where = new StringBuilder();
                where.append("type!='").append(3).append("'");
                // With fromUp false the rows arrive newest first and the fill walks from the last
                // row back, so the list comes out in ascending _id in both directions. For
                // example, lastMsgId 500 with limit 20 gives the 20 rows just below 500, oldest
                // first.
                String orderBy = appendPageCondition(where, lastMsgId, toLimit, fromUp);
                cursor = resolver.query(Uri.withAppendedPath(SmsTable.Sms.Conversations.CONTENT_URI, String.valueOf(conversationId)), new String[]{"*"}, where.toString(), null, orderBy);
                fillMessagesFromCursor(list, cursor, fromUp);
            } else {
                StringBuilder where2 = new StringBuilder();
                where2.append("thread_id= ?  AND ")
                        .append("type not in(?,?) AND (")
                        .append("file_mode in(?,?,?,?) OR ").append("status = ?)");
                // The eight values fill the ? marks in order: the thread id, the excluded types 3
                // and 30, file_mode 0, 1, 3 or 2, and status 6.
                String[] whereArgs = new String[]{"" + conversationId, "3", "30", "0", "1", "3", "2", "6"};
                String orderBy2 = appendPageCondition(where2, lastMsgId, toLimit, fromUp);
                cursor = resolver.query(ChatGroupMessageDao.groupMessageUri, ChatGroupMessageDao.groupMessageColumns, where2.toString(), whereArgs, orderBy2);
                fillGroupMessagesFromCursor(list, cursor, fromUp);
                LogApi.d(TAG, "getMessageList() group result size:" + list.size() + ",threadId:" + conversationId + ",useTime:" + (System.currentTimeMillis() - time));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getMessageList() conversationId:" + conversationId + ",chatType:" + chatIndex + ",fromTime:" + lastMsgId + ",limit:" + toLimit, e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        logger.debug("getMessageList() conversationId:" + conversationId + ",chatType:" + chatIndex + ",fromTime:" + lastMsgId + ",limit:" + toLimit + ",size:" + list.size() + ",useTime:" + (System.currentTimeMillis() - time));
        return list;
    }

    /**
     * Finds group messages of types 1 and 4 in the thread whose body or sender address matches
     * (see appendSearchCondition). When beforeMessage is given, only rows with a smaller _id
     * count. Rows come newest first, at most matchSize, and the fill keeps that order because it
     * walks from the first row.
     */
    protected static List searchGroupMessages(long conversationId, String userInput, ArrayList hightlightWords, Message beforeMessage, int matchSize) {
        long time = System.currentTimeMillis();
        StringBuilder where = new StringBuilder(100);
        List<String> whereArgs = new ArrayList<>();
        where.append("thread_id= ? AND ");
        whereArgs.add("" + conversationId);
        where.append("type").append(" in(?,?)");
        whereArgs.add("1");
        whereArgs.add("4");
        if (beforeMessage != null) {
            where.append(" AND _id").append("< ?");
            whereArgs.add("" + beforeMessage.getKeyId());
        }
        // appendSearchCondition refers to the strLeng alias added to the projection below, so the
        // two names must stay equal.
        appendSearchCondition(where, userInput, hightlightWords, "strLeng", whereArgs);
        String[] columns = new String[(ChatGroupMessageDao.groupMessageColumns.length + 1)];
        System.arraycopy(ChatGroupMessageDao.groupMessageColumns, 0, columns, 0, ChatGroupMessageDao.groupMessageColumns.length);
        columns[columns.length - 1] = "length(address) as " + "strLeng";
        String strOrder = "_id DESC limit " + matchSize;
        Cursor cursor = resolver.query(ChatGroupMessageDao.groupMessageUri, columns, where.toString(), whereArgs.toArray(new String[whereArgs.size()]), strOrder);
        List<Message> result = new ArrayList<>(matchSize);
        fillGroupMessagesFromCursor(result, cursor, true);
        cursor.close();
        LogApi.d(TAG, "searchGroupMessages result size:" + result.size() + ",useTime:" + (System.currentTimeMillis() - time));
        return result;
    }

    /**
     * Types 4 and 5 go to getFileMessages and type 3 to getSmsMessages. For types 0 to 2 it reads
     * the conversation view of the address's thread without type 3 rows, ordered by date: with no
     * limit oldest first and every row offered, otherwise newest first until limit rows matched.
     * fillMessageFromCursor keeps only rows whose tag fits the type. A null cursor returns null,
     * and other types give an empty list.
     */
    protected static List getAllMessages(Context context, String address, int type, int limit) {
        List list = new ArrayList();
        if (5 == type || 4 == type) {
            return getFileMessages(context, address, type, limit);
        }
        if (3 == type) {
            return getSmsMessages(context, address, type, limit);
        }
        String orderBy = new StringBuilder("date").append(limit <= 0 ? " ASC" : " DESC").toString();
        long threadId = getThreadIdByAddress(address);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.withAppendedPath(SmsTable.Sms.Conversations.CONTENT_URI, String.valueOf(threadId)), new String[]{"*"}, "type!='3'", null, orderBy);
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            if (count > 0) {
                if (limit <= 0) {
                    cursor.moveToFirst();
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            for (int i = 0; i < count; i++) {
                                fillMessageFromCursor(list, cursor, serviceCenter(type));
                                cursor.moveToNext();
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    cursor.moveToLast();
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            // Walk backwards until the limit of matching messages is reached.
                            int added = 0;
                            // The fill runs first, and only a filled row advances added. With
                            // limit 2 and rows that match, miss, then match, the loop stops after
                            // the third row with two messages. A row that does not match skips the
                            // ++added through short-circuiting.
                            for (int i = 0; i < count && (!fillMessageFromCursor(list, cursor, serviceCenter(type)) || ++added < limit); i++) {
                                cursor.moveToPrevious();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            cursor.close();
        } catch (Exception e) {
            logger.error("getAllMessage", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        logger.debug("getAllMessage  size = " + list.size());
        return list;
    }

    /**
     * Filters the conversations by keyword in several passes and returns the matches, newest
     * first. Groups match on their topic, ignoring case. Single chats match on the address
     * containing the keyword exactly as typed, or on their contact name from nameMap, ignoring
     * case. While some conversations are still unmatched, single chats are also matched by SMS
     * bodies and groups by group message bodies. An empty keyword or an empty chat list gives an
     * empty list.
     */
    public static List searchConversations(List<Conversation> chats, HashMap<String, String> nameMap, String keyword) {
        List<Conversation> list = new ArrayList<>();
        if (!TextUtils.isEmpty(keyword)) {
            if (!(chats == null || chats.isEmpty())) {
                HashMap<Long, Conversation> hashMap = new HashMap<>();
                // hashMap indexes every group conversation by thread id. hashSet, also a map,
                // holds the groups already in the result, so the body pass adds each group at most
                // once.
                HashMap<Long, Conversation> hashSet = new HashMap<>();
                String lowerCaseKey = keyword.toLowerCase(Locale.getDefault());
                // Matched single-chat thread ids are joined as "id|id|" and used for the
                // membership test in the SMS body pass.
                StringBuffer sbStatus = new StringBuffer();
                Set<Map.Entry<String, String>> entrySet = nameMap.entrySet();
                HashMap<String, String> nameOnlyMap = new HashMap<>(entrySet.size() + 1);
                // The keys go through getOnlyUri, so they are compared with the conversation
                // addresses in the same normalised form.
                for (Map.Entry<String, String> entry : entrySet) {
                    nameOnlyMap.put(SysApi.PhoneUtils.getOnlyUri(entry.getKey()), entry.getValue());
                }
                for (Conversation conversation : chats) {
                    if (conversation.isGroup()) {
                        GroupConversation groupConversation = (GroupConversation) conversation;
                        hashMap.put(conversation.getThreadId(), conversation);
                        if (!(TextUtils.isEmpty(groupConversation.getTopic()) || !groupConversation.getTopic().toLowerCase(Locale.getDefault()).contains(lowerCaseKey))) {
                            hashSet.put(conversation.getThreadId(), conversation);
                            list.add(conversation);
                        }
                    } else {
                        String address = conversation.getNumber();
                        if (!(address == null || "".equals(address.trim()))) {
                            if (address.contains(keyword)) {
                                list.add(conversation);
                                sbStatus.append(conversation.getThreadId()).append("|");
                            } else if (!TextUtils.isEmpty((CharSequence) nameOnlyMap.get(SysApi.PhoneUtils.getOnlyUri(address.replaceAll(" ", "").replaceAll("-", ""))))) {
                                if (nameOnlyMap.get(SysApi.PhoneUtils.getOnlyUri(address.replaceAll(" ", "").replaceAll("-", ""))).toLowerCase(Locale.getDefault()).contains(lowerCaseKey)) {
                                    list.add(conversation);
                                    sbStatus.append(conversation.getThreadId()).append("|");
                                }
                            }
                        }
                    }
                }
                Cursor cursor;
                long threadId;
                // Skipped once every conversation has matched, because a body search could add
                // nothing more.
                if (chats.size() > list.size()) {
                    String likeKey;
                    cursor = null;
                    try {
                        if (keyword != null) {
                            // The LIKE wildcards, '[' and '^' are escaped with '/' to match ESCAPE
                            // '/', and single quotes are doubled, because the keyword is spliced
                            // into the SQL text. For example, "50%_off" becomes "50/%/_off".
                            likeKey = keyword.replace("[", "/[").replace("%", "/%").replace("_", "/_").replace("^", "/^").replace("'", "''");
                            // Rows tagged with the media tags are excluded, while rows with no
                            // service_center count as text. Newest first, so the first hit of a
                            // thread supplies the message shown for it.
                            cursor = resolver.query(SmsTable.Sms.CONTENT_URI, null, "body LIKE '%" + likeKey + "%' ESCAPE '/' AND ((service_center != '" + "rcs.image" + "' and service_center != '" + "rcs.ptt" + "' and service_center != '" + "rcs.file" + "' and service_center != '" + "rcs.location" + "' and service_center != '" + "rcs.vcard" + "') or service_center is null)", null, "date DESC");
                        }
                        if (cursor != null && cursor.moveToFirst()) {
                            int indexThreadId2 = cursor.getColumnIndex("thread_id");
                            int indexMsgId2 = cursor.getColumnIndex("_id");
                            int indexBody2 = cursor.getColumnIndex("body");
                            do {
                                long ckThreadId = cursor.getLong(indexThreadId2);
                                // Match whole "id|" entries so that thread 1 is not skipped because of thread 12.
                                if (("|" + sbStatus.toString()).indexOf("|" + ckThreadId + "|") < 0) {
                                    // Only single chats are taken in this pass; a thread id
                                    // belonging to a group is passed over.
                                    for (Conversation c : chats) {
                                        if (!c.isGroup() && c.getThreadId() == ckThreadId) {
                                            // A body match overwrites the conversation's last
                                            // message id and body with the matched message, so the
                                            // caller sees the hit instead of the latest message.
                                            c.lastMsg.setKeyId(cursor.getLong(indexMsgId2));
                                            c.lastMsg.setBody(cursor.getString(indexBody2));
                                            list.add(c);
                                            sbStatus.append(c.getThreadId()).append("|");
                                            break;
                                        }
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                if (chats.size() > list.size()) {
                    String lowerCaseKey2;
                    cursor = null;
                    try {
                        if (keyword != null) {
                            lowerCaseKey2 = keyword.replace("[", "/[").replace("%", "/%").replace("_", "/_").replace("^", "/^").replace("'", "''");
                            // Group messages of types 1, 3 and 4 only, newest first, using the
                            // same escaping as the SMS pass.
                            cursor = resolver.query(ChatGroupMessageDao.groupMessageUri, null, "body" + " LIKE '%" + lowerCaseKey2 + "%' ESCAPE '/' AND " + "(" + "type" + "= '" + 1 + "' or " + "type" + "= '" + 3 + "' or " + "type" + "= '" + 4 + "')", null, "date DESC");
                        }
                        if (cursor != null && cursor.moveToFirst()) {
                            int indexThreadId = cursor.getColumnIndex("thread_id");
                            int indexMsgId = cursor.getColumnIndex("_id");
                            int indexBody = cursor.getColumnIndex("body");
                            do {
                                threadId = cursor.getLong(indexThreadId);
                                long msgId = cursor.getLong(indexMsgId);
                                if (!hashSet.containsKey(threadId)) {
                                    Conversation cs = hashMap.get(threadId);
                                    if (cs != null) {
                                        cs.getLastMsg().setKeyId(msgId);
                                        cs.getLastMsg().setBody(cursor.getString(indexBody));
                                        hashSet.put(threadId, cs);
                                        list.add(cs);
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                hashMap.clear();
                hashSet.clear();
                if (list.size() > 0) {
                    // Newest conversation first.
                    Collections.sort(list, new Comparator<Conversation>() {
                        @Override
                        public int compare(Conversation lhs, Conversation rhs) {
                            // A conversation without a last message sorts as time 0, so it ends up
                            // last. Long.compare avoids the overflow a subtraction of two times
                            // could cause.
                            long lhsTime = lhs.getLastMsg() == null ? 0 : lhs.getLastMsg().getDateTime();
                            long rhsTime = rhs.getLastMsg() == null ? 0 : rhs.getLastMsg().getDateTime();
                            return Long.compare(rhsTime, lhsTime);
                        }
                    });
                }
            }
        }
        return list;
    }

    /**
     * Creates the singleton only once. It is synchronized so that concurrent first calls build one
     * instance and reset pending transfers a single time. Later calls change nothing, even if they
     * pass another Context.
     */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new MessageDbManager(context);
        }
    }

    /**
     * Copies one chat-group row into a ChatGroupInfo. Several setters receive columns with other
     * names: icon from owner_addr, owner number from chair_man, creator from global_group_id,
     * owner from chat_uri, description from subject, create and update time from
     * is_saved_to_contact and is_disp_in_chat_list, topic from conversation_id, and notice from
     * contribution_id. A missing column throws IllegalArgumentException, which the callers'
     * Exception handlers catch.
     */
    private static void fillChatGroupEntry(Cursor cursor, ChatGroupInfo entry) {
        entry.setRecordId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        entry.setThreadId(cursor.getLong(cursor.getColumnIndexOrThrow("thread_id")));
        entry.setScGroupId(cursor.getLong(cursor.getColumnIndexOrThrow("sc_group_id")));
        entry.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        entry.setIconUri(cursor.getString(cursor.getColumnIndexOrThrow("owner_addr")));
        entry.setOwnerNumber(cursor.getString(cursor.getColumnIndexOrThrow("chair_man")));
        entry.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
        entry.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("status")));
        entry.setCreator(cursor.getString(cursor.getColumnIndexOrThrow("global_group_id")));
        entry.setOwner(cursor.getString(cursor.getColumnIndexOrThrow("chat_uri")));
        entry.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("subject")));
        entry.setCreateTime(cursor.getInt(cursor.getColumnIndexOrThrow("is_saved_to_contact")));
        entry.setUpdateTime(cursor.getInt(cursor.getColumnIndexOrThrow("is_disp_in_chat_list")));
        entry.setTopic(cursor.getString(cursor.getColumnIndexOrThrow("conversation_id")));
        entry.setNotice(cursor.getString(cursor.getColumnIndexOrThrow("contribution_id")));
        cursor.getString(cursor.getColumnIndexOrThrow("reply_to_contribution_id"));
    }

    /**
     * Copies one transfer row into a FileTransferEntry, with the type column as the transfer
     * direction. Several setters take columns with other names: mime type from global_msg_id,
     * caption from global_date, sender name from contribution_id, contact number from
     * reply_to_contribution_id, sender number from reply_to, and extra from file_hash. A missing
     * column throws IllegalArgumentException.
     */
    private static void fillFileTransferEntry(Cursor cursor, FileTransferEntry entry) {
        entry.setRecordId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        entry.setMessageId(cursor.getLong(cursor.getColumnIndexOrThrow("msg_id")));
        entry.setThreadId(cursor.getLong(cursor.getColumnIndexOrThrow("thread_id")));
        entry.setTransferDirection(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
        entry.setFileName(cursor.getString(cursor.getColumnIndexOrThrow("file_name")));
        entry.setFileSize(cursor.getLong(cursor.getColumnIndexOrThrow("file_size")));
        entry.setFileType(cursor.getString(cursor.getColumnIndexOrThrow("file_type")));
        entry.setSourcePath(cursor.getString(cursor.getColumnIndexOrThrow("file_path")));
        entry.setCompressPath(cursor.getString(cursor.getColumnIndexOrThrow("compress_path")));
        entry.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow("file_duration")));
        entry.setTransferId(cursor.getLong(cursor.getColumnIndexOrThrow("transfer_id")));
        entry.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow("global_msg_id")));
        entry.setCaption(cursor.getString(cursor.getColumnIndexOrThrow("global_date")));
        entry.setGlobalTransId(cursor.getString(cursor.getColumnIndexOrThrow("global_trans_id")));
        entry.setState(cursor.getInt(cursor.getColumnIndexOrThrow("transfer_status")));
        entry.setProgress(cursor.getLong(cursor.getColumnIndexOrThrow("transfer_progress")));
        entry.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow("peer_name")));
        entry.setPeerUri(cursor.getString(cursor.getColumnIndexOrThrow("peer_uri")));
        entry.setChatType(cursor.getInt(cursor.getColumnIndexOrThrow("chat_type")));
        entry.setDownloadUrl(cursor.getString(cursor.getColumnIndexOrThrow("file_download_url")));
        entry.setValidity(cursor.getLong(cursor.getColumnIndexOrThrow("file_validity")));
        entry.setTransferType(cursor.getInt(cursor.getColumnIndexOrThrow("transfer_type")));
        entry.setSenderName(cursor.getString(cursor.getColumnIndexOrThrow("contribution_id")));
        entry.setContactNumber(cursor.getString(cursor.getColumnIndexOrThrow("reply_to_contribution_id")));
        entry.setSenderNumber(cursor.getString(cursor.getColumnIndexOrThrow("reply_to")));
        entry.setExtra(cursor.getString(cursor.getColumnIndexOrThrow("file_hash")));
    }

    /**
     * Copies the cursor's rows into the app's SMS store, keeping their _id and content columns and
     * mapping each old thread id through idMaps. The cursor must already sit on a row, because the
     * do-while copies the current row before moving. After each successful insert the copied _id
     * is saved as COPY_SMS_ID, so a failed insert is logged and skipped without moving the
     * checkpoint.
     */
    private static void copySmsRows(Cursor cur, HashMap<Long, Long> idMaps) {
        Uri uri = SmsTable.Sms.CONTENT_URI;
        int colAddress = cur.getColumnIndex("address");
        int colDate = cur.getColumnIndex("date");
        int colService = cur.getColumnIndex("service_center");
        int colRead = cur.getColumnIndex("read");
        int colSubject = cur.getColumnIndex("subject");
        int colBody = cur.getColumnIndex("body");
        int colId = cur.getColumnIndex("_id");
        int colType = cur.getColumnIndex("type");
        int colStatus = cur.getColumnIndex("status");
        int colThreadId = cur.getColumnIndex("thread_id");
        int count = cur.getCount();
        int index = 0;
        do {
            String address = cur.getString(colAddress);
            Long oldThreadId = cur.getLong(colThreadId);
            Long threadId = idMaps.get(oldThreadId);
            // There is one getOrCreateThreadId call per old thread, and the address of the first
            // row seen for that thread decides the new one.
            if (threadId == null) {
                threadId = getOrCreateThreadId(address);
                idMaps.put(oldThreadId, threadId);
            }
            ContentValues values = new ContentValues(10);
            values.put("address", address);
            values.put("date", Long.valueOf(cur.getLong(colDate)));
            values.put("service_center", cur.getString(colService));
            values.put("read", Integer.valueOf(cur.getInt(colRead)));
            values.put("subject", cur.getString(colSubject));
            values.put("body", cur.getString(colBody));
            values.put("thread_id", Long.valueOf(threadId.longValue()));
            values.put("type", Integer.valueOf(cur.getInt(colType)));
            values.put("status", Integer.valueOf(cur.getInt(colStatus)));
            int msgId = cur.getInt(colId);
            values.put("_id", Integer.valueOf(cur.getInt(colId)));
            try {
                resolver.insert(uri, values);
                TopConversationPrefs.putInt("COPY_SMS_ID", msgId);
            } catch (Exception e) {
                LogApi.e(TAG, "copySmsItems error", e);
            }
            // Progress is logged every 40 rows, starting with row 0.
            if (index % 40 == 0) {
                LogApi.d(TAG, new StringBuilder("copySmsItems ").append(index).append("/").append(count).toString());
            }
            index++;
        } while (cur.moveToNext());
    }

    /**
     * Only types 6 and 7 carry a read flag. The casts hold for messages built by
     * createMessageByType, which creates a VoiceMessage and a VideoMessage for those types.
     */
    protected static void setMessageRead(Message message, boolean isRead) {
        switch (message.getType()) {
            case 6:
                ((VoiceMessage) message).setIsRead(isRead);
                return;
            case 7:
                ((VideoMessage) message).setIsRead(isRead);
                return;
            default:
                return;
        }
    }

    /**
     * Appends " AND (...)" with OR'ed alternatives and adds their bind values in the same order:
     * body LIKE %input%; words of 7 or more characters matched by their last 7 against the last 7
     * of address; shorter words matched exactly against address. Nothing is appended when the
     * input is empty and no word remains. For example, input "hi" with words "1234567890" and "55"
     * gives args "%hi%", "4567890", "55".
     */
    private static void appendSearchCondition(StringBuilder where, String strInput, ArrayList hightlightWords, String strLeng, List<String> lstWhereArgs) {
        int i;
        List<String> left7Strs = new ArrayList<>();
        List<String> left7Onlder = new ArrayList<>();
        List<String> otherStrs = new ArrayList<>();
        List<String> otherOlder = new ArrayList<>();
        if (hightlightWords != null) {
            Iterator it = hightlightWords.iterator();
            while (it.hasNext()) {
                String value = (String) it.next();
                if (!TextUtils.isEmpty(value)) {
                    i = value.length();
                    // Long numbers are matched by their last seven digits.
                    if (i >= 7) {
                        i -= 7;
                        left7Strs.add(value.substring(i));
                        left7Onlder.add("?");
                    } else {
                        otherStrs.add(value);
                        otherOlder.add("?");
                    }
                }
            }
        }
        // x records whether an alternative was already written, so " OR " is placed only between
        // alternatives.
        if (!(TextUtils.isEmpty(strInput) && left7Strs.isEmpty() && otherStrs.isEmpty())) {
            boolean x;
            where.append(" AND (");
            if (TextUtils.isEmpty(strInput)) {
                x = false;
            } else {
                where.append("body").append(" LIKE ?");
                lstWhereArgs.add("%" + strInput + "%");
                x = true;
            }
            if (!left7Strs.isEmpty()) {
                if (x) {
                    where.append(" OR ");
                }
                where.append(strLeng).append(">=").append(7).append(" AND ").append("substr(").append("address").append(",").append(strLeng).append("-").append(6).append(")").append(" in(").append(TextUtils.join(",", left7Onlder)).append(")");
                lstWhereArgs.addAll(left7Strs);
                x = true;
            }
            if (!otherStrs.isEmpty()) {
                if (x) {
                    where.append(" OR ");
                }
                where.append(strLeng).append("<").append(7).append(" AND ").append("address").append(" in(").append(TextUtils.join(",", otherOlder)).append(")");
                lstWhereArgs.addAll(otherStrs);
            }
            where.append(")");
        }
    }

    /**
     * Rewrites the thread_id of each row at url, filtered by where, to the new thread of its old
     * id. An unknown old id is resolved through an address found for that thread in the system SMS
     * store, and the result is cached in idMaps for later rows and for copySmsRows. Rows whose old
     * thread has no address keep their thread id.
     */
    private static void updateOldThreadIds(HashMap<Long, Long> idMaps, Uri url, String where) {
        Cursor cur = resolver.query(url, new String[]{"_id", "thread_id"}, where, null, null);
        int updateThreadCount = 0;
        if (cur.moveToFirst()) {
            do {
                long id = cur.getLong(0);
                Long oldThreadId = Long.valueOf(cur.getLong(1));
                Long newThreadId = idMaps.get(oldThreadId);
                if (newThreadId == null) {
                    Cursor cursor = resolver.query(Uri.parse("content://sms"), new String[]{"DISTINCT address"}, "thread_id=" + oldThreadId, null, null);
                    if (cursor.moveToFirst()) {
                        String addr = cursor.getString(0);
                        if (!TextUtils.isEmpty(addr)) {
                            newThreadId = Long.valueOf(getOrCreateThreadId(addr));
                            idMaps.put(oldThreadId, newThreadId);
                        }
                    }
                    cursor.close();
                }
                Log.w(TAG, "updateOldThreadId new:" + newThreadId + ", old:" + oldThreadId + ",id:" + id);
                if (newThreadId != null) {
                    ContentValues values = new ContentValues(1);
                    values.put("thread_id", newThreadId);
                    // Each row is updated by its own _id, so the sum counts the rows changed.
                    updateThreadCount += resolver.update(url, values, "_id=" + id, null);
                }
            } while (cur.moveToNext());
        }
        cur.close();
        LogApi.d(TAG, "updateOldThreadId uri:" + url + ",updateThreadCount:" + updateThreadCount);
    }

    /**
     * Converts group rows walking from the last one back; getMessageByMessageId uses it for its
     * single row.
     */
    protected static void addMessageFromCursor(List destList, Cursor sourceCursor) {
        fillGroupMessagesFromCursor(destList, sourceCursor, false);
    }

    /**
     * Converts SMS rows into single-chat messages, walking from the first row forward when
     * fromStart is true and from the last back otherwise. The list is cleared first, so it ends up
     * holding only this cursor's rows. Type 1 is incoming and anything else outgoing; the status
     * comes from getMessageStatus and the subclass from the service tag. An empty cursor leaves
     * the list empty.
     */
    protected static void fillMessagesFromCursor(List mStack, Cursor mQueryDb, boolean fromStart) {
        if (mStack != null && mQueryDb != null) {
            if (!mStack.isEmpty()) {
                mStack.clear();
            }
            if (fromStart ? mQueryDb.moveToFirst() : mQueryDb.moveToLast()) {
                int idIndex = mQueryDb.getColumnIndex("_id");
                int serviceCenterIndex = mQueryDb.getColumnIndex("service_center");
                int typeIndex = mQueryDb.getColumnIndex("type");
                int addressIndex = mQueryDb.getColumnIndex("address");
                int statusIndex = mQueryDb.getColumnIndex("status");
                int bodyIndex = mQueryDb.getColumnIndex("body");
                int dateIndex = mQueryDb.getColumnIndex("date");
                int threadIndex = mQueryDb.getColumnIndex("thread_id");
                while (true) {
                    long id = mQueryDb.getLong(idIndex);
                    int typeSms = mQueryDb.getInt(typeIndex);
                    boolean isSendOut = typeSms != 1;
                    PeerInfo peer = new PeerInfo(mQueryDb.getString(addressIndex));
                    // One extension-table query per row supplies the peer number, while the SMS
                    // address column stays as the peer's URI.
                    peer.setNumber(queryAddressByMessageId(id));
                    int messageStatus = getMessageStatus(typeSms, mQueryDb.getInt(statusIndex));
                    String textMessage = mQueryDb.getString(bodyIndex);
                    String tmpText = mQueryDb.getString(serviceCenterIndex);
                    int messageType = mapMessageType(tmpText);
                    long textTime = mQueryDb.getLong(dateIndex);
                    Message mm = createMessageByType(1, id, isSendOut, peer, messageType, null, mQueryDb.getLong(threadIndex));
                    if (mm != null) {
                        mm.setDateTime(textTime);
                        mm.setGlobalMsgTime(mQueryDb);
                        mm.setBody(textMessage);
                        mm.setStatus(messageStatus);
                        mm.setLocalDateTime(textTime);
                        mm.setCustomType(tmpText);
                        mStack.add(mm);
                    }
                    if (fromStart) {
                        if (!mQueryDb.moveToNext()) {
                            return;
                        }
                    } else if (!mQueryDb.moveToPrevious()) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sets type 2 and status 16 on the SMS row unless its status is 0. For example, a row already
     * at status 0 is left as it is and the method returns false.
     */
    public static boolean setMessageSentByMsgId(long msgId) {
        String where = "status not in (0)";
        Uri url = Uri.withAppendedPath(SmsTable.Sms.CONTENT_URI, String.valueOf(msgId));
        ContentValues values = new ContentValues(2);
        values.put("type", Integer.valueOf(2));
        values.put("status", Integer.valueOf(16));
        int count = resolver.update(url, values, where, null);
        logger.debug("markOutgoingTextMessageStatusAsSent() msgId:" + msgId + ",count:" + count);
        return count > 0;
    }

    /**
     * Handles chat type 2 only; any other type returns false without an update. Otherwise it
     * returns true when the DAO changed a row.
     */
    public static boolean updateFileTransferStatus(long threadId, int chatType, long ransporttatus, long code) {
        boolean z = true;
        if (chatType != 2) {
            return false;
        }
        if (FileTransferDatabase.updateTransferStatusAndProgress(resolver, threadId, chatType, ransporttatus, code) <= 0) {
            z = false;
        }
        return z;
    }

    /**
     * Writes status 6 together with the read flag to the group message, and the log reports the
     * same fixed 6.
     */
    public static boolean setGroupMessageStatusAndRead(long msgId, int status, boolean isRead) {
        int count = ChatGroupMessageDao.updateGroupMessageStatusAndRead(resolver, msgId, 6, isRead);
        logger.debug("markGroupMessageStatusAndRead status = 6 read = " + isRead + " count = " + count);
        return count > 0;
    }

    /**
     * The next four methods each forward to one DAO update and return true when it changed a row.
     */
    public static boolean saveFileTransferId(long messageId, long transferId) {
        int cnt = FileTransferDatabase.updateTransferId(resolver, messageId, transferId);
        logger.debug("saveFileTransferId count = " + cnt);
        return cnt > 0;
    }

    public static boolean saveFileTransferIdWithStr(long msgId, long transferId, String contributionId, int chatType) {
        return FileTransferDatabase.updateFileMsgIdAndFileContent(resolver, msgId, transferId, contributionId) > 0;
    }

    public static boolean saveGlobalMsgIdByMsgId(long msgId, String globalMsgId) {
        return MessageExtTable.updateGlobalIdByMsgId(resolver, msgId, globalMsgId) > 0;
    }

    public static boolean updateChatGroup(long threadId, String first, String second) {
        return ChatGroupDao.updateGroupIdAndChatUriByThreadId(resolver, threadId, first, second) > 0;
    }

    /**
     * Resolves or creates the thread of the address first, so the draft is added to that thread.
     * It returns true when the provider gave back a Uri.
     */
    protected static boolean saveDraft(Context context, String body, String address) {
        long threadId = getOrCreateThreadId(address);
        return SmsTable.Sms.Draft.addMessage(resolver, address, body, null, System.currentTimeMillis(), threadId) != null;
    }

    /**
     * Looks up the record by the global id with chat type 1, then passes that id, 5, 0 and 0 to
     * updateTransferStatusAndProgress. When no record exists, the lookup's -1 is passed along
     * unchanged.
     */
    public static boolean updateFileRecordStatusByGlobalMsgId(String ftId, int tp) {
        long recordId = queryFileRecordIdByMsgIdAndType(ftId, 1);
        int cnt = FileTransferDatabase.updateTransferStatusAndProgress(resolver, recordId, 5, 0L, 0L);
        return cnt > 0;
    }

    /**
     * Writes instanceId through MessageExtTable.updateBodyByGlobalId and logs the count.
     */
    public static boolean saveInstanceIdByGlobalMsgId(String globalMsgId, String instanceId) {
        int cnt = MessageExtTable.updateBodyByGlobalId(resolver, globalMsgId, instanceId);
        logger.debug("saveInstanceIdByGlobalMsgId count = " + cnt + " msgId = " + globalMsgId + " instanceId = " + instanceId);
        return cnt > 0;
    }

    /**
     * Adds a message for the current row when its service_center fits msgService, and reports
     * whether it did. "" accepts rows with no tag or a tag not starting with "rcs."; "rcs.im" and
     * "rcs.location" accept only that exact tag; any other msgService adds nothing. For example, a
     * row tagged "rcs.sysim" fails every branch. Each added message costs one extra query for its
     * global id.
     */
    private static boolean fillMessageFromCursor(List list, Cursor cursor, String msgService) {
        boolean isFilled = false;
        long msgid = cursor.getLong(cursor.getColumnIndex("_id"));
        String serviceCenter = cursor.getString(cursor.getColumnIndex("service_center"));
        boolean bIsSmsService = serviceCenter == null || !serviceCenter.startsWith("rcs.");
        LogApi.i("RCS", "bIsSmsService = " + bIsSmsService + " msgService = " + serviceCenter);
        if ("".equals(msgService)) {
            if (bIsSmsService) {
                boolean isSend = cursor.getLong(cursor.getColumnIndex("type")) != 1;
                String chatId = cursor.getString(cursor.getColumnIndex("address"));
                PeerInfo peerInfo = new PeerInfo(chatId);
                String strGlobalMsgId = getGlobalMsgId(msgid);
                TextMessage cMsg = new TextMessage(msgid, isSend, peerInfo, strGlobalMsgId, "", mapMessageType(serviceCenter), 1);
                cMsg.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                cMsg.setContent(cursor.getString(cursor.getColumnIndex("body")));
                cMsg.setBody(cursor.getString(cursor.getColumnIndex("body")));
                cMsg.setGlobalMsgTime(cursor);
                list.add(cMsg);
                LogApi.i("RCS", " SMS BODY = " + cursor.getString(cursor.getColumnIndex("body")));
                isFilled = true;
            }
        } else if ("rcs.im".equals(msgService)) {
            if (msgService.equals(serviceCenter)) {
                boolean isSend = cursor.getLong(cursor.getColumnIndex("type")) != 1;
                String chatId = cursor.getString(cursor.getColumnIndex("address"));
                PeerInfo peerInfo = new PeerInfo(chatId);
                String strGlobalMsgId = getGlobalMsgId(msgid);
                TextMessage cMsg = new TextMessage(msgid, isSend, peerInfo, strGlobalMsgId, "", mapMessageType(serviceCenter), 1);
                cMsg.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                cMsg.setContent(cursor.getString(cursor.getColumnIndex("body")));
                cMsg.setBody(cursor.getString(cursor.getColumnIndex("body")));
                cMsg.setGlobalMsgTime(cursor);
                list.add(cMsg);
                LogApi.i("RCS", " IM BODY = " + cursor.getString(cursor.getColumnIndex("body")));
                isFilled = true;
            }
        } else if (msgService.equals("rcs.location") && msgService.equals(serviceCenter)) {
            boolean isSend = cursor.getLong(cursor.getColumnIndex("type")) != 1;
            String chatId = cursor.getString(cursor.getColumnIndex("address"));
            PeerInfo peerInfo = new PeerInfo(chatId);
            String strGlobalMsgId = getGlobalMsgId(msgid);
            LocationMessage cMsg = new LocationMessage(msgid, isSend, peerInfo, strGlobalMsgId, "", mapMessageType(serviceCenter), 1);
            cMsg.setBody(cursor.getString(cursor.getColumnIndex("body")));
            cMsg.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            cMsg.setGlobalMsgTime(cursor);
            list.add(cMsg);
            isFilled = true;
        }
        return isFilled;
    }

    /**
     * Uses type 109, which getMessageTypeInfoArray reads as message type 3 received.
     */
    public static long addIncomingLocationGroupMessage(long conversationId, String address, String body, String globalMsgId, long dateTime, boolean isRead, String pcMsgDateTime) {
        long id;
        Uri msgUri = ChatGroupMessageDao.addGroupMessageEntry(resolver, conversationId, 109, address, dateTime, isRead ? 1 : 0, 2, body, globalMsgId, 0, "", pcMsgDateTime, 0, null, null, null);
        if (msgUri == null) {
            id = -1;
        } else {
            id = Long.parseLong(msgUri.getLastPathSegment());
            logger.debug("addIncomingLocationGroupMessage text = " + body + " threadId = " + conversationId + " msgId = " + id + "pcMsgDateTime = " + pcMsgDateTime);
        }
        return id;
    }

    /**
     * Returns the msg_id of the first extension row carrying the global id, or -1 when there is
     * none or the query throws.
     */
    public static long queryMsgIdByGlobalId(String globalMsgId) {
        Cursor cursor = null;
        long cid = -1;
        try {
            cursor = MessageExtTable.queryByGlobalId(resolver, globalMsgId);
            if (cursor != null && cursor.moveToFirst()) {
                cid = cursor.getLong(cursor.getColumnIndex("msg_id"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryMsgId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        logger.debug("queryMsgId result = " + cid);
        return cid;
    }

    /**
     * Returns the row id of the first transfer that matches the id string and chat type, or -1.
     */
    public static long queryFileRecordIdByMsgId(String globalMsgId, int chatType) {
        Cursor cursor = null;
        long recordId = -1;
        try {
            cursor = FileTransferDatabase.queryFileTransferByMsgId(resolver, globalMsgId, chatType);
            if (cursor != null && cursor.moveToFirst()) {
                recordId = cursor.getLong(cursor.getColumnIndex("_id"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryFileRecordIdByMsgId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return recordId;
    }

    /**
     * Builds the message from the first transfer row for msgId and the chat type. It returns null
     * when no row exists or the query throws. The list exists only to carry the result out of the
     * try block.
     */
    protected static FileMessage getFileMessageByMessageId(long msgId, int chatType) {
        logger.debug("getFileMessageByMessageId() msgId = " + msgId + ",chatType:" + chatType);
        List<Message> list = new ArrayList<>(2);
        Cursor cur = null;
        try {
            cur = FileTransferDatabase.queryFileTransferByMsgId(resolver, msgId, chatType);
            if (cur != null && cur.moveToFirst()) {
                list.add(buildFileMessage(cur));
            } else {
                logger.debug("queryByMessageId is not exist");
            }
            if (cur != null) {
                cur.close();
            }
        } catch (Exception e) {
            logger.error("getFileMessageByMessageId", e);
            if (cur != null) {
                cur.close();
            }
        } catch (Throwable th) {
            if (cur != null) {
                cur.close();
            }
            throw th;
        }
        FileMessage fileMessage = null;
        if (!list.isEmpty()) {
            fileMessage = (FileMessage) list.get(0);
        }
        return fileMessage;
    }

    /**
     * Returns the user part of the logged-in identity, or null when no user info exists. With an
     * auto-created account, the first public user identity from the device configuration is
     * written into the returned info's userName before it is read.
     */
    protected static String getMyAddress() {
        SciLoginUserInfo scUserInfo = SciCfg.getCurUserInfo();
        if (scUserInfo == null) {
            return null;
        }
        String number;
        if (SysApi.isAutoCreateAccount()) {
            number = SciCfg.getDmParam("./3GPP_IMS/RCS/Public_user_identity_List/1/Public_user_identity");
            logger.debug("getMyAddress SciCfg.getDmParam() number = " + number);
            scUserInfo.userName = SciCfg.getUriUserPart(number);
        }
        logger.debug("getMyAddress scUserInfo.UserName = " + scUserInfo.userName);
        return scUserInfo.userName;
    }

    /**
     * Returns the transfers of the address's thread whose file_type equals the type's tag, ordered
     * by global_date. With no offset the order is ascending and the walk goes forward. Otherwise
     * the order is descending and the walk goes backward from the last row, so the list comes out
     * ascending either way. A null cursor returns null.
     */
    private static List getFileMessages(Context context, String address, int invtype, int offset) {
        List list = new ArrayList();
        Cursor cursor = null;
        String serviceC = serviceCenter(invtype);
        String where = "thread_id='" + getThreadIdByAddress(address) + "' and file_type='" + serviceC + "'";
        StringBuilder orderBy = new StringBuilder();
        orderBy.append("global_date").append(offset <= 0 ? " ASC" : " DESC");
        logger.debug("getFileMessage orderby = " + orderBy);
        ContentResolver resolver = context.getContentResolver();
        try {
            cursor = resolver.query(FileTransferDatabase.CONTENT_URI, new String[]{"*"}, where, null, orderBy.toString());
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            logger.debug("getFileMessage rows_count = " + count + " limited = " + offset);
            if (count > 0) {
                if (offset <= 0) {
                    if (cursor.moveToFirst()) {
                        for (int i = 0; i < count; i++) {
                            list.add(buildFileMessage(cursor));
                            if (!cursor.moveToNext()) {
                                break;
                            }
                        }
                    }
                } else if (cursor.moveToLast()) {
                    for (int i2 = 0; i2 < count; i2++) {
                        list.add(buildFileMessage(cursor));
                        if (!cursor.moveToPrevious()) {
                            break;
                        }
                    }
                }
            }
            cursor.close();
        } catch (Exception e) {
            logger.error("getAllMessage", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return list;
    }

    /**
     * The group counterpart of fillMessagesFromCursor: it clears the list, walks in the chosen
     * direction and builds one message per row. getMessageTypeInfoArray supplies the message type
     * and direction, getMessageStatusFlag the status, and the row's chat_type the chat type. The
     * global time is global_date when present, otherwise the local date. An operate_code of 1
     * marks voice and video as read.
     */
    private static void fillGroupMessagesFromCursor(List mStack, Cursor mQueryDb, boolean fromStart) {
        if (mStack != null && mQueryDb != null) {
            if (!mStack.isEmpty()) {
                mStack.clear();
            }
            if (fromStart ? mQueryDb.moveToFirst() : mQueryDb.moveToLast()) {
                int idIndex = mQueryDb.getColumnIndex("_id");
                int typeIndex = mQueryDb.getColumnIndex("type");
                int addressIndex = mQueryDb.getColumnIndex("address");
                int statusIndex = mQueryDb.getColumnIndex("status");
                int bodyIndex = mQueryDb.getColumnIndex("body");
                int dateIndex = mQueryDb.getColumnIndex("date");
                int dateTimeIndex = mQueryDb.getColumnIndex("global_date");
                int globalIdIndex = mQueryDb.getColumnIndex("global_id");
                int readIndex = mQueryDb.getColumnIndex("operate_code");
                int threadIndex = mQueryDb.getColumnIndex("thread_id");
                int conIdIndex = mQueryDb.getColumnIndex("contribution_id");
                int replyConIdIndex = mQueryDb.getColumnIndex("reply_to_contribution_id");
                int replyIndex = mQueryDb.getColumnIndex("reply_to");
                int chatIndex = mQueryDb.getColumnIndex("chat_type");
                while (true) {
                    long id = mQueryDb.getLong(idIndex);
                    int typeSms = mQueryDb.getInt(typeIndex);
                    int status = mQueryDb.getInt(statusIndex);
                    int[] chatInfo = getMessageTypeInfoArray(typeSms);
                    boolean isSendOut = chatInfo[1] == 1;
                    int msgType = chatInfo[0];
                    PeerInfo peer = new PeerInfo(mQueryDb.getString(addressIndex));
                    int messageStatus = getMessageStatusFlag(status, isSendOut, typeSms);
                    String textMessage = mQueryDb.getString(bodyIndex);
                    long textTime = mQueryDb.getLong(dateIndex);
                    long threadId = mQueryDb.getLong(threadIndex);
                    String globalMsgId = mQueryDb.getString(globalIdIndex);
                    String contributionId = mQueryDb.getString(conIdIndex);
                    String replyConId = mQueryDb.getString(replyConIdIndex);
                    String replyTo = mQueryDb.getString(replyIndex);
                    Message mm = createMessageByType(mQueryDb.getInt(chatIndex), id, isSendOut, peer, msgType, globalMsgId, threadId);
                    if (mm != null) {
                        mm.setDateTime(textTime);
                        mm.setLocalDateTime(textTime);
                        String dateTime = mQueryDb.getString(dateTimeIndex);
                        if (TextUtils.isEmpty(dateTime)) {
                            mm.setGlobalMsgTime(textTime);
                        } else {
                            mm.setGlobalMsgTime(dateTime);
                        }
                        mm.setBody(textMessage);
                        mm.setStatus(messageStatus);
                        setMessageRead(mm, mQueryDb.getInt(readIndex) == 1);
                        mm.setContributionId(contributionId);
                        mm.setReplyToContributionId(replyConId);
                        mm.setReplyTo(replyTo);
                        mStack.add(mm);
                    }
                    if (fromStart) {
                        if (!mQueryDb.moveToNext()) {
                            return;
                        }
                    } else if (!mQueryDb.moveToPrevious()) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Sets type 2 and status 8 unless the status is 64 or 0, so rows in either of those states
     * keep it.
     */
    public static boolean markOutgoingTextDelivered(long msgId) {
        String where = "status not in (64,0)";
        Uri url = Uri.withAppendedPath(SmsTable.Sms.CONTENT_URI, String.valueOf(msgId));
        ContentValues values = new ContentValues(2);
        values.put("type", Integer.valueOf(2));
        values.put("status", Integer.valueOf(8));
        int count = resolver.update(url, values, where, null);
        logger.debug("markOutgoingTextMessageStatusAsDelivered() msgId:" + msgId + ",count:" + count);
        return count > 0;
    }

    /**
     * Writes contId through MessageExtTable.updateBodyByMsgId and logs the count.
     */
    public static boolean saveInstanceIdByMsgId(long msgId, String contId) {
        int cnt = MessageExtTable.updateBodyByMsgId(resolver, msgId, contId);
        logger.debug("saveInstanceIdByMsgId count = " + cnt + " msgId = " + msgId + " instanceId = " + contId);
        return cnt > 0;
    }

    /**
     * Updates the simple chat-group row with the fixed codes 0 and 1, the same ones
     * addGroupMessageTypedChat inserts with.
     */
    static boolean updateSimpleGroupChat(long recordId, String groupId, String chairMan, long threadId) {
        int cnt = ChatGroupDao.updateSimpleGroupChat(resolver, groupId, recordId, threadId, chairMan, 0, 1);
        return cnt > 0;
    }

    // Returns {message type, 1 if sent by this side else 0} for a group message type.
    protected static int[] getMessageTypeInfoArray(int typeSms) {
        int mChatType = 5;
        int isSend;
        // For example, 104 gives {6,1}, 111 gives {7,0}, 102 keeps the initial 5 and gives {5,1},
        // and an unlisted 200 gives {10,0}. Type 3 yields -1, which createMessageByType turns into
        // a plain Message. The system-entry codes 50, 51, 52, 60, 61 and 30 give 11 to 16, all
        // received.
        switch (typeSms) {
            case 1:
                isSend = 0;
                mChatType = 1;
                break;
            case 3:
                isSend = 1;
                mChatType = -1;
                break;
            case 4:
                isSend = 1;
                mChatType = 1;
                break;
            case 30:
                mChatType = 16;
                isSend = 0;
                break;
            case 50:
                mChatType = 11;
                isSend = 0;
                break;
            case 51:
                mChatType = 12;
                isSend = 0;
                break;
            case 52:
                mChatType = 13;
                isSend = 0;
                break;
            case 60:
                mChatType = 14;
                isSend = 0;
                break;
            case 61:
                mChatType = 15;
                isSend = 0;
                break;
            case 100:
                mChatType = 4;
                isSend = 1;
                break;
            case 101:
                mChatType = 4;
                isSend = 0;
                break;
            case 102:
                isSend = 1;
                break;
            case 103:
                isSend = 0;
                break;
            case 104:
                mChatType = 6;
                isSend = 1;
                break;
            case 105:
                mChatType = 6;
                isSend = 0;
                break;
            case 106:
                mChatType = 8;
                isSend = 1;
                break;
            case 107:
                mChatType = 8;
                isSend = 0;
                break;
            case 108:
                isSend = 1;
                mChatType = 3;
                break;
            case 109:
                isSend = 0;
                mChatType = 3;
                break;
            case 110:
                mChatType = 7;
                isSend = 1;
                break;
            case 111:
                mChatType = 7;
                isSend = 0;
                break;
            default:
                mChatType = 10;
                isSend = 0;
                break;
        }
        return new int[]{mChatType, isSend};
    }

    /**
     * Stores the compressed file name as the compress path of the record and returns the update
     * count.
     */
    public static int updateTransferCompressedFilename(long messageId, String compressedFilename) {
        int count = FileTransferDatabase.updateCompressPath(resolver, messageId, compressedFilename);
        logger.debug("updateTransferCompressedFilename() recordId:" + messageId + ",fileName:" + compressedFilename + " count = " + count);
        return count;
    }

    /**
     * Returns the _id of the first group message carrying the global id, or -1.
     */
    public static long queryGroupMsgId(String msgId) {
        Cursor cursor = null;
        long cid = -1;
        try {
            cursor = ChatGroupMessageDao.queryGroupMessageByGlobalId(resolver, msgId);
            if (cursor != null && cursor.moveToFirst()) {
                cid = cursor.getLong(cursor.getColumnIndex("_id"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryGroupMsgId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        logger.debug("queryGroupMsgId result = " + cid);
        return cid;
    }

    /**
     * Returns the row id of the first transfer with the global message id, queried with chat type
     * 1, or -1 when there is none.
     */
    public static long queryFileRecordIdByMsgIdAndType(String globalMsgId, int chatType) {
        Cursor cursor = null;
        long recordId = -1;
        try {
            cursor = FileTransferDatabase.queryFileTransferByGlobalMsgId(resolver, globalMsgId, 1);
            if (cursor != null && cursor.moveToFirst()) {
                recordId = cursor.getLong(cursor.getColumnIndex("_id"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryFileRecordIdByMsgId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return recordId;
    }

    /**
     * Reads the row by _id from the SMS store for chat type 1, otherwise from the group message
     * table, and converts it with the matching fill method. It returns null when no row exists or
     * the query throws.
     */
    protected static Message getMessageByMessageId(long msgId, int chatType) {
        logger.debug("getMessageByMessageId() msgId = " + msgId + ",chatType:" + chatType);
        List<Message> list = new ArrayList<>(2);
        Cursor cur = null;
        try {
            Uri contentUri;
            if (1 == chatType) {
                contentUri = SmsTable.Sms.CONTENT_URI;
            } else {
                contentUri = ChatGroupMessageDao.groupMessageUri;
            }
            cur = resolver.query(contentUri, new String[]{"*"}, "_id=" + msgId, null, null);
            if (1 == chatType) {
                fillMessagesFromCursor(list, cur, false);
            } else {
                addMessageFromCursor(list, cur);
            }
            if (cur != null) {
                cur.close();
            }
        } catch (Exception e) {
            logger.error("getMessageByMessageId", e);
            if (cur != null) {
                cur.close();
            }
        } catch (Throwable th) {
            if (cur != null) {
                cur.close();
            }
            throw th;
        }
        Message msg = null;
        if (!list.isEmpty()) {
            msg = list.get(0);
        }
        return msg;
    }

    /**
     * Returns the SMS rows of the address's thread that carry the type's tag, ordered by date.
     * With no offset the order is ascending; otherwise the newest offset rows are fetched through
     * LIMIT and walked back, so the list is ascending too. fillMessageFromCursor drops any row
     * whose tag does not fit its branch.
     */
    private static List getSmsMessages(Context context, String address, int invtype, int offset) {
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        String serviceC = serviceCenter(invtype);
        String where = "thread_id='" + getThreadIdByAddress(address) + "' and service_center='" + serviceC + "'";
        StringBuilder orderBy = new StringBuilder();
        orderBy.append("date").append(offset <= 0 ? " ASC" : " DESC LIMIT " + offset);
        ContentResolver resolver = context.getContentResolver();
        try {
            cursor = resolver.query(SmsTable.Sms.CONTENT_URI, new String[]{"*"}, where, null, orderBy.toString());
            if (cursor == null) {
                return null;
            }
            int count = cursor.getCount();
            if (count > 0) {
                int i;
                if (offset <= 0) {
                    cursor.moveToFirst();
                    for (i = 0; i < count; i++) {
                        fillMessageFromCursor(list, cursor, serviceCenter(invtype));
                        cursor.moveToNext();
                    }
                } else {
                    cursor.moveToLast();
                    for (i = 0; i < count; i++) {
                        fillMessageFromCursor(list, cursor, serviceCenter(invtype));
                        cursor.moveToPrevious();
                    }
                }
            }
            cursor.close();
        } catch (Exception e) {
            logger.error("getAllMessage", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return list;
    }

    /**
     * Moves every SMS row of type 4 to type 5 with status 64, the same pair that
     * markOutgoingTextFailed writes for a single row. It returns true if any row changed.
     */
    public static boolean markAllSendingFailed() {
        ContentValues values = new ContentValues(2);
        values.put("type", Integer.valueOf(5));
        values.put("status", Integer.valueOf(64));
        int count = resolver.update(SmsTable.Sms.CONTENT_URI, values, "type=4", null);
        logger.debug("markAllSendingMessageStatusAsFailed count = " + count);
        return count > 0;
    }

    /**
     * Sets type 4 and status 32 with no status guard, whatever state the row is in.
     * markAllSendingFailed later turns any type 4 rows left over into type 5.
     */
    public static boolean markOutgoingTextSending(long msgId) {
        String where = null;
        Uri url = Uri.withAppendedPath(SmsTable.Sms.CONTENT_URI, String.valueOf(msgId));
        ContentValues values = new ContentValues(1);
        values.put("type", Integer.valueOf(4));
        values.put("status", Integer.valueOf(32));
        int count = resolver.update(url, values, where, null);
        logger.debug("markOutgoingTextMessageStatusAsSending count = " + count);
        return count > 0;
    }

    /**
     * Returns true when ChatGroupDao.updateThreadIdByGroupId changed a row for the thread and
     * time.
     */
    public static boolean updateChatGroupLastTime(long threadId, long lastTime) {
        int cnt = ChatGroupDao.updateThreadIdByGroupId(resolver, threadId, lastTime);
        return cnt > 0;
    }

    /**
     * Returns the row id of the first transfer with the global transfer id, or -1.
     */
    public static long queryFileTransferRecordId(String globalTransId) {
        Cursor cursor = null;
        long recordId = -1;
        try {
            cursor = FileTransferDatabase.queryFileTransferByGlobalTransId(resolver, globalTransId);
            if (cursor != null && cursor.moveToFirst()) {
                recordId = cursor.getLong(cursor.getColumnIndex("_id"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryFileTransferRecordId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return recordId;
    }

    /**
     * Retags every SMS row whose tag starts with "rcs." as "rcs.im", except "rcs.location" rows;
     * rows already tagged "rcs.im" are matched and counted too. An exception from the provider
     * returns false.
     */
    public static boolean markAllMediaAsIm() {
        boolean z = false;
        ContentValues values = new ContentValues(1);
        values.put("service_center", "rcs.im");
        int count;
        try {
            count = resolver.update(SmsTable.Sms.CONTENT_URI, values, "service_center LIKE 'rcs.%' AND service_center!='rcs.location'", null);
        } catch (Exception e) {
            LogApi.e(TAG, "markAllMediaMessageTypeAsIm has exception" + e.getMessage());
            return false;
        }
        logger.debug("markAllMediaMessageTypeAsIm count = " + count);
        if (count > 0) {
            z = true;
        }
        return z;
    }

    /**
     * Sets status 0, read 1 and type 2 unless the status is 64 or 0. Once a row has status 0, the
     * delivered, failed and sent updates skip it as well.
     */
    public static boolean markOutgoingTextDisplayed(long msgId) {
        String where = "status not in (64,0)";
        Uri url = Uri.withAppendedPath(SmsTable.Sms.CONTENT_URI, String.valueOf(msgId));
        ContentValues values = new ContentValues(2);
        values.put("status", Integer.valueOf(0));
        values.put("read", Integer.valueOf(1));
        values.put("type", Integer.valueOf(2));
        int count = resolver.update(url, values, where, null);
        logger.debug("markOutgoingTextMessageStatusAsDisplayed() msgId:" + msgId + ",count = " + count);
        return count > 0;
    }

    /**
     * Writes the new date time to the group message and returns true when a row changed.
     */
    public static boolean markGroupMessageDataTime(long msgId, long datetimeMsg) {
        int cnt = ChatGroupMessageDao.updateGroupMessageDateTime(resolver, msgId, datetimeMsg);
        logger.debug("markGroupMessageDataTime datetime = " + datetimeMsg + " msgId = " + msgId + " count = " + cnt);
        return cnt > 0;
    }

    /**
     * Passes the record id and string to FileTransferDatabase.updateFileName.
     */
    public static boolean updateFileGlobalId(long recordId, String globalId) {
        return FileTransferDatabase.updateFileName(resolver, recordId, globalId) > 0;
    }

    /**
     * Returns SingleChatTable.hasConversationByThreadId for the thread.
     */
    public static boolean clearSingleChatConversation(long threadId, boolean bstate) {
        return SingleChatTable.hasConversationByThreadId(resolver, threadId);
    }

    /**
     * Reads the count from the first column of the DAO's count cursor; 0 when there is no row or
     * the query throws.
     */
    public static int getFileTransferEntryCount() {
        int cnt = 0;
        Cursor cursor = null;
        try {
            cursor = FileTransferDatabase.queryFileTransferCount(resolver);
            if (cursor != null && cursor.moveToFirst()) {
                cnt = cursor.getInt(0);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getFileTransferEntryCount", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        logger.debug("getFileTransferEntryCount count = " + cnt);
        return cnt;
    }

    /**
     * Returns the thread_id of the first chat-group row that queryGroupsByOwner finds for the tag,
     * or -1. updateChatGroupEntry finds rows with the same query.
     */
    public static long queryCustomEntryThreadId(String customTag) {
        Cursor cSql = null;
        long cid = -1;
        try {
            cSql = ChatGroupDao.queryGroupsByOwner(resolver, customTag);
            if (cSql != null && cSql.moveToFirst()) {
                cid = cSql.getLong(cSql.getColumnIndexOrThrow("thread_id"));
            }
            if (cSql != null) {
                cSql.close();
            }
        } catch (Exception e) {
            logger.error("queryCustomEntry", e);
            if (cSql != null) {
                cSql.close();
            }
        } catch (Throwable th) {
            if (cSql != null) {
                cSql.close();
            }
            throw th;
        }
        return cid;
    }

    /**
     * Sets read 1 and status 0 on the SMS row with no guard on its current state.
     */
    public static boolean markIncomingTextRead(long msgId) {
        Uri url = Uri.withAppendedPath(SmsTable.Sms.CONTENT_URI, String.valueOf(msgId));
        ContentValues values = new ContentValues(1);
        values.put("read", Integer.valueOf(1));
        values.put("status", Integer.valueOf(0));
        int count = resolver.update(url, values, null, null);
        logger.debug("markIncomingTextMessageAsRead count = " + count);
        return count > 0;
    }

    /**
     * Passes the thread id, the status and two zeros to updateTransferStatusAndProgress.
     */
    public static boolean updateFileStatusFlag(long threadId, int status) {
        int cnt = FileTransferDatabase.updateTransferStatusAndProgress(resolver, threadId, status, 0L, 0L);
        return cnt > 0;
    }

    /**
     * Deletes the member row by thread and record id, logging the count.
     */
    public static boolean removeGroupChatMember(long threadId, long recordId) {
        int cnt = ChatMemberTable.deleteMember(resolver, threadId, recordId);
        logger.debug("removeGroupChatMember count = " + cnt + " recordId = " + recordId);
        return cnt > 0;
    }

    /**
     * Writes the new body to the group message with this id.
     */
    public static boolean updateMessageBodyByGlobalId(long messageId, String body) {
        return ChatGroupMessageDao.updateGroupMessageBody(resolver, messageId, body) > 0;
    }

    /**
     * Returns ChatGroupMessageDao.getGroupMemberListByThreadId for the thread with the fixed
     * argument 0.
     */
    public static List getFileTransferEntryListByThread(long threadId, int chatType) {
        return ChatGroupMessageDao.getGroupMemberListByThreadId(context, threadId, 0);
    }

    /**
     * Sets read to "1" on the extension rows of the message; getReadStatusByMsgId reads the column
     * back.
     */
    public static boolean markSmsExtRead(long msgId) {
        String where = "msg_id='" + msgId + "'";
        ContentValues values = new ContentValues(1);
        values.put("read", "1");
        int count = resolver.update(MessageExtTable.msgExtUri, values, where, null);
        logger.debug("markSmsExtMessageAsRead count = " + count);
        return count > 0;
    }

    /**
     * Returns false before initialize, otherwise whether the group message table has rows.
     */
    public static boolean generateGroupNameFlag() {
        return resolver == null ? false : ChatGroupMessageDao.hasGroupMessages(resolver);
    }

    /**
     * Writes status "0", which takes the rows out of getSendNoticeFailedMessages, since that
     * method selects status 1.
     */
    public static boolean markSmsExtSuccess(long msgId) {
        String where = "msg_id='" + msgId + "'";
        ContentValues values = new ContentValues(1);
        values.put("status", "0");
        int count = resolver.update(MessageExtTable.msgExtUri, values, where, null);
        logger.debug("markSmsExtStatusAsSuccess count = " + count);
        return count > 0;
    }

    /**
     * Writes status 6 to the chat-group row of the thread.
     */
    public static boolean updateChatGroupStatus(long threadId, int status) {
        int cnt = ChatGroupDao.updateStatusByThreadId(resolver, threadId, 6);
        logger.debug("updateChatGroupStatus status = 6 threadId = " + threadId + " count = " + cnt);
        return cnt > 0;
    }

    /**
     * Stores the conversation id on the single-chat link row of the thread.
     */
    public static boolean updateSingleChatConversationId(long threadId, String conversationId) {
        int cnt = SingleChatTable.setConversationIdByThreadId(resolver, threadId, conversationId);
        LogApi.d(TAG, "updateSingleChatConversationId threadId = " + threadId + " conversationId = " + conversationId);
        return cnt > 0;
    }

    // Returns the number of copied SMS, -2 while a copy is running and -3 on error.
    static int copySmsToRcs() {
        // -1 stays as the result when SmsTable.needRcsIm() is true, in which case nothing is
        // copied.
        int smsCount = -1;
        Cursor cursor = null;
        if (copyingSms) {
            LogApi.d(TAG, "copySmsToRcs isCopingSms");
            smsCount = -2;
        } else if (SmsTable.needRcsIm()) {
            LogApi.d(TAG, "copySmsToRcs need rcs im,no sys im");
        } else {
            long beginTime = System.currentTimeMillis();
            copyingSms = true;
            int haveCopyMsgId = TopConversationPrefs.getInt("COPY_SMS_ID", -1);
            LogApi.d(TAG, "copySmsToRcs haveCopyMsgId:" + haveCopyMsgId);
            HashMap<Long, Long> idMaps = new HashMap<>();
            String where;
            // A stored COPY_SMS_ID means an earlier copy stopped after that id. Because rows are
            // copied in descending _id, what remains are the rows below it, and the total saved at
            // the start is reused. Without a checkpoint, the extension rows and the chat_type 1
            // transfer rows get their thread ids remapped first, and the whole store is copied.
            if (haveCopyMsgId >= 0) {
                where = "_id < " + haveCopyMsgId;
                smsCount = TopConversationPrefs.getInt("COPY_SMS_COUNT", 0);
            } else {
                updateOldThreadIds(idMaps, MessageExtTable.msgExtUri, null);
                updateOldThreadIds(idMaps, FileTransferDatabase.CONTENT_URI, "chat_type=1");
                smsCount = 0;
                where = null;
            }
            Uri uri = Uri.parse("content://sms");
            try {
                // The descending order matches the checkpoint: each insert saves a smaller id than
                // the one before, so "_id < checkpoint" resumes exactly where the copy stopped.
                cursor = resolver.query(uri, null, where, null, "_id desc");
                if (cursor.moveToFirst()) {
                    // Only a fresh copy records the total, so a resumed copy reports the first
                    // run's total rather than the rows copied this time.
                    if (haveCopyMsgId < 0) {
                        smsCount = cursor.getCount();
                        TopConversationPrefs.putInt("COPY_SMS_COUNT", smsCount);
                    }
                    copySmsRows(cursor, idMaps);
                }
            } catch (Exception e) {
                LogApi.e(TAG, "copySmsToRcs error :" + e.getMessage());
                // The finally block still runs after this return, clearing copyingSms and closing
                // the cursor.
                return -3;
            } finally {
                copyingSms = false;
                if (cursor != null) {
                    cursor.close();
                }
            }
            LogApi.d(TAG, "copySmsToRcs end ,sms count:" + smsCount + ",use time:" + (System.currentTimeMillis() - beginTime));
            return smsCount;
        }
        return smsCount;
    }

    /**
     * Writes status "2" to the extension rows of the message, which also keeps them out of the
     * status 1 selection.
     */
    public static boolean markSmsExtImdnStatusAsRefused(long msgId) {
        String where = "msg_id='" + msgId + "'";
        ContentValues values = new ContentValues(1);
        values.put("status", "2");
        int count = resolver.update(MessageExtTable.msgExtUri, values, where, null);
        logger.debug("markSmsExtImdnStatusAsRefused count = " + count);
        return count > 0;
    }

    /**
     * Only when a row changed does it broadcast the group contact-change event through Messaging.
     */
    public static boolean updateChatGroupIsSavedToContact(long threadId, int status) {
        int cnt = ChatGroupDao.updateSavedToContactByThreadId(resolver, threadId, status);
        logger.debug("updateChatGroupIsSavedToContact threadId = " + threadId + " isSavedToContact = " + status);
        if (cnt > 0) {
            Messaging.getInstance().broadCastMessageGroupConversationContactChangedEvent();
        }
        return cnt > 0;
    }

    /**
     * The next two methods store a string on the chat-group row of the thread and log the count.
     */
    public static boolean saveGroupContributionId(long threadId, String contId) {
        int cnt = ChatGroupDao.updateContributionIdByThreadId(resolver, threadId, contId);
        LogApi.d(TAG, "saveGroupContributionId threadId = " + threadId + " contributionId = " + contId + "count =" + cnt);
        return cnt > 0;
    }

    /**
     * Sets type 5 and status 64 unless the status is 64 or 0, so delivered, displayed and already
     * failed rows stay as they are.
     */
    public static boolean markOutgoingTextFailed(long msgId) {
        String where = "status not in (64,0)";
        Uri url = Uri.withAppendedPath(SmsTable.Sms.CONTENT_URI, String.valueOf(msgId));
        ContentValues values = new ContentValues(2);
        values.put("type", Integer.valueOf(5));
        values.put("status", Integer.valueOf(64));
        int count = resolver.update(url, values, where, null);
        logger.debug("markOutgoingTextMessageStatusAsFailure() msgId:" + msgId + ",count = " + count);
        return count > 0;
    }

    /**
     * Stores the display flag on the chat-group row and logs it.
     */
    public static boolean updateChatGroupIsDispInChatList(long threadid, int status) {
        int cnt = ChatGroupDao.updateDispInChatListByThreadId(resolver, threadid, status);
        logger.debug("updateChatGroupIsDispInChatList threadId = " + threadid + " isDispInChatList = " + status);
        return cnt > 0;
    }

    public static boolean saveGroupConversationId(long threadId, String strGroupType) {
        int cnt = ChatGroupDao.updateConversationIdByThreadId(resolver, threadId, strGroupType);
        LogApi.d(TAG, "saveGroupConversationId threadId = " + threadId + " conversationId = " + strGroupType + " count =" + cnt);
        return cnt > 0;
    }

    /**
     * Returns the global_id of the extension row for the message, or "" when there is none or the
     * query throws.
     */
    public static String getGlobalMsgId(long msgId) {
        Cursor cursor = null;
        String contId = "";
        try {
            cursor = MessageExtTable.queryByMsgId(resolver, msgId);
            if (cursor != null && cursor.moveToFirst()) {
                contId = cursor.getString(cursor.getColumnIndex("global_id"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryGlobalMsgId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return contId;
    }

    /**
     * Writes the caller's status to the group message and logs it.
     */
    public static boolean markGroupMessageStatus(long msgId, int status) {
        int cnt = ChatGroupMessageDao.updateGroupMessageStatus(resolver, msgId, status);
        logger.debug("markGroupMessageStatus status = " + status + " msgId = " + msgId + " count = " + cnt);
        return cnt > 0;
    }

    public static boolean saveGroupReplyToContributionId(long threadId, String replyToContId) {
        int cnt = ChatGroupDao.updateReplyToContributionIdByThreadId(resolver, threadId, replyToContId);
        LogApi.d(TAG, "saveGroupReplyToContributionId threadId = " + threadId + " replyToContributionId = " + replyToContId + "count =" + cnt);
        return cnt > 0;
    }

    /**
     * Marks the unread inbox rows of the address's thread as read and seen. If the first update
     * throws, a second one sets read alone, and an exception from that second update propagates.
     */
    protected static boolean markAllSysMessagesRead(String address) {
        boolean z = false;
        Uri url = SmsTable.Sms.Inbox.CONTENT_URI;
        String where = "thread_id='" + getThreadIdByAddress(address) + "' AND read='0'";
        int count = 0;
        try {
            ContentValues values = new ContentValues(1);
            values.put("read", Integer.valueOf(1));
            values.put("seen", Integer.valueOf(1));
            count = resolver.update(url, values, where, null);
            logger.debug("markAllSysMessageStatusAsRead count = " + count);
        } catch (Exception e) {
            // Some providers have no "seen" column.
            ContentValues values2 = new ContentValues(1);
            values2.put("read", Integer.valueOf(1));
            count = resolver.update(url, values2, where, null);
            logger.debug("markAllSysMessageStatusAsRead seen exception count = " + count);
        }
        if (count > 0) {
            z = true;
        }
        return z;
    }

    /**
     * Returns the thread_id of the first SMS row with this address, skipping threads whose
     * threads.type is 1. A null or empty address gives 0, and no match or a query exception gives
     * -1. The cursor is closed after the try, so it is closed on both paths.
     */
    protected static long getThreadIdByAddress(String address) {
        long threadId;
        if (address != null && !TextUtils.isEmpty(address)) {
            String where;
            String[] whereArgs;
            // Long addresses are compared by their significant part only.
            if (address.length() > SysApi.PhoneUtils.getMaxUriLenForCmp()) {
                where = "address LIKE ? and thread_id not in (select _id from threads where type = 1)";
                // For example, if getMaxUriLenForCmp returned 11, a 14-character address would be
                // matched as %getOnlyUri(address)%, while an address of 11 characters or fewer
                // must match exactly.
                whereArgs = new String[]{"%" + SysApi.PhoneUtils.getOnlyUri(address) + "%"};
            } else {
                where = "address = ? and thread_id not in (select _id from threads where type = 1)";
                whereArgs = new String[]{address};
            }
            Cursor cursor = null;
            threadId = -1;
            try {
                cursor = resolver.query(SmsTable.Sms.CONTENT_URI, null, where, whereArgs, null);
                if (cursor != null && cursor.moveToFirst()) {
                    threadId = cursor.getLong(cursor.getColumnIndex("thread_id"));
                    String foundAddress = cursor.getString(cursor.getColumnIndex("address"));
                    logger.debug("MessageTable getConversationIdByAddress address =" + foundAddress + " theadId = " + threadId);
                } else {
                    threadId = -1;
                }
            } catch (Exception e) {
                logger.error("getConversationIdByAddress exception.");
            }
            if (cursor != null) {
                cursor.close();
            }
        } else {
            threadId = 0;
        }
        return threadId;
    }

    /**
     * Returns the global_date of the extension row for the message, or "".
     */
    public static String getGlobalDateTime(long msgId) {
        Cursor cursor = null;
        String globalDate = "";
        try {
            cursor = MessageExtTable.queryByMsgId(resolver, msgId);
            if (cursor != null && cursor.moveToFirst()) {
                globalDate = cursor.getString(cursor.getColumnIndex("global_date"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryGlobalDateTime", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return globalDate;
    }

    /**
     * Writes status 1 to the group message with recordId through updateGroupMessageStatus.
     */
    public static boolean updateTopGroupFlag(long recordId, int data) {
        return ChatGroupMessageDao.updateGroupMessageStatus(resolver, recordId, 1) > 0;
    }

    /**
     * Stores the chat URI on the chat-group row of the thread and logs the count.
     */
    public static boolean saveGroupChatUri(long threadId, String groupId) {
        int cnt = ChatGroupDao.updateChatUriByThreadId(resolver, threadId, groupId);
        logger.error("saveGroupChatUri count = " + cnt + " chatUri = " + groupId);
        return cnt > 0;
    }

    /**
     * Returns a Message holding only the contribution id, reply-to contribution id and reply-to
     * from the extension row whose msg_id is the argument. With no row it is an empty Message,
     * never null.
     */
    public static Message getMessageContribution(long globalMsgId) {
        Cursor cursor = null;
        Message msg = new Message();
        try {
            cursor = MessageExtTable.queryByMsgId(resolver, globalMsgId);
            if (cursor != null && cursor.moveToFirst()) {
                msg.setContributionId(cursor.getString(cursor.getColumnIndex("contribution_id")));
                msg.setReplyToContributionId(cursor.getString(cursor.getColumnIndex("reply_to_contribution_id")));
                msg.setReplyTo(cursor.getString(cursor.getColumnIndex("reply_to")));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryGlobalDateTime", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return msg;
    }

    /**
     * Resolves the address to a thread and returns getDraftTextMessage for it.
     */
    protected static TextMessage getRcsTextMessageByAddress(String address) {
        return getDraftTextMessage(getThreadIdByAddress(address));
    }

    /**
     * The next two methods forward one update to their DAO and return true when it changed a row.
     */
    public static boolean updateGroupMemberStatus(long threadId, int status) {
        return ChatMemberTable.updateStatus(resolver, threadId, status) > 0;
    }

    public static boolean updateGroupTopic(long num, String topic) {
        return ChatGroupDao.updateSubjectByThreadId(resolver, num, topic) > 0;
    }

    /**
     * Turns a service tag into a message type; null, "" and unknown tags give 0. serviceCenter
     * maps the listed types back, for example "rcs.im.offline_sms" gives 19 and 19 gives it back.
     */
    protected static int mapMessageType(String smsType) {
        int typeInfo = 0;
        if (smsType == null) {
            return 0;
        }
        if (smsType.equals("rcs.im")) {
            typeInfo = 1;
        } else if (smsType.equals("rcs.im.force_sms")) {
            typeInfo = 20;
        } else if (smsType.equals("rcs.im.offline_sms")) {
            typeInfo = 19;
        } else if (smsType.equals("rcs.im.offline_store")) {
            typeInfo = 18;
        } else if (smsType.equals("")) {
            typeInfo = 0;
        } else if (smsType.equals("rcs.file")) {
            typeInfo = 4;
        } else if (smsType.equals("rcs.image")) {
            typeInfo = 5;
        } else if (smsType.equals("rcs.ipsms")) {
            typeInfo = 17;
        } else if (smsType.equals("rcs.sysim")) {
            typeInfo = 2;
        } else if (smsType.equals("rcs.location")) {
            typeInfo = 3;
        } else if (smsType.equals("rcs.ptt")) {
            typeInfo = 6;
        } else if (smsType.equals("rcs.video")) {
            typeInfo = 7;
        } else if (smsType.equals("rcs.vcard")) {
            typeInfo = 8;
        }
        return typeInfo;
    }

    /**
     * The group-table counterpart of getMessageContribution, reading the same three fields from
     * the group message with this id.
     */
    public static Message getMessageContributionInfo(long msgId) {
        Cursor cursor = null;
        Message msg = new Message();
        try {
            cursor = ChatGroupMessageDao.queryGroupMessageByMsgId(resolver, msgId);
            if (cursor != null && cursor.moveToFirst()) {
                msg.setContributionId(cursor.getString(cursor.getColumnIndex("contribution_id")));
                msg.setReplyToContributionId(cursor.getString(cursor.getColumnIndex("reply_to_contribution_id")));
                msg.setReplyTo(cursor.getString(cursor.getColumnIndex("reply_to")));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryGlobalDateTime", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return msg;
    }

    /**
     * Sets the role on the member rows of the thread.
     */
    public static boolean updateGroupMemberRole(long threadId, int status) {
        return ChatMemberTable.updateRole(resolver, threadId, status) > 0;
    }

    /**
     * Stores the chair man on the chat-group row of the thread and logs it.
     */
    public static boolean updateChatGroupChairMan(long uId, String chairMan) {
        int cnt = ChatGroupDao.updateChairManByThreadId(resolver, uId, chairMan);
        logger.debug("updateChatGroupChairMan chairMan = " + chairMan + " threadId = " + uId + " count = " + cnt);
        return cnt > 0;
    }

    /**
     * Deletes a message and then, on a background thread, its transfer rows. If the transfer row
     * found with id as record id has state 2, its session is cancelled first. Chat type 1 deletes
     * the SMS row and its extension row, and chat type 2 deletes the group row. The result is the
     * delete count, -1 for another chat type or a failed SMS delete, and 0 for a non-positive id.
     */
    public static int deleteMessage(long id, int chatType) {
        int effectRowCnt = 0;
        FileTransferEntry entry = FileTransferDatabase.getFileTransferInfoByRecordId(context, id, chatType);
        if (entry != null && entry.getState() == 2) {
            Messaging.getInstance(context).cancelFileTransferSession(id, chatType == 2);
        }
        ContentResolver r1 = resolver;
        int resultCnt = -1;
        if (id > 0) {
            Uri stkUri;
            if (1 == chatType) {
                stkUri = Uri.withAppendedPath(SmsTable.Sms.CONTENT_URI, "" + id);
                try {
                    resultCnt = r1.delete(stkUri, null, null);
                } catch (Exception e) {
                    LogApi.e(TAG, "deleteMessage error" + e.getMessage());
                }
                deleteMessageExtInfo(id);
            } else if (2 == chatType) {
                resultCnt = ChatGroupMessageDao.deleteGroupMessageByMsgId(r1, id);
            }
            if (logger.isActivated()) {
                logger.debug("deleteMessage() msgId:" + id + ",chatType:" + chatType + ",kkkk_rows:" + resultCnt);
            }
            // The transfer rows are removed asynchronously and may outlive this return; the count
            // covers only the message rows.
            new Thread() {
                @Override
                public void run() {
                    deleteFileTransferEntry(id, chatType);
                }
            }.start();
            effectRowCnt = resultCnt;
        }
        return effectRowCnt;
    }

    /**
     * Counts the unread SMS rows of the thread that carry this service tag, with bound arguments.
     * An empty cursor or an exception gives 0.
     */
    protected static int getCustomMessagesUnreadCount(long threadId, String mesCenter) {
        Cursor cursor = null;
        int count = 0;
        try {
            String where = "read = ? AND thread_id = ? AND service_center = ?";
            String[] whereArgs = new String[]{"0", String.valueOf(threadId), mesCenter};
            cursor = resolver.query(SmsTable.Sms.CONTENT_URI, new String[]{"COUNT(1)"}, where, whereArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getInt(0);
            } else {
                count = 0;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getCustomMessagesUnreadCount exception.");
            e.printStackTrace();
            count = 0;
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return count;
    }

    /**
     * Returns the body column of the extension row for the message, or "".
     */
    public static String getGlobalBody(long msgId) {
        Cursor cursor = null;
        String oriCn = "";
        try {
            cursor = MessageExtTable.queryByMsgId(resolver, msgId);
            if (cursor != null && cursor.moveToFirst()) {
                oriCn = cursor.getString(cursor.getColumnIndex("body"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryGlobalDateTime", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return oriCn;
    }

    /**
     * Defaults to 1, so a message without an extension row, or one whose query throws, is reported
     * as read.
     */
    public static int getReadStatusByMsgId(long msgId) {
        int r = 1;
        Cursor cursor = null;
        try {
            cursor = MessageExtTable.queryByMsgId(resolver, msgId);
            if (cursor != null && cursor.moveToFirst()) {
                r = cursor.getInt(cursor.getColumnIndex("read"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getReadStatusByMsgId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return r;
    }

    /**
     * Deletes the transfer rows by message id and chat type; the count is only logged, and only
     * when logging is active.
     */
    static void deleteFileTransferEntry(long id, int chatType) {
        int resultCnt = FileTransferDatabase.deleteFileTransferByMsgId(resolver, id, chatType);
        if (logger.isActivated()) {
            logger.debug("Delete file transfer entry: message Id = " + id + ", number of rows = " + resultCnt);
        }
    }

    /**
     * The first marker found wins, in the order [File], [Image], [Voice message], [vCard],
     * [Video], and the matching tag field is returned. With no marker or a null info the result is
     * null. For example, "[Image] and [File]" yields fileTag.
     */
    private static String getStatusFromSmsFlag(String info) {
        String strFlag = null;
        if (info != null) {
            if (info.contains("[File]")) {
                strFlag = fileTag;
            } else if (info.contains("[Image]")) {
                strFlag = imageTag;
            } else if (info.contains("[Voice message]")) {
                strFlag = voiceTag;
            } else if (info.contains("[vCard]")) {
                strFlag = vcardTag;
            } else if (info.contains("[Video]")) {
                strFlag = videoTag;
            }
        }
        return strFlag;
    }

    /**
     * Builds the message from the transfer row, then replaces its local time with the date looked
     * up for its msg id and chat type. Chat types other than 1 and 2 get 0 from that lookup.
     */
    protected static FileMessage getFileMessageByRecordId(long recordId) {
        List<Message> list = new ArrayList<>(2);
        Cursor cursor = null;
        long dateTimeByMessageId;
        try {
            cursor = FileTransferDatabase.queryFileTransferByRecordId(resolver, recordId);
            if (cursor != null && cursor.moveToFirst()) {
                list.add(buildFileMessage(cursor));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getFileMessageByRecordId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        FileMessage fileMessage = null;
        if (!(list == null || list.isEmpty())) {
            dateTimeByMessageId = getDateTimeByMessageId(context, list.get(0).getMsgId(), list.get(0).getChatType());
            list.get(0).setLocalDateTime(dateTimeByMessageId);
            fileMessage = (FileMessage) list.get(0);
        }
        return fileMessage;
    }

    /**
     * Returns true when a chat-group row has this name, and false when none does or the query
     * throws.
     */
    private static boolean isGroupNameExist(String strName) {
        boolean isChatUri = false;
        Cursor cursor = null;
        try {
            cursor = ChatGroupDao.queryByName(resolver, strName);
            if (cursor != null && cursor.moveToFirst()) {
                isChatUri = true;
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("isGroupNameExist", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return isChatUri;
    }

    /**
     * Does the same as getFileMessageByRecordId but returns a Message, so text rows that
     * buildFileMessage returns early come back as well.
     */
    protected static Message getFileMessageToTextMessage(long recordId) {
        long dateTimeByMessageId;
        List<Message> list = new ArrayList<>(2);
        Cursor cursor = null;
        try {
            cursor = FileTransferDatabase.queryFileTransferByRecordId(resolver, recordId);
            if (cursor != null && cursor.moveToFirst()) {
                list.add(buildFileMessage(cursor));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getFileMessageToTextMessageByRecordId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        Message message = null;
        if (!(list == null || list.isEmpty())) {
            dateTimeByMessageId = getDateTimeByMessageId(context, list.get(0).getMsgId(), list.get(0).getChatType());
            list.get(0).setLocalDateTime(dateTimeByMessageId);
            message = list.get(0);
        }
        return message;
    }

    /**
     * Does the same as getFileMessageByRecordId, but finds the row by transfer id.
     */
    protected static FileMessage getFileMessageByTransferId(long recordId) {
        long dateTimeByMessageId;
        List<Message> list = new ArrayList<>(2);
        Cursor cursor = null;
        try {
            cursor = FileTransferDatabase.queryFileTransferByTransferId(resolver, recordId);
            if (cursor != null && cursor.moveToFirst()) {
                list.add(buildFileMessage(cursor));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getFileMessageByRecordId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        FileMessage message = null;
        if (!(list == null || list.isEmpty())) {
            dateTimeByMessageId = getDateTimeByMessageId(context, list.get(0).getMsgId(), list.get(0).getChatType());
            list.get(0).setLocalDateTime(dateTimeByMessageId);
            message = (FileMessage) list.get(0);
        }
        return message;
    }

    /**
     * Returns the transfer_id of the transfer row whose record id is the argument, or -1.
     */
    public static long getFileTransferIdByMsgId(long id) {
        Cursor cursor = null;
        long cid = -1;
        try {
            cursor = FileTransferDatabase.queryFileTransferByRecordId(resolver, id);
            if (cursor != null && cursor.moveToFirst()) {
                cid = cursor.getLong(cursor.getColumnIndex("transfer_id"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryFileTransferId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return cid;
    }

    /**
     * Returns the global_msg_id of the transfer row with this record id, or "".
     */
    public static String getFileGlobalMsgId(long msgId) {
        Cursor cursor = null;
        String contId = "";
        try {
            cursor = FileTransferDatabase.queryFileTransferByRecordId(resolver, msgId);
            if (cursor != null && cursor.moveToFirst()) {
                contId = cursor.getString(cursor.getColumnIndex("global_msg_id"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("queryFileGlobalMsgId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return contId;
    }

    /**
     * Deletes the chat-group row of the thread.
     */
    public static boolean deleteChatGroupByThread(long threadId) {
        return ChatGroupDao.deleteByThreadId(resolver, threadId) > 0;
    }

    /**
     * This method and the next both set sc_group_id of the thread's row to the thread id itself.
     */
    static boolean updateChatGroupByThread(long threadId) {
        return ChatGroupDao.updateScGroupIdByThreadId(resolver, threadId, threadId) > 0;
    }

    static boolean updateChatGroupOther(long threadId) {
        return ChatGroupDao.updateScGroupIdByThreadId(resolver, threadId, threadId) > 0;
    }

    /**
     * Inserts a chat-group row owned by the current user address, with scGroupId in the slot where
     * addGroupMessageWithTopic passes its date. It returns the row id or -1, and a null user
     * address is passed on as is.
     */
    public final long addGroupMessageBasic(long conversationId, long scGroupId, String address, String fileUrl, String conversation) {
        long rowId;
        Uri result = ChatGroupDao.insertGroupChat(resolver, getMyAddress(), 0L, 0L, null, null, scGroupId, "", "", 2, 0, 0, 1, address, fileUrl, null);
        if (result == null) {
            rowId = -1;
        } else {
            rowId = Long.parseLong(result.getLastPathSegment());
        }
        return rowId;
    }

    /**
     * Inserts a chat-group row owned by the current user with the topic, date, contribution id and
     * the codes 1, 1, 0, 1. It returns the row id or -1.
     */
    public final long addGroupMessageWithTopic(long conversationId, long scChatRole, String address, String fileUrl, String status, String topic, long datetimeMsg, String strGroupTopic, String contributionId, String pcMsgDateTime) {
        long rowId;
        Uri result = ChatGroupDao.insertGroupChat(resolver, getMyAddress(), 0L, scChatRole, fileUrl, status, datetimeMsg, address, topic, 1, 1, 0, 1, strGroupTopic, contributionId, pcMsgDateTime);
        if (result == null) {
            rowId = -1;
        } else {
            rowId = Long.parseLong(result.getLastPathSegment());
        }
        return rowId;
    }

    /**
     * Inserts a chat-group row owned by the current user, with the owner string, text and date,
     * and the same fixed codes as addGroupMessageBasic.
     */
    public final long addChatGroupRecordByUri(long threadId, String strOwner, String text, long dateTime, String scGroupId, String subject, String globalMsgId) {
        long rowId;
        Uri result = ChatGroupDao.insertGroupChat(resolver, getMyAddress(), 0L, 0L, null, null, dateTime, strOwner, text, 2, 0, 0, 1, scGroupId, subject, null);
        if (result == null) {
            rowId = -1;
        } else {
            rowId = Long.parseLong(result.getLastPathSegment());
        }
        return rowId;
    }

    /**
     * Adds a received "rcs.location" SMS row plus its extension row with the global id and date.
     */
    public final long addLocationMessage(long threadId, String address, String body, String globalId, String globalDate) {
        return addMessageEntryToUri(threadId, address, body, "rcs.location", globalId, globalDate, false, false, null, null, null, null);
    }

    /**
     * Adds a sent "rcs.location" row whose extension row gets the global id and contribution id
     * but no global date.
     */
    public final long addLocationMessageWithTopic(long threadId, String address, String body, String globalId, String contId, String replyToContId, String replyTo) {
        return addMessageEntryToUri(threadId, address, body, "rcs.location", globalId, null, true, false, null, contId, null, null);
    }

    /**
     * Adds a sent row with the caller's tag and the reply data on the extension row.
     */
    protected final long addGroupMessage(long threadId, String address, String body, String globalId, String serviceType, String contId, String replyToContId, String replyTo) {
        return addMessageEntryToUri(threadId, address, body, serviceType, globalId, null, true, false, null, contId, replyToContId, replyTo);
    }

    /**
     * Adds a received row with the caller's tag, global id and global date.
     */
    protected final long addGroupMessageTyped(long threadId, String address, String body, String globalId, String globalDate, String serviceType, String contId, String replyToContId, String replyTo) {
        return addMessageEntryToUri(threadId, address, body, serviceType, globalId, globalDate, false, false, null, contId, replyToContId, replyTo);
    }

    /**
     * Group entry of type 50 with the body "<address> join this group chat".
     */
    final long addMemberEnterMessage(long conversationId, String address, boolean isRead) {
        long msgId = addMemberEnterOrNow(conversationId, address, isRead, 50, address + " join this group chat");
        LogApi.d(TAG, "addMemberEnterTextGroupMessage address = " + address + " threadId = " + conversationId + " msgId = " + msgId);
        return msgId;
    }

    /**
     * Uses type 61, which addGroupRemovedMessage also uses, so only the body tells the two entries
     * apart.
     */
    final long addGroupEndMessage(long conversationId, boolean isRead) {
        long msgId = addMemberEnterOrNow(conversationId, "", isRead, 61, "This group is end");
        LogApi.d(TAG, "addGroupEndTextGroupMessage threadId = " + conversationId + " msgId = " + msgId);
        return msgId;
    }

    /**
     * A read entry of type 30 with an empty body at the given time. getMessageList excludes type
     * 30, so the entry never shows in a page.
     */
    final long addClearMarkTextGroupMessage(long conversationId, long dateTime) {
        long msgId = addMessageWithTime(conversationId, "", true, 30, "", dateTime);
        LogApi.d(TAG, "addClearMarkTextGroupMessage threadId = " + conversationId + " msgId = " + msgId);
        return msgId;
    }

    /**
     * Adds a sent row with the caller's tag and contribution id, and no global id or date.
     */
    protected final long addSystemMessage(long threadId, String address, String body, String serviceType, String contId, String replyToContId, String replyTo) {
        getStatusFromSmsFlag(body);
        return addMessageEntryToUri(threadId, address, body, serviceType, null, null, true, false, null, contId, null, null);
    }

    /**
     * Adds a received row. getStatusFromSmsFlag supplies the tag body, so when the text carries a
     * marker whose tag is set, the stored body is the tag.
     */
    protected final long addSystemMessageTyped(long threadId, String address, String body, String serviceType, String globalId, String globalDate, String contId, String replyToContId, String replyTo) {
        return addMessageEntryToUri(threadId, address, body, serviceType, globalId, globalDate, false, false, getStatusFromSmsFlag(body), contId, replyToContId, replyTo);
    }

    /**
     * Group entry of type 51 with the body "<address> left this group chat".
     */
    final long addMemberLeaveMessage(long conversationId, String address, boolean isRead) {
        long msgId = addMemberEnterOrNow(conversationId, address, isRead, 51, address + " left this group chat");
        LogApi.d(TAG, "addMemberLeaveTextGroupMessage address = " + address + " threadId = " + conversationId + " msgId = " + msgId);
        return msgId;
    }

    /**
     * Shares type 61 with addGroupEndMessage and differs only in its body.
     */
    final long addGroupRemovedMessage(long conversationId, boolean isRead) {
        long msgId = addMemberEnterOrNow(conversationId, "", isRead, 61, "You are kicked in the group chat");
        LogApi.d(TAG, "addGroupRemovedTextGroupMessage threadId = " + conversationId + " msgId = " + msgId);
        return msgId;
    }

    /**
     * Group entry of type 60, keeping the inviter's address.
     */
    final long addGroupInviteMessage(long conversationId, String address, boolean isRead) {
        long msgId = addMemberEnterOrNow(conversationId, address, isRead, 60, "You are invited to this group chat");
        LogApi.d(TAG, "addGroupInviteTextGroupMessage address = " + address + " threadId = " + conversationId + " msgId = " + msgId);
        return msgId;
    }

    /**
     * Finds the transfer row by msg_id with chat type 2 for groups and 1 otherwise. It returns
     * null when none exists or the query throws.
     */
    public final FileTransferEntry getFileTransferEntryByMsgId(long msgId, boolean isGroup) {
        Cursor cursor = null;
        String where = "msg_id='" + msgId + "' and chat_type='" + (isGroup ? 2 : 1) + "'";
        FileTransferEntry entry = null;
        try {
            cursor = resolver.query(FileTransferDatabase.CONTENT_URI, FileTransferDatabase.PROJECTION_ALL, where, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                entry = new FileTransferEntry();
                fillFileTransferEntry(cursor, entry);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getFileTransferEntryByRecordId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return entry;
    }

    /**
     * Finds the transfer row by message id and chat type through queryFileTransferByMsgId, or
     * returns null.
     */
    protected final FileTransferEntry getFileTransferEntryByAttachId(long messageId, int chatType) {
        FileTransferEntry entry = null;
        Cursor cursor = null;
        try {
            cursor = FileTransferDatabase.queryFileTransferByMsgId(resolver, messageId, chatType);
            if (cursor != null && cursor.moveToFirst()) {
                entry = new FileTransferEntry();
                fillFileTransferEntry(cursor, entry);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getFileTransferEntryByAttachedMessageId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return entry;
    }

    /**
     * Group entry of type 52, always stored as read.
     */
    final long addMemberInviteMessage(long conversationId, String address) {
        long msgId = addMemberEnterOrNow(conversationId, address, true, 52, address + " is invited to this group chat");
        LogApi.d(TAG, "addMemberInviteTextGroupMessage address = " + address + " threadId = " + conversationId + " msgId = " + msgId);
        return msgId;
    }

    /**
     * Returns the first chat-group row with this name, or null.
     */
    public final ChatGroupInfo getChatGroupEntryByName(String tmpName) {
        ChatGroupInfo entry = null;
        Cursor cursor = null;
        try {
            cursor = ChatGroupDao.queryByName(resolver, tmpName);
            if (cursor != null && cursor.moveToFirst()) {
                entry = new ChatGroupInfo();
                fillChatGroupEntry(cursor, entry);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getChatGroupEntryByGroupName", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return entry;
    }

    /**
     * Draws "Group_" plus a number below 1000000 until isGroupNameExist reports the name unused.
     * The generator is seeded with the current time, and an error inside the check reads as
     * unused, which also ends the loop.
     */
    public final String generateGroupName() {
        boolean needChangename = true;
        Random random = new Random(System.currentTimeMillis());
        String str_name = "";
        while (needChangename) {
            str_name = "Group_" + random.nextInt(1000000);
            needChangename = isGroupNameExist(str_name);
        }
        return str_name;
    }

    /**
     * Returns the chat-group row with this global group id owned by the current user address, or
     * null.
     */
    public final ChatGroupInfo getChatGroupEntryByGlobalId(String globalGroupId) {
        ChatGroupInfo entry = null;
        Cursor cursor = null;
        try {
            cursor = ChatGroupDao.queryByGroupIdAndOwner(resolver, globalGroupId, getMyAddress());
            if (cursor != null && cursor.moveToFirst()) {
                entry = new ChatGroupInfo();
                fillChatGroupEntry(cursor, entry);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getChatGroupEntryGlobalGroupId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        logger.info("getChatGroupEntryGlobalGroupId info = " + entry);
        return entry;
    }

    /**
     * Returns the chat-group row with this conversation id owned by the current user address, or
     * null.
     */
    public final ChatGroupInfo getChatGroupEntryByConversationId(String conversationId) {
        ChatGroupInfo entry = null;
        Cursor cursor = null;
        try {
            cursor = ChatGroupDao.queryByConversationAndOwner(resolver, conversationId, getMyAddress());
            if (cursor != null && cursor.moveToFirst()) {
                entry = new ChatGroupInfo();
                fillChatGroupEntry(cursor, entry);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getChatGroupEntryGlobalGroupId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        logger.info("getChatGroupEntryConversationId info = " + entry);
        return entry;
    }

    /**
     * Returns the chat-group row with this chat URI, without an owner filter, or null.
     */
    public final ChatGroupInfo getChatGroupEntryByUri(String groupSessionId) {
        ChatGroupInfo entry = null;
        Cursor cursor = null;
        try {
            cursor = ChatGroupDao.queryByChatUri(resolver, groupSessionId);
            if (cursor != null && cursor.moveToFirst()) {
                entry = new ChatGroupInfo();
                fillChatGroupEntry(cursor, entry);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getChatGroupEntryGlobalGroupId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return entry;
    }

    /**
     * Looks the row up by global transfer id, the same query as
     * getFileTransferEntryByGlobalTransId.
     */
    public final FileTransferEntry getFileTransferEntryByAttachedMessageId(String attachedMessageId) {
        FileTransferEntry entry = null;
        Cursor cursor = null;
        try {
            cursor = FileTransferDatabase.queryFileTransferByGlobalTransId(resolver, attachedMessageId);
            if (cursor != null && cursor.moveToFirst()) {
                entry = new FileTransferEntry();
                fillFileTransferEntry(cursor, entry);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getFileTransferEntryByAttachedMessageId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return entry;
    }

    /**
     * Uses the same split as the inserts: when the text has a marker and its tag is set, the body
     * becomes the tag and subject the text. Otherwise only the body changes and the subject keeps
     * its value.
     */
    protected final int updateSmsBodyById(long id, String strBody) {
        String strSubject = getStatusFromSmsFlag(strBody);
        String where = "_id='" + id + "'";
        ContentValues values = new ContentValues(1);
        if (strSubject == null) {
            values.put("body", strBody);
        } else {
            values.put("body", strSubject);
            values.put("subject", strBody);
        }
        int count = resolver.update(SmsTable.Sms.CONTENT_URI, values, where, null);
        logger.debug("updateSmsBody count = " + count);
        return count;
    }

    /**
     * Returns the transfer row with the global transfer id, or null.
     */
    public final FileTransferEntry getFileTransferEntryByGlobalTransId(String globalTransId) {
        Cursor cursor = null;
        logger.debug("getFileMessageByGlobalTransId() globalTransId = " + globalTransId);
        FileTransferEntry entry = null;
        try {
            cursor = FileTransferDatabase.queryFileTransferByGlobalTransId(resolver, globalTransId);
            if (cursor != null && cursor.moveToFirst()) {
                entry = new FileTransferEntry();
                fillFileTransferEntry(cursor, entry);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getFileMessageByGlobalTransId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return entry;
    }

    /**
     * Returns the transfer row with this record id, or null.
     */
    public final FileTransferEntry getFileTransferEntryByRecordId(long recordId) {
        FileTransferEntry entry = null;
        Cursor cursor = null;
        try {
            cursor = FileTransferDatabase.queryFileTransferByRecordId(resolver, recordId);
            if (cursor != null && cursor.moveToFirst()) {
                entry = new FileTransferEntry();
                fillFileTransferEntry(cursor, entry);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getFileTransferEntryByRecordId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return entry;
    }

    /**
     * Has no exception handling, so an error from the query reaches the caller.
     */
    public final FileTransferEntry getFileTransferEntryByTransferRecord(long recordId) {
        Cursor cursor = FileTransferDatabase.queryFileTransferByTransferId(resolver, recordId);
        FileTransferEntry entry = null;
        if (cursor != null && cursor.moveToFirst()) {
            entry = new FileTransferEntry();
            fillFileTransferEntry(cursor, entry);
        }
        if (cursor != null) {
            cursor.close();
        }
        return entry;
    }

    /**
     * Returns the chat-group row of the thread, or null.
     */
    public final ChatGroupInfo getChatGroupEntryByThreadId(long num) {
        ChatGroupInfo entry = null;
        Cursor cursor = null;
        try {
            cursor = ChatGroupDao.queryByThreadId(resolver, num);
            if (cursor != null && cursor.moveToFirst()) {
                entry = new ChatGroupInfo();
                fillChatGroupEntry(cursor, entry);
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            logger.error("getChatGroupEntryByThreadId", e);
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return entry;
    }

    /**
     * Whether the group thread is pinned to the top of the conversation list.
     */
    public static boolean isTopGroupThread(long threadId) {
        // The element is compared as Long.valueOf(threadId), so the match on the list of type 1
        // ids is by value.
        return ConversationTopManager.getTopConversationIds(1).contains(Long.valueOf(threadId));
    }

    /**
     * Whether the message store answers; false before initialize or when its query fails.
     */
    static boolean hasMessageTable() {
        if (resolver == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            // Selecting _id=0 only probes the provider: a non-null cursor counts as available even
            // when it has no rows.
            cursor = resolver.query(SmsTable.Sms.CONTENT_URI, new String[] { "_id" }, "_id=?", new String[] { "0" },
                    null);
            return cursor != null;
        } catch (Exception e) {
            logger.error("hasMessageTable", e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A custom conversation row (chat type 4) for the tag, its text as the name. Returns the row
     * id, which is also its thread id, or -1.
     */
    public final long addChatGroupEntry(int threadId, String customTag, String text, long dateTime) {
        Uri result = ChatGroupDao.insertSimpleGroupChat(resolver, customTag, threadId, dateTime, text, 0, 0);
        if (result == null) {
            return -1;
        }
        long rowId = Long.parseLong(result.getLastPathSegment());
        // The row's id becomes its thread id, and it can only be written after the insert returns
        // it. The result of this second update is not checked.
        ChatGroupDao.updateThreadIdByGroupId(resolver, rowId, rowId);
        return rowId;
    }

    /**
     * Finds the row of the tag by owner, as queryCustomEntryThreadId does, and updates its text
     * and time. It returns false when no row with a positive id exists or the update changed
     * nothing.
     */
    public final boolean updateChatGroupEntry(long threadId, String customTag, String text, long dateTime) {
        Cursor cursor = ChatGroupDao.queryGroupsByOwner(resolver, customTag);
        long rowId = -1;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Through short-circuiting, no update is attempted when the lookup found no row.
        return rowId > 0 && ChatGroupDao.updateGroupInfoByThreadId(resolver, customTag, rowId, dateTime, text, 0, 0) > 0;
    }
}
