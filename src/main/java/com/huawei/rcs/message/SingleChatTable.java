/*
 * Static helpers over the provider's single_chat path, where each row ties a thread id to a
 * conversation id, chat uri, date, subject and status. Every read goes through queryByThreadId,
 * which orders rows by date newest first, so readers see the most recent row when a thread has
 * several. The read helpers close their cursor in a finally block and turn any exception into a
 * false or null result. Writes return the provider's row count or insert Uri.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.logger.Logger;

/**
 * The class is used to operate single chat table.
 */
public class SingleChatTable {
    private static Logger logger = Logger.getLogger(SingleChatTable.class.getName());
    /**
     * Used only as the log tag.
     */
    private static String tableName = "SingleChatTable"; //$NON-NLS-1$
    public final static Uri singleChatUri = Uri.withAppendedPath(MessageProvider.contentUri,
            "single_chat"); //$NON-NLS-1$
    /**
     * chat_uri is not in this projection, so the reads here cannot return it.
     */
    private static String[] projection = new String[] { "_id", //$NON-NLS-1$
            "thread_id", "conversation_id", "date", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "subject", "status" }; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Update conversation id.
     */
    public static int setConversationIdByThreadId(ContentResolver resolver, long threadId,
            String conversationId) {
        int count = 0;
        // Every row with this thread id gets the new conversation id.
        String where = "thread_id" + "='" + threadId + "'"; //$NON-NLS-1$//$NON-NLS-2$
        try {
            ContentValues contentValue = new ContentValues(1);
            contentValue.put("conversation_id", conversationId); //$NON-NLS-1$
            // Any exception leaves count at 0.
            count = resolver.update(singleChatUri, contentValue, where, null);
        } catch (Exception e) {
        }
        return count;
    }

    public static Uri addSingleChat(ContentResolver resolver, long threadId, String conversationId,
            String chatUri, long date, String suject, int status) {
        // Six values, matching the starting capacity; numbers are boxed explicitly.
        ContentValues values = new ContentValues(6);
        values.put("thread_id", Long.valueOf(threadId)); //$NON-NLS-1$
        values.put("conversation_id", conversationId); //$NON-NLS-1$
        values.put("chat_uri", chatUri); //$NON-NLS-1$
        values.put("date", Long.valueOf(date)); //$NON-NLS-1$
        values.put("subject", suject); //$NON-NLS-1$
        values.put("status", Integer.valueOf(status)); //$NON-NLS-1$
        LogApi.i(tableName, "addExtSingleChat threadId = " + threadId); //$NON-NLS-1$

        return resolver.insert(singleChatUri, values);
    }

    /**
     * True when at least one row exists for the thread, even if its conversation_id is null; the
     * id is read only for the log line.
     */
    public static boolean hasConversationByThreadId(ContentResolver resolver, long threadId) {
        String conversationId = null;
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = queryByThreadId(resolver, threadId);
            // A null cursor would throw here, and the catch block turns that into a false result.
            if (cursor.moveToFirst()) {
                conversationId = cursor.getString(cursor
                        .getColumnIndexOrThrow("conversation_id")); //$NON-NLS-1$
                result = true;
            }
        } catch (Exception e) {
            logger.error("checkConversationByThreadId caught exception = " + e); //$NON-NLS-1$
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        logger.info("checkConversationByThreadId conversationId = " + conversationId + " result = " + result); //$NON-NLS-1$ //$NON-NLS-2$
        return result;
    }

    /**
     * Returns conversation_id from the newest row by date, or null when there is no row, the
     * column is null or the query fails.
     */
    public static String getChatConversationIdByThreadId(ContentResolver resolver, long threadId) {
        String conversationId = null;
        Cursor cursor = null;
        try {
            cursor = queryByThreadId(resolver, threadId);
            if (cursor.moveToFirst()) {
                conversationId = cursor.getString(cursor
                        .getColumnIndexOrThrow("conversation_id")); //$NON-NLS-1$
            }
        } catch (Exception e) {
            logger.error("getChatConversationIdByThreadId caught exception = " + e); //$NON-NLS-1$
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        logger.info("getChatConversationIdByThreadId conversationId = " + conversationId); //$NON-NLS-1$
        return conversationId;
    }

    public static int deleteByThreadId(ContentResolver resolver, long threadId) {
        // Path-based delete; the provider picks the rows for "thread/<id>".
        Uri uri = Uri.withAppendedPath(singleChatUri, "thread/" + threadId); //$NON-NLS-1$
        return resolver.delete(uri, null, null);
    }

    private static Cursor queryByThreadId(ContentResolver resolver, long threadId) {
        String where = "thread_id" + "='" + threadId + "'"; //$NON-NLS-1$//$NON-NLS-2$
        // Ordering by date DESC is what makes moveToFirst in the callers pick the latest row.
        return resolver.query(singleChatUri, projection, where, null, "date DESC"); //$NON-NLS-1$
    }
}
