/*
 * Static helpers that read and write the per-message extension rows at the provider's msgext path
 * through a ContentResolver. Rows are matched by msg_id or by global_id in where clauses built as
 * SQL string literals, while the two delete helpers use path-based URIs and leave row matching to
 * the provider. addExtMessage deletes any row for the message and then inserts a new one.
 * updateIndexInfo uses the shared MessageDbManager.resolver instead of taking a resolver.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.logger.Logger;

/*
 * For storing extra information to normal message
 */
public final class MessageExtTable {
    /**
     * Logger of the IM ext message table
     */
    private static Logger logger = Logger.getLogger("IM_SmsExtTable");
    /**
     * uri for table messageExt
     */
    public static final Uri msgExtUri = Uri.withAppendedPath(MessageProvider.contentUri,
            "msgext"); //$NON-NLS-1$
    /**
     * A "*" projection returns every column of the table.
     */
    static final String[] allColumns = { "*" }; //$NON-NLS-1$
    
    /**
     * Stores the current, total and reference numbers for one message and returns the number of
     * rows the provider reports updated; msg_id is compared unquoted here.
     */
    protected static int updateIndexInfo(long id, int currentNumber, int totalNumber, int refNumber) {
        String where = "msg_id=" + id;
        ContentValues values = new ContentValues();
        values.put("currentNumber", currentNumber); //$NON-NLS-1$
        values.put("totalNumber", totalNumber); //$NON-NLS-1$
        values.put("RefNumber", refNumber); //$NON-NLS-1$
        int count = MessageDbManager.resolver.update(msgExtUri, values, where, null);
        LogApi.d("IM_SmsExtTable",
                "updateIndexInfo msgId:" + id + ",currentNumber:" + currentNumber + ",totalNumber:"
                        + totalNumber + ",refNumber:" + refNumber + ",count:" + count);
        return count;

    }

    public static int updateGlobalIdByMsgId(ContentResolver resolver, long msgId, String global_id) {
        int count = 0;
        ContentValues contentValue;
        // msgId is a long, so it can be inserted into the clause without escaping.
        String where = "msg_id" + "='" + msgId + "'"; //$NON-NLS-1$//$NON-NLS-2$
        contentValue = new ContentValues(1);
        contentValue.put("global_id", global_id); //$NON-NLS-1$
        // Returns how many rows now carry the new global id, 0 when none matched.
        count = resolver.update(msgExtUri, contentValue, where, null);

        return count;
    }

    public static int updateBodyByGlobalId(ContentResolver resolver, String global_id, String body) {
        int count = 0;
        // quotes are doubled so that the id stays inside the SQL string literal
        String where = "global_id" + "='" + String.valueOf(global_id).replace("'", "''") + "'"; //$NON-NLS-1$//$NON-NLS-2$
        ContentValues contentValue = new ContentValues(1);
        try {
            contentValue.put("body", body); //$NON-NLS-1$
            // If the update throws, count stays 0, so callers see the same result for a failure
            // and for no match.
            count = resolver.update(msgExtUri, contentValue, where, null);
        } catch (Exception e) {

        }
        return count;
    }

    public static Cursor queryByMsgId(ContentResolver resolver, long msgId) {
        String where = "msg_id" + "='" + msgId + "'"; //$NON-NLS-1$//$NON-NLS-2$
        // The caller owns the returned cursor and must close it.
        return resolver.query(msgExtUri, allColumns, where, null, null);
    }

    public static Cursor queryByGlobalId(ContentResolver resolver, String globalId) {
        // quotes are doubled so that the id stays inside the SQL string literal
        String where = "global_id" + "='" + String.valueOf(globalId).replace("'", "''") + "'"; //$NON-NLS-1$//$NON-NLS-2$
        // Same query as queryByMsgId but keyed by global id; the caller closes the cursor.
        return resolver.query(msgExtUri, allColumns, where, null, null);
    }

    public static Uri addExtMessage(ContentResolver resolver, long msgId, long thread_Id,
            boolean read, int status, String global_msgid, String global_date, String type,
            String address, String contFull, String referenceContFull, String reply) {
        // Removing any earlier row first keeps this path from leaving two rows with one msg_id;
        // the count is only logged.
        int count = resolver.delete(msgExtUri, "msg_id" + " = " + msgId, null); //$NON-NLS-1$
        logger.debug("addExtMessage() first when add ,msgId: " + msgId + ",globalMsgId:"
                + global_msgid + ",count:" + count);
        // 3 is only the starting capacity; up to ten values are added below.
        ContentValues values = new ContentValues(3);
        values.put("msg_id", String.valueOf(msgId)); //$NON-NLS-1$
        values.put("thread_id", String.valueOf(thread_Id)); //$NON-NLS-1$
        if (read) {
            values.put("read", 1); //$NON-NLS-1$
        } else {
            values.put("read", 0); //$NON-NLS-1$
        }
        values.put("status", String.valueOf(status)); //$NON-NLS-1$
        // When ChatManager.getPcUri finds a mapping for the address, that value is stored in place
        // of the raw address.
        String pcUri = ChatManager.getPcUri(address);
        if (pcUri == null) {
            values.put("address", address); //$NON-NLS-1$
        } else {
            values.put("address", pcUri); //$NON-NLS-1$
        }
        // Null optional fields are left out, so those columns take the table's default rather than
        // an explicit null.
        if (global_msgid != null) {
            values.put("global_id", global_msgid); //$NON-NLS-1$
        }
        if (global_date != null) {
            values.put("global_date", global_date); //$NON-NLS-1$
        }
        if (type != null) {
            values.put("type", type); //$NON-NLS-1$
        }
        if (contFull != null) {
            values.put("contribution_id", contFull); //$NON-NLS-1$
        }
        if (referenceContFull != null) {
            values.put("reply_to_contribution_id", referenceContFull); //$NON-NLS-1$
        }
        if (reply != null) {
            values.put("reply_to", reply); //$NON-NLS-1$
        }

        logger.debug("addExtMessage() threadId:" + thread_Id + ",msgId:" + msgId + ",replyTo: "
                + reply + ", replyToContId: " + referenceContFull);
        // Returns the Uri the provider gives for the new row.
        return resolver.insert(msgExtUri, values);
    }

    public static int deleteByMessageId(ContentResolver resolver, long msgId) {
        int count = 0;
        // No where clause: the provider decides which rows the "message/<id>" path covers.
        Uri uri = Uri.withAppendedPath(msgExtUri, "message/" + msgId); //$NON-NLS-1$
        try {
            count = resolver.delete(uri, null, null);
        } catch (Exception e) {

        }
        return count;
    }

    /**
     * Same as updateBodyByGlobalId but keyed by msg_id; returns 0 on no match or when the update
     * throws.
     */
    public static int updateBodyByMsgId(ContentResolver resolver, long msgId, String body) {
        int count = 0;
        String where = "msg_id" + "='" + msgId + "'"; //$NON-NLS-1$//$NON-NLS-2$
        ContentValues contentValue = new ContentValues(1);
        try {
            contentValue.put("body", body); //$NON-NLS-1$
            count = resolver.update(msgExtUri, contentValue, where, null);
        } catch (Exception e) {

        }
        return count;
    }

    public static int deleteByThreadId(ContentResolver resolver, long threadId) {
        // Deletes every row the provider maps to "thread/<id>" and returns its count; exceptions
        // are not caught here.
        Uri uri = Uri.withAppendedPath(msgExtUri, "thread/" + threadId); //$NON-NLS-1$
        return resolver.delete(uri, null, null);

    }
}
