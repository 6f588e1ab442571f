/*
 * Wraps a content provider's file transfer table in static helpers that insert, read, update and
 * delete rows through a ContentResolver. Rows are addressed either by a record id appended to
 * CONTENT_URI or by selections on msg_id, thread_id, transfer_id or the global ids, mostly paired
 * with chat_type. Read helpers either return the raw cursor, which the caller must close, or turn
 * the first matching row into a FileTransferEntry via fillFileTransferInfo. The transfer_status
 * column is shared state across these calls: new rows start at 0, resetPendingTransfers moves
 * stalled rows to 7, and updateTransferStatusAndProgress leaves rows at 7 or 3 untouched.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.logger.Logger;

import java.util.ArrayList;

public class FileTransferDatabase {

    /**
     * TAG
     */
    private static Logger logger = Logger.getLogger("IM_" + FileTransferDatabase.class.getSimpleName());

    /**
     * Content URI for this table
     */
    public static final Uri CONTENT_URI = Uri.withAppendedPath(MessageProvider.contentUri, "filetransfer");

    /**
     * addFileTransferEntry
     * 
     * @param cr ContentResolver
     * @param msgId long
     * @param threadId long
     * @param direction int
     * @param fileName String
     * @param compressPath String
     * @param fileType String
     * @param fileSize long
     * @param filePath String
     * @param duration int
     * @param transferId long
     * @param status int, ignored; new entries start with status 0
     * @param contact String, stored as peer name
     * @param contactName String, stored as peer uri
     * @param globalMsgId string
     * @param globalDate string
     * @param globalTransId string
     * @param chatType int
     * @param fileDownloadUrl string
     * @param validity long
     * @param transferType int
     * @param contributionId String
     * @param replyToContributionId String
     * @param replyTo String
     * @param fileHash String
     * 
     * @return uri
     */
    public static Uri insertFileTransferEntry(ContentResolver cr, long msgId, long threadId, int direction, String fileName,
            String compressPath, String fileType, long fileSize, String filePath, int duration, long transferId, int status, String contact, String contactName,
            String globalMsgId, String globalDate, String globalTransId, int chatType, String fileDownloadUrl, long validity, int transferType, 
            String contributionId, String replyToContributionId, String replyTo, String fileHash) {
		
        // Holds the number of rows removed by the pre-insert delete, used only for logging.
        int i = 0;
        // For chat type 1 with a positive msgId, older rows for the same message are removed
        // first, so re-adding msgId 42 leaves one row instead of two; chat type 2 or msgId 0 skips
        // this and can store duplicates.
        if (msgId > 0 && chatType == 1) {
            i = cr.delete(CONTENT_URI, "msg_id = ? And chat_type = ?", new String[] { "" + msgId, "" + chatType });
            logger.debug("addFileTransferEntry() delete first when add , msgId: " + msgId + ",count:" + i
                    + ",threadId:" + threadId + ",chattype:" + chatType);
        }
        
        ContentValues values = new ContentValues();
        // msg_id and thread_id are written as strings, which is why the long-keyed selections
        // below quote them.
        values.put("msg_id", String.valueOf(msgId));
        values.put("thread_id", String.valueOf(threadId));
        values.put("type", direction);
        values.put("file_name", fileName);
        // Null optional values are left out of the ContentValues entirely, so the insert does not
        // write those columns.
        if (compressPath != null) {
            values.put("compress_path", compressPath);
        }
        if(fileHash != null){
            values.put("file_hash", fileHash);
        }
        values.put("file_type", fileType);
        values.put("file_size", fileSize);
        values.put("file_duration", duration);
        values.put("transfer_id", transferId);
        // The status argument is not used; every new row starts at 0, which resetPendingTransfers
        // later looks for on incoming rows.
        values.put("transfer_status", 0);
        values.put("peer_name", contact);
        values.put("peer_uri", contactName);
        values.put("chat_type", chatType);

        // Unlike the other optional columns, an empty string also skips file_path, not just null.
        if (!TextUtils.isEmpty(filePath)) {
            values.put("file_path", filePath);
        }

        if (globalMsgId != null) {
            values.put("global_msg_id", globalMsgId);
        }
        if (globalDate != null) {
            values.put("global_date", globalDate);
        }
        if (globalTransId != null) {
            values.put("global_trans_id", globalTransId);
        }
        if (fileDownloadUrl != null) {
            values.put("file_download_url", fileDownloadUrl);
        }
        if(contributionId != null){
            values.put("contribution_id", contributionId);
        }
        if(replyToContributionId != null){
            values.put("reply_to_contribution_id", replyToContributionId);
        }
        if(replyTo != null){
            values.put("reply_to", replyTo);
        }
        values.put("file_validity", validity);
        values.put("transfer_type", transferType);

        // Returns the provider's URI for the new row, which callers can use to get the record id.
        Uri uri = cr.insert(CONTENT_URI, values);
        logger.debug("addFileTransferEntry() msgid:" + msgId + ", threadId:" + threadId + ", transferId:" + transferId
                + ", file:" + fileName + ", uri:" + uri+ ", contributionId:" + contributionId + ", replyToContId:" 
        		+ replyToContributionId + ", replyTo:" + replyTo + " fileHash = " + fileHash);
        return uri;
    }

    /**
     * Selects every column, which fillFileTransferInfo needs because it reads its columns with
     * getColumnIndexOrThrow.
     */
    static final String[] PROJECTION_ALL = { "*" };

    /**
     * Matches on global_trans_id with no chat_type filter; the caller owns the returned cursor and
     * must close it.
     */
    public static Cursor queryFileTransferByGlobalTransId(ContentResolver cr, String glbId)
    {
        String where = "global_trans_id=?";
        Cursor cursor = cr.query(CONTENT_URI, PROJECTION_ALL, where, new String[] { String.valueOf(glbId) }, null);
        return cursor;
    }
    
    public static int queryTransferStatusByGlobalTransId(ContentResolver cr, String glbId, boolean isGroup){
        // Group lookups match chat_type 2 and all others match 1.
        String where = "global_trans_id=? and chat_type='" + (isGroup ? 2 : 1) + "'";
        Cursor cursor = cr.query(CONTENT_URI, new String[] { "transfer_status" }, where,
                new String[] { String.valueOf(glbId) }, null);
        // 7 is returned when no row matches, the cursor is null or reading fails.
        int state = 7;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                state = cursor.getInt(0);
            }
        } catch (Exception ex) {
            // keep the default status
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return state;
    }

    /**
     * queryFileTransferByRecordId
     * 
     * @param cr
     * @param recordId
     * @return Cursor
     */
    public static Cursor queryFileTransferByRecordId(ContentResolver cr, long recordId) {
        Cursor cursor = null;
        // A recordId of -1 yields a null cursor without querying, so callers must check for null
        // before use.
        if (recordId != -1) {
            Uri uri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(recordId));
            cursor = cr.query(uri, PROJECTION_ALL, null, null, null);
        }
        return cursor;
    }

    /**
     * Looks up by numeric msg_id compared as quoted text, matching how insertFileTransferEntry
     * stores it; caller closes the cursor.
     */
    public static Cursor queryFileTransferByMsgId(ContentResolver cr, long msgId, int chatType) {
        String where = "msg_id='" + msgId + "' and chat_type='" + chatType + "'";
        Cursor cursor = cr.query(CONTENT_URI, PROJECTION_ALL, where, null, null);
        return cursor;
    }

    /**
     * Same lookup with msg_id passed as a bound argument instead of inlined into the selection.
     */
    public static Cursor queryFileTransferByMsgId(ContentResolver cr, String msgId, int chatType){
        String where = "msg_id=? and chat_type='" + chatType + "'";
        Cursor cursor = cr.query(CONTENT_URI, PROJECTION_ALL, where, new String[] { String.valueOf(msgId) }, null);
        return cursor;
    }
    
    public static Cursor queryFileTransferByTransferId(ContentResolver cr, long transferId) {
        String where = "transfer_id='" + transferId + "'";
        // Sorted by _id descending, so the first row is the most recently inserted transfer with
        // that transfer_id.
        Cursor cursor = cr.query(CONTENT_URI, PROJECTION_ALL, where, null, "_id DESC");
        return cursor;
    }

    /**
     * Get fileTransfer Entry by msg id
     * 
     * @param context
     * @param msgId
     */
    public static FileTransferEntry getFileTransferInfoByRecordId(Context context, long msgId, int chatType) {
        ContentResolver cr = context.getContentResolver();
        FileTransferEntry ft = null;
        Cursor cursor = null;
        try {
            cursor = queryFileTransferByMsgId(cr, msgId, chatType);
            if (cursor != null && cursor.moveToFirst()) {
                ft = new FileTransferEntry(context);
                fillFileTransferInfo(ft, cursor);
            }
        } catch (Exception ex) {
            logger.error("getFileTransferInfoByRecordId", ex);
        } finally {
            if (cursor != null) {

                cursor.close();

            }
        }
        return ft;
    }

    /**
     * Get fileTransfer Entry of a group chat by globalTransId
     * 
     * @param context
     * @param globalTransId
     */
    public static FileTransferEntry getFileTransferInfoByGlobalTransId(Context context, String globalTransId,
            int chatType) {
        ContentResolver cr = context.getContentResolver();
        FileTransferEntry ft = null;
        Cursor cursor = null;
        try {
            // The chat type is fixed to 2 in the selection, so the chatType argument does not
            // narrow the lookup.
            String where = "global_trans_id=? and chat_type='2'";
            cursor = cr.query(CONTENT_URI, PROJECTION_ALL, where, new String[] { String.valueOf(globalTransId) },
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                ft = new FileTransferEntry(context);
                fillFileTransferInfo(ft, cursor);
            }
        } catch (Exception ex) {
            logger.error("getFileTransferInfoByRecordId", ex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ft;
    }

    /**
     * Get fileTransfer info from filetransfer table
     * 
     * @param entry
     * @param cursor
     */
    private static void fillFileTransferInfo(FileTransferEntry entry, Cursor cursor) {
        // A null entry or cursor leaves everything untouched without raising an error.
        if (entry != null && cursor != null) {
            entry.setRecordId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            entry.setMessageId(cursor.getLong(cursor.getColumnIndexOrThrow("msg_id")));
            entry.setThreadId(cursor.getLong(cursor.getColumnIndexOrThrow("thread_id")));
            entry.setTransferDirection(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
            entry.setFileName(cursor.getString(cursor.getColumnIndexOrThrow("file_name")));
            entry.setCompressPath(cursor.getString(cursor.getColumnIndexOrThrow("compress_path")));
            entry.setFileSize(cursor.getLong(cursor.getColumnIndexOrThrow("file_size")));
            entry.setFileType(cursor.getString(cursor.getColumnIndexOrThrow("file_type")));
            entry.setSourcePath(cursor.getString(cursor.getColumnIndexOrThrow("file_path")));
            entry.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow("file_duration")));
            entry.setTransferId(cursor.getLong(cursor.getColumnIndexOrThrow("transfer_id")));
            entry.setGlobalTransId(cursor.getString(cursor.getColumnIndexOrThrow("global_trans_id")));
            entry.setState(cursor.getInt(cursor.getColumnIndexOrThrow("transfer_status")));
            entry.setProgress(cursor.getLong(cursor.getColumnIndexOrThrow("transfer_progress")));
            entry.setDisplayName(cursor.getString(cursor.getColumnIndexOrThrow("peer_name"))); 
            entry.setPeerUri(cursor.getString(cursor.getColumnIndexOrThrow("peer_uri")));
            entry.setChatType(cursor.getInt(cursor.getColumnIndexOrThrow("chat_type")));
            entry.setDownloadUrl(cursor.getString(cursor.getColumnIndexOrThrow("file_download_url")));
            entry.setValidity(cursor.getLong(cursor.getColumnIndexOrThrow("file_validity")));
            entry.setTransferType(cursor.getInt(cursor.getColumnIndexOrThrow("transfer_type")));
            entry.setExtra(cursor.getString(cursor.getColumnIndexOrThrow("file_hash")));
        }
    }

    /**
     * reset pending transfers
     * 
     * @param cr
     * @return transfers count
     */
    public static int resetPendingTransfers(ContentResolver cr) {
        int count = 0;

        ContentValues values = new ContentValues(1);
        values.put("transfer_status", 7);

        // where clause
        String whereClause = "(transfer_status='0' and type='2') or transfer_status='2'";
        count = cr.update(CONTENT_URI, values, whereClause, null);
        return count;
    }

    /**
     * deleteFileTransferByMsgId
     * 
     * @param cr
     * @param msgId
     * @return count
     */
    public static int deleteFileTransferByMsgId(ContentResolver cr, long msgId, int chatType) {
        int count = 0;
        String where = "msg_id='" + msgId + "' and chat_type='" + chatType + "'";
        count = cr.delete(CONTENT_URI, where, null);
        return count;
    }

    /**
     * deleteFileTransferByRecordId
     * 
     * @param cr
     * @param recordId
     * @return count
     */
    public static int deleteFileTransferByRecordId(ContentResolver cr, long recordId) {

        // Uses a selection on _id instead of appending the id to the URI, so the provider sees a
        // table-level delete.
        String where = "_id='" + recordId + "'";

        int count = cr.delete(CONTENT_URI, where, null);

        return count;

    }

    /**
     * deleteFileTransferByThreadId
     * 
     * @param cr
     * @param threadId
     * @return count
     */
    public static int deleteFileTransferByThreadId(ContentResolver cr, long threadId, int chatType) {
        int count = 0;
        String where = "thread_id='" + threadId + "' and chat_type='" + chatType + "'";
        count = cr.delete(CONTENT_URI, where, null);
        return count;
    }

    /**
     * Overwrites compress_path of a single row addressed by record id; a null comprPath is written
     * as null.
     */
    public static int updateCompressPath(ContentResolver cr, long recordId, String comprPath) {
        Uri  uri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(recordId));
        ContentValues values = new ContentValues(1);
        values.put("compress_path", comprPath);
        
        int count = cr.update(uri, values, null, null);

        return count;
    }

    /**
     * Sets msg_id on a row, used when the message id becomes known after the row exists; the
     * fileName value goes into file_path, not file_name.
     */
    public static int updateFileMsgIdAndFileContent(ContentResolver cr, long recordId, long msgId, String fileName) {
        Uri uri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(recordId));
        ContentValues values = new ContentValues(1);
        values.put("msg_id", msgId);
        // An empty or null fileName leaves the stored file_path as it was.
        if (!TextUtils.isEmpty(fileName)) {
            values.put("file_path", fileName);
        }
        int count = cr.update(uri, values, null, null);
        logger.debug("updateFileMsgIdAndFileContent() update, recordId:" + recordId + ", msgId:" + msgId + ", count:"
                + count + ",fileContent:" + fileName);
        return count;
    }

     /**
      * Overwrites the display file name of one row; returns 0 when no row has that record id.
      */
     public static int updateFileName(ContentResolver cr, long recordId, String fileName) {
     Uri  uri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(recordId));
     ContentValues values = new ContentValues(1);
     values.put("file_name", fileName);
     
     int count = cr.update(uri, values, null, null);
     return count;
     }

    /**
     * updateFileTransferStatusAndProgress
     * 
     * @param cr
     * @param recordId
     * @param state
     * @return count
     */
    public static int updateTransferStatusAndProgress(ContentResolver cr, long recordId, int state, long progress,
            long fileSize) {

        int count = 0;
        // A negative recordId returns 0 without touching the provider.
        if (recordId >= 0) {
            try {
                Uri uri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(recordId));
                ContentValues values = new ContentValues(3);
                values.put("transfer_status", state);
                // Progress and size are written only when positive, so passing 0 keeps the stored
                // values.
                if (progress > 0) {
                    values.put("transfer_progress", progress);
                }
                if (fileSize > 0) {
                    values.put("file_size", fileSize);
                }

                // Rows already at status 7 or 3 are not changed, so after resetPendingTransfers
                // sets a row to 7 a late progress report for it updates nothing and the count
                // stays 0.
                String where = "transfer_status not in(7,3)";
                count = cr.update(uri, values, where, null);

            } catch (Exception e) {
                // Any provider error is logged and reported as a count of 0.
                logger.error("updateTransferStatusAndProgress() e = " + e);
            }
            logger.debug("updateTransferStatusAndProgress() recordId:" + recordId
                    + ",transferStatus:" + state + ",count:" + count);
        }

        return count;

    }

    /**
     * Query the number of file transfer records
     * 
     * @param cr
     * @return cursor holding the count
     */
    public static Cursor queryFileTransferCount(ContentResolver cr) {

        String[] projection = new String[] { "COUNT(*)" };
        final Cursor cursor = cr.query(CONTENT_URI, projection, null, null, null);
        return cursor;

    }

    /**
     * update transferId by id
     * 
     * @param cr
     * @param msgId
     * @param transferId
     * @return count
     */
    public static int updateTransferId(ContentResolver cr, long msgId, long transferId) {

        int count = 0;

        if (msgId != -1) {
            Uri uri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(msgId));
            ContentValues values = new ContentValues(1);
            values.put("transfer_id", transferId);

            count = cr.update(uri, values, null, null);

        }

        return count;

    }
    
    /**
     * The msgId value is matched against _id together with chat_type, so a row with the right id
     * but another chat type is not updated.
     */
    public static int updateGlobalMsgId(ContentResolver cr, long msgId, String globalMsgId, int chatType){
        String where = "_id='" + msgId + "' and chat_type='" + chatType + "'";
        ContentValues values = new ContentValues(1);
        values.put("global_msg_id", globalMsgId);
        final int count = cr.update(CONTENT_URI, values, where, null);
        return count;
    }

    /**
     * 
     * update all
     * 
     * @param cr
     * @param entry
     * @param whereColumn
     * @return count
     */

    public static int updateFileTransferColumns(ContentResolver cr, FileTransferEntry entry, String[] whereColumn) {
        ContentValues values = null;
        if (entry != null && whereColumn != null) {
            values = new ContentValues();
            for (String index : whereColumn) {
                if (index.equals("_id")) {
                    values.put(index, entry.getRecordId());
                } else if (index.equals("msg_id")) {
                    values.put(index, entry.getMessageId());
                } else if (index.equals("thread_id")) {
                    values.put(index, entry.getThreadId());
                } else if (index.equals("type")) {
                    values.put(index, entry.getTransferDirection());
                } else if (index.equals("chat_type")) {
                    values.put(index, entry.getChatType());
                } else if (index.equals("file_name")) {
                    values.put(index, entry.getFileName());
                } else if (index.equals("file_size")) {
                    values.put(index, entry.getFileSize());
                } else if (index.equals("file_type")) {
                    values.put(index, entry.getFileType());
                } else if (index.equals("file_path")) {
                    values.put(index, entry.getSourcePath());
                } else if (index.equals("compress_path")) {
                    // For compress_path, global_trans_id, global_msg_id, global_date and
                    // file_download_url a null entry value skips the column, keeping what is
                    // stored; the other columns write the entry value as is.
                    if (entry.getCompressPath() != null) {
                        values.put(index, entry.getCompressPath());
                    }
                } else if (index.equals("file_duration")) {
                    values.put(index, entry.getDuration());
                } else if (index.equals("transfer_id")) {
                    values.put(index, entry.getTransferId());
                } else if (index.equals("global_trans_id")) {
                    if (entry.getGlobalTransId() != null) {
                        values.put(index, entry.getGlobalTransId());
                    }
                } else if (index.equals("global_msg_id")) {
                    if (entry.getMimeType() != null) {
                        values.put(index, entry.getMimeType());
                    }
                } else if (index.equals("global_date")) {
                    if (entry.getCaption() != null) {
                        values.put(index, entry.getCaption());
                    }
                } else if (index.equals("transfer_status")) {
                    values.put(index, entry.getState());
                } else if (index.equals("transfer_progress")) {
                    values.put(index, entry.getProgress());
                } else if (index.equals("peer_name")) {
                    values.put(index, entry.getDisplayName());
                } else if (index.equals("peer_uri")) {
                    values.put(index, entry.getPeerUri());
                } else if(index.equals("file_download_url")){
                    if(entry.getDownloadUrl() != null){
                        values.put(index, entry.getDownloadUrl());
                    }
                } else if (index.equals("file_validity")) {
                	values.put(index, entry.getValidity());
				} else if(index.equals("transfer_type")){
				    values.put(index, entry.getTransferType());
				}
            }
        }

        // The row is addressed through the URI, so the _id column in whereColumn only rewrites the
        // id to the same value.
        Uri uri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(entry.getRecordId()));
        return cr.update(uri, values, null, null);
    }

    /**
     * Matches global_msg_id as a bound argument plus chat_type; the caller owns the returned
     * cursor.
     */
    public static Cursor queryFileTransferByGlobalMsgId(ContentResolver cr, String globalMsgId, int chatType) {
        String where = "global_msg_id=? and chat_type='" + chatType + "'";
        Cursor cursor = cr.query(CONTENT_URI, PROJECTION_ALL, where, new String[] { String.valueOf(globalMsgId) },
                null);
        return cursor;
    }

    /**
     * Collects two values per matching row, compress_path then file_name, including nulls; 3 rows
     * give a list of 6 items in row order.
     */
    public static ArrayList getAllFilePathInConversation(ContentResolver cr, long threadId, int chatType) {
        String where = "thread_id='" + threadId + "' and chat_type='" + chatType + "'";
        Cursor cursor = cr.query(CONTENT_URI, new String[] { "*" }, where, null, null);
        // Returned as an empty list, not null, when the cursor is null or no rows match.
        ArrayList filePathList = new ArrayList();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        String compreFile = cursor.getString(cursor.getColumnIndex("compress_path"));
                        String paFile = cursor.getString(cursor.getColumnIndex("file_name"));
                        LogApi.d("TAG", "getAllFilePathInConversation comprPath = " + compreFile + " filePath = "
                                + paFile);
                        filePathList.add(compreFile);
                        filePathList.add(paFile);

                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
                logger.error("getCompressFilePathByMessageIdFromExtDB", ex);
            } finally {
                cursor.close();
            }
        }
        return filePathList;
    }

}
