/*
 * Static helpers that read and write group and mass chat message rows through a content provider,
 * and look up related rows in the chat group and chat member tables. Writers build ContentValues
 * and call update, insert or delete on groupMessageUri, with a where clause keyed by _id or
 * thread_id. Readers that consume a cursor read its first row, or loop over every row, and close
 * it in a finally block. queryGroupMessageByMsgId and queryGroupMessageByGlobalId instead hand the
 * open cursor to their caller. Several helpers use the shared MessageDbManager.resolver, so it
 * must be set before they run. Drafts are rows of type 3: addGroupDraftMessage deletes a thread's
 * type-3 rows before inserting one, and getDraftByConversationId reads them back.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatGroupMessageDao
{
  /**
   * Assigned in the static initializer below, so it is ready before any static method can run.
   */
  private static Logger logger;
  /**
   * Base URI for every operation in this class; deleteGroupMessagesByThreadId appends thread/<id>
   * to it.
   */
  public static Uri groupMessageUri = Uri.withAppendedPath(MessageProvider.contentUri, "chatgroupmessage");

  static
  {
    // Message type values, built but never used
    Integer[] typeValues = new Integer[5];
    typeValues[0] = Integer.valueOf(101);
    typeValues[1] = Integer.valueOf(103);
    typeValues[2] = Integer.valueOf(105);
    typeValues[3] = Integer.valueOf(107);
    typeValues[4] = Integer.valueOf(111);

    logger = Logger.getLogger(ChatGroupMessageDao.class.getName());
  }

  /**
   * Projection shared by the by-id, by-global-id and latest-date queries. cursorToGroupMessage
   * finds columns by name, so any column it reads must stay in this list. file_mode is written on
   * insert but is not read back here.
   */
  static final String[] groupMessageColumns = { "_id", "thread_id", "type", "address", "date", "read", "status", "global_id", "body", "operate_code", "error_code", "meta_data", "global_date", "chat_type", "contribution_id", "reply_to_contribution_id", "reply_to" };

  /**
   * Sets status on the row whose _id equals msgId and returns the update count the provider
   * reports, which is 0 when no row has that id. The id is quoted into the clause, so msgId 42
   * gives _id='42'.
   */
  public static int updateGroupMessageStatus(ContentResolver contentResolver, long msgId, int status)
  {
    String where = "_id='" + msgId + "'";
    ContentValues values = new ContentValues(1);
    values.put("status", Integer.valueOf(status));
    int count = contentResolver.update(groupMessageUri, values, where, null);
    logger.debug("udpateGroupMessageStatus msgId=" + msgId + " count = " + count);
    return count;
  }

  /**
   * Writes status and the read flag in one update call so both columns change together; true is
   * stored as 1 and false as 0.
   */
  public static int updateGroupMessageStatusAndRead(ContentResolver contentResolver, long msgId, int status, boolean read)
  {
    String where = "_id='" + msgId + "'";
    ContentValues values = new ContentValues(2);
    values.put("status", Integer.valueOf(status));
    values.put("read", Integer.valueOf(read ? 1 : 0));
    int count = contentResolver.update(groupMessageUri, values, where, null);
    logger.debug("updateGroupMessageStatusAndRead msgId=" + msgId + " read = " + (read ? 1 : 0) + " count = " + count);
    return count;
  }

  /**
   * Overwrites only the date column of one row; returns the number of rows updated.
   */
  public static int updateGroupMessageDateTime(ContentResolver contentResolver, long msgId, long mdate)
  {
    String where = "_id='" + msgId + "'";
    ContentValues values = new ContentValues(1);
    values.put("date", Long.valueOf(mdate));
    int count = contentResolver.update(groupMessageUri, values, where, null);
    logger.debug("udpateGroupMessageDateTime msgId=" + msgId + " count = " + count);
    return count;
  }

  /**
   * Stores globalMsgId in global_id, the value queryGroupMessageByGlobalId later searches on. The
   * log line runs before the update, so it appears even when no row matches.
   */
  public static int updateMassGlobalMsgId(ContentResolver contentResolver, long msgId, String globalMsgId)
  {
    String where = "_id='" + msgId + "'";
    ContentValues values = new ContentValues(1);
    values.put("global_id", globalMsgId);
    logger.debug("updateMassGlobalMsgId msgId=" + msgId + "globalMsgId = " + globalMsgId);
    return contentResolver.update(groupMessageUri, values, where, null);
  }

  /**
   * Returns the message's thread_id. It returns -1 when the cursor is null or empty, or when the
   * query throws; the exception is logged and not rethrown.
   */
  public static long getGroupThreadIdByMsgId(Context context, long msgId)
  {
    Cursor cursor = null;
    long threadId = -1L;
    try {
      cursor = queryGroupMessageByMsgId(context.getContentResolver(), msgId);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        threadId = cursor.getLong(cursor.getColumnIndex("thread_id"));
      }
    }
    catch (Exception e)
    {
      logger.error("getGroupThreadIdByMsgId exception.");
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }return threadId;
  }

  /**
   * Finds the chat group row by name through ChatGroupDao and returns its thread_id. It returns 0,
   * not -1 as in getGroupThreadIdByMsgId, when there is no match or on failure;
   * addGroupDraftMessage treats 0 as no thread.
   */
  public static long getGroupThreadIdByName(String mName)
  {
    Cursor cursor = null;
    long mThreadId = 0L;
    try
    {
      cursor = ChatGroupDao.queryByName(MessageDbManager.resolver, mName);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        mThreadId = cursor.getLong(cursor.getColumnIndex("thread_id"));
      }
    } catch (Exception e) {
      logger.error("content://com.huawei.rcs.messaging/chatgroup caught exception = " + e);
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }return mThreadId;
  }

  /**
   * Returns an open cursor over groupMessageColumns for one _id; the caller owns it and must close
   * it, as the by-id getters here do.
   */
  public static Cursor queryGroupMessageByMsgId(ContentResolver resolver, long msgId)
  {
    String where = "_id='" + msgId + "'";
    return resolver.query(groupMessageUri, groupMessageColumns, where, null, null);
  }
  /**
   * Same projection, but the global id is passed as a bound selection argument instead of being
   * placed in the SQL text; the caller closes the cursor.
   */
  public static Cursor queryGroupMessageByGlobalId(ContentResolver resolver, String globalId) {
    String where = "global_id=?";
    return resolver.query(groupMessageUri, groupMessageColumns, where, new String[] { String.valueOf(globalId) }, null);
  }

  /**
   * Inserts one group message row and returns the URI the provider gives it; addGroupDraftMessage
   * parses that URI's last segment as the new _id. error_code starts at 0, and chat_type is fixed
   * at 2 here, against 3 in addMassMessageEntry, so rows from the two inserters differ in
   * chat_type.
   */
  public static Uri addGroupMessageEntry(ContentResolver resolver, long threadId, int type, String address, long date, int read, int status, String body, String globalmsgid, int chatType, String metaData, String globalDate, int fileMode, String contributionId, String replayContributionId, String replayTo)
  {
    ContentValues values = new ContentValues(10);
    values.put("thread_id", Long.valueOf(threadId));
    values.put("type", Integer.valueOf(type));
    values.put("address", address);
    values.put("date", Long.valueOf(date));
    values.put("global_date", globalDate);
    values.put("read", Integer.valueOf(read));
    values.put("status", Integer.valueOf(status));
    values.put("global_id", globalmsgid);
    values.put("body", body);
    values.put("error_code", Integer.valueOf(0));
    values.put("meta_data", metaData);
    values.put("file_mode", Integer.valueOf(fileMode));
    values.put("chat_type", Integer.valueOf(2));
    // Each of the three reply-related columns is put only when non-null; a null leaves that column
    // out of the insert.
    if (contributionId != null)
      values.put("contribution_id", contributionId);
    if (replayContributionId != null)
      values.put("reply_to_contribution_id", replayContributionId);
    if (replayTo != null) {
      values.put("reply_to", replayTo);
    }
    logger.debug("addGroupMessageEntry threadId=" + threadId + " address = " + address + " globalmsgid = " + globalmsgid);
    return resolver.insert(groupMessageUri, values);
  }

  /**
   * Builds a ChatGroupEntry from the row the cursor is already on; both callers call moveToFirst
   * first. It returns null for a null cursor. Columns are found by name, so the cursor's
   * projection must include them, for example groupMessageColumns.
   */
  private static ChatGroupEntry cursorToGroupMessage(Context context, Cursor cursor) {
    ChatGroupEntry messageEntry = null;
    if (cursor == null)
      return null;
    // Indices come from getColumnIndex by name, so the order of groupMessageColumns does not
    // matter here.
    int typeColIndex = cursor.getColumnIndex("type");
    int recordIdColIndex = cursor.getColumnIndex("_id");
    int threadIdColIndex = cursor.getColumnIndex("thread_id");
    int addressColIndex = cursor.getColumnIndex("address");
    int bodyColIndex = cursor.getColumnIndex("body");
    int readColIndex = cursor.getColumnIndex("read");
    int statusColIndex = cursor.getColumnIndex("status");
    int dateColIndex = cursor.getColumnIndex("date");
    int optCodeColIndex = cursor.getColumnIndex("operate_code");
    int errorCodeColIndex = cursor.getColumnIndex("error_code");
    int metaDataColIndex = cursor.getColumnIndex("meta_data");
    int globalmsgidColIndex = cursor.getColumnIndex("global_id");
    int globalDateColIndex = cursor.getColumnIndex("global_date");
    int contributionIdColIndex = cursor.getColumnIndex("contribution_id");
    int replayContributionColIndex = cursor.getColumnIndex("reply_to_contribution_id");
    int replayToColIndex = cursor.getColumnIndex("reply_to");
    long recordId = cursor.getLong(recordIdColIndex);
    int type = cursor.getInt(typeColIndex);
    long threadId = cursor.getLong(threadIdColIndex);
    String address = cursor.getString(addressColIndex);
    String body = cursor.getString(bodyColIndex);
    int read = cursor.getInt(readColIndex);
    int status = cursor.getInt(statusColIndex);
    long mdate = cursor.getLong(dateColIndex);
    int opCode = cursor.getInt(optCodeColIndex);
    int errorCode = cursor.getInt(errorCodeColIndex);
    String metaData = cursor.getString(metaDataColIndex);
    String globalmsgid = cursor.getString(globalmsgidColIndex);
    String globalDate = cursor.getString(globalDateColIndex);
    String contributionId = cursor.getString(contributionIdColIndex);
    String replayTo = cursor.getString(replayToColIndex);
    String replayContributionID = cursor.getString(replayContributionColIndex);
    // The constructor takes its fields in its own order (read before type, date before status),
    // which differs from the order of the reads above.
    messageEntry = new ChatGroupEntry(context, recordId, threadId, address, body, read, type, mdate, status, opCode, errorCode, metaData, globalmsgid, globalDate);
    messageEntry.setContributionId(contributionId);
    return messageEntry;
  }

  /**
   * Returns the first row that matches globalId as a ChatGroupEntry, or null when none matches or
   * the read fails. The return inside try still runs finally, so the cursor is closed before the
   * entry reaches the caller.
   */
  public static ChatGroupEntry getGroupMessageByGlobalId(Context context, String globalId) {
    ChatGroupEntry messageEntry = null;
    Cursor cursor = null;
    try
    {
      cursor = queryGroupMessageByGlobalId(context.getContentResolver(), globalId);
      if ((cursor != null) && (cursor.moveToFirst())) {
        messageEntry = cursorToGroupMessage(context, cursor);
        return messageEntry;
      }
    }
    catch (Exception e)
    {
      logger.error("content://com.huawei.rcs.messaging/chatgroupmessage caught exception = " + e);
    } finally {
      if (cursor != null)
        cursor.close();
    }
    return messageEntry;
  }

  /**
   * Reads every member row of the thread into ChatMemberInfo objects, in the order the query
   * returns them. The result is an empty list, never null, when there are no rows or the query
   * throws; rows added before an exception stay in the list.
   */
  protected static List getGroupMemberListByThreadId(Context context, long threadId, int limit)
  {
    List memberList = new ArrayList();
    Cursor cursor = null;
    try {
      cursor = ChatMemberTable.queryByThread(context.getContentResolver(), threadId);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        int recordIdColIndex = cursor.getColumnIndex("_id");
        int threadIdColIndex = cursor.getColumnIndex("thread_id");
        int nicknameColIndex = cursor.getColumnIndex("nickname");
        int rcsidColIndex = cursor.getColumnIndex("rcs_id");
        int roleColIndex = cursor.getColumnIndex("role");
        int statusColIndex = cursor.getColumnIndex("status");
        // moveToFirst has already placed the cursor on the first row, so do-while handles that row
        // before moveToNext advances; moveToNext returns false after the last row.
        do
        {
          long recordId = cursor.getLong(recordIdColIndex);
          long threadId2 = cursor.getLong(threadIdColIndex);
          String nickNmae = cursor.getString(nicknameColIndex);
          String rcsID = cursor.getString(rcsidColIndex);
          int role = cursor.getInt(roleColIndex);
          int status = cursor.getInt(statusColIndex);
          ChatMemberInfo memberInfo = new ChatMemberInfo(context, recordId, threadId2, rcsID, nickNmae, role, status);

          memberList.add(memberInfo);
        }while (cursor.moveToNext());
      }
    }
    catch (Exception e)
    {
      logger.error("content://com.huawei.rcs.messaging/chatgroupmessage caught exception = " + e);
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }logger.debug("getGroupMemberListByThreadId threadId = " + threadId + "limit = " + limit);
    return memberList;
  }

  /**
   * Replaces the thread's draft. Existing type-3 rows are deleted first, then one new type-3 row
   * is inserted with read 1, status -1, the current time and an empty address and global id. A
   * threadId of 0 returns without touching the table.
   */
  public static void addGroupDraftMessage(long threadId, String draftMsg)
  {
    if (0L == threadId)
      return;
    ContentResolver resolver = MessageDbManager.resolver;
    deleteDraftMessagesByThreadId(threadId);

    String address = "";
    Uri msgUri = addGroupMessageEntry(MessageDbManager.resolver, threadId, 3, address, System.currentTimeMillis(), 1, -1, draftMsg, "", 0, "", "", 0, null, null, null);

    // The new _id is parsed from the last path segment of the insert URI. A null URI throws
    // NullPointerException here, and a non-numeric segment throws NumberFormatException.
    long draftMsgId = Long.parseLong(msgUri.getLastPathSegment());
    logger.debug("addGroupDraftMessage threadId = " + threadId + " msgId = " + draftMsgId);
  }

  /**
   * Sets read to 1 on each unread row of the thread and returns true when at least one row
   * changed. It returns false when nothing was unread or the thread has no rows.
   */
  public static boolean markAllMessageStatusAsRead(long threadId) {
    String where = "thread_id='" + threadId + "' AND " + "read" + "='0'";
    ContentValues values = new ContentValues(1);
    values.put("read", Integer.valueOf(1));
    int count = MessageDbManager.resolver.update(groupMessageUri, values, where, null);
    logger.debug("markAllMessageStatusAsRead count = " + count);
    return count > 0;
  }

  /**
   * Changes status from 0 to 4 on matching rows in all threads at once; returns true when any row
   * changed.
   */
  public static boolean markAllSendingMessageStatusAsFailed(ContentResolver resolver) {
    ContentValues values = new ContentValues(1);
    values.put("status", Integer.valueOf(4));
    int count = resolver.update(groupMessageUri, values, "status='0'", null);
    logger.debug("All markAllSendingMessageStatusAsFailed count = " + count);
    return count > 0;
  }

  /**
   * Deletes through the path groupMessageUri/thread/<threadId> with no selection, so the provider
   * picks the rows from the path; thread 7 gives .../thread/7. Returns the number of rows deleted.
   */
  public static int deleteGroupMessagesByThreadId(ContentResolver resolver, long threadId)
  {
    Uri uri = Uri.withAppendedPath(groupMessageUri, "thread/" + threadId);
    return resolver.delete(uri, null, null);
  }

  /**
   * Same flow as getGroupThreadIdByName, but matches the group by chat URI through
   * ChatGroupDao.queryByChatUri; 0 means not found or failure.
   */
  public static long getGroupThreadIdByGroupId(String cid) {
    Cursor cursor = null;
    long mThreadId = 0L;
    try
    {
      cursor = ChatGroupDao.queryByChatUri(MessageDbManager.resolver, cid);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        mThreadId = cursor.getLong(cursor.getColumnIndex("thread_id"));
      }
    } catch (Exception e) {
      logger.error("content://com.huawei.rcs.messaging/chatgroup caught exception = " + e);
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }return mThreadId;
  }

  /**
   * Inserts into the same table as addGroupMessageEntry, with chat_type fixed at 3 instead of 2
   * and read stored as 1. The reply columns follow the same put-only-when-non-null rule.
   */
  public static Uri addMassMessageEntry(ContentResolver resolver, long threadId, int type, String address, long date, int read, int status, String body, String globalmsgid, int chatType, String metaData, String globalDate, int fileMode, String contributionId, String replyContributionId, String replyTo) {
    ContentValues values = new ContentValues(10);
    values.put("thread_id", Long.valueOf(threadId));
    values.put("type", Integer.valueOf(type));
    values.put("address", address);
    values.put("date", Long.valueOf(date));
    values.put("global_date", globalDate);
    values.put("read", Integer.valueOf(1));
    values.put("status", Integer.valueOf(status));
    values.put("global_id", globalmsgid);
    values.put("body", body);
    values.put("error_code", Integer.valueOf(0));
    values.put("meta_data", metaData);
    values.put("file_mode", Integer.valueOf(fileMode));
    values.put("chat_type", Integer.valueOf(3));
    if (contributionId != null)
      values.put("contribution_id", contributionId);
    if (replyContributionId != null)
      values.put("reply_to_contribution_id", replyContributionId);
    if (replyTo != null) {
      values.put("reply_to", replyTo);
    }
    logger.debug("addMassMessageEntry threadId=" + threadId + " address = " + address + "globalmsgid = " + globalmsgid + " chattype:" + String.valueOf(Integer.valueOf(3)));
    return resolver.insert(groupMessageUri, values);
  }

  /**
   * Same flow as getGroupMessageByGlobalId, keyed by _id. The debug line after finally runs only
   * when no entry is returned, because the found path returns inside try.
   */
  public static ChatGroupEntry getGroupMessageByMsgId(Context context, long message_id)
  {
    ChatGroupEntry messageEntry = null;
    Cursor cursor = null;
    try
    {
      cursor = queryGroupMessageByMsgId(context.getContentResolver(), message_id);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        messageEntry = cursorToGroupMessage(context, cursor);
        return messageEntry;
      }
    }
    catch (Exception e)
    {
      logger.error("content://com.huawei.rcs.messaging/chatgroupmessage caught exception = " + e);
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }logger.debug("getGroupMessageByMsgId msgId = " + message_id);
    return messageEntry;
  }

  /**
   * Returns the rcs_id of the thread member that ChatMemberTable.queryByThreadAndAddress matches
   * for addr. It returns null when there is no match or the query fails.
   */
  protected static String getGroupMemberAddress(long theadId, String addr) {
    Cursor cursor = null;
    String rcsid = null;
    try
    {
      cursor = ChatMemberTable.queryByThreadAndAddress(MessageDbManager.resolver, theadId, addr);
      if ((cursor != null) && 
        (cursor.moveToFirst()))
        rcsid = cursor.getString(cursor.getColumnIndex("rcs_id"));
    } catch (Exception e) {
      logger.error("getGroupMemberbyAddress() caught exception = " + e);
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }logger.info("getGroupMemberbyAddress() address = " + rcsid);
    return rcsid;
  }

  /**
   * Collects the rcs_id of each member of the thread, skipping null or empty values, so the list
   * can be shorter than the number of member rows. It returns an empty list on failure.
   */
  protected static List getGroupMemberNumbers(long msgThreadId)
  {
    List memberList = new ArrayList();
    Cursor cursor = null;
    try {
      cursor = ChatMemberTable.queryByThread(MessageDbManager.resolver, msgThreadId);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        int rcsidColIndex = cursor.getColumnIndex("rcs_id");
        do
        {
          String rcsID = cursor.getString(rcsidColIndex);
          if (!TextUtils.isEmpty(rcsID))
          {
            memberList.add(rcsID);
          } }
        while (cursor.moveToNext());
      }
    }
    catch (Exception e)
    {
      logger.error("getGroupMemberNumbers() content://com.huawei.rcs.messaging/chatgroupmessage caught exception = " + e);
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }return memberList;
  }

  /**
   * Writes msgOperate into operate_code for one message, with no check against the current value;
   * returns whether a row was updated.
   */
  public static boolean markMessageOperateAsRead(ContentResolver resolver, long msgId, int msgOperate)
  {
    String where = "_id='" + msgId + "'";
    ContentValues values = new ContentValues(1);
    values.put("operate_code", Integer.valueOf(msgOperate));
    int count = resolver.update(groupMessageUri, values, where, null);
    logger.debug("markMessageOprateAsOpRead msgId=" + msgId + " count=" + count);
    return count > 0;
  }

  /**
   * Deletes one message by _id; returns 0 when no row has that id.
   */
  public static int deleteGroupMessageByMsgId(ContentResolver resolver, long msgId) {
    String where = "_id='" + msgId + "'";
    return resolver.delete(groupMessageUri, where, null);
  }

  /**
   * Counts the member rows of the group's thread with COUNT(*), then adds one for the local user.
   * For example, 4 member rows give 5. An unknown name resolves to thread 0, and a failed query
   * leaves the count at 0, so either case returns 1.
   */
  public static int getGroupMemberCount(String groupName) {
    int count = 0;
    Cursor cursor = null;
    ContentResolver resolver = MessageDbManager.resolver;
    long groupThreadId = getGroupThreadIdByName(groupName);
    try {
      String[] projections = { "COUNT(*)" };
      String where = "thread_id='" + groupThreadId + "'";
      cursor = MessageDbManager.resolver.query(ChatMemberTable.chatMemberUri, projections, where, null, null);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        // COUNT(*) yields one row whose only column holds the count, hence index 0.
        count = cursor.getInt(0);
      }
    }
    catch (Exception e)
    {
      logger.error("content://com.huawei.rcs.messaging/chatgroupmessage caught exception = " + e);
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    logger.debug("getGroupMemberCount groupName = " + groupName + "groupThreadId = " + groupThreadId + "count = " + count);
    //add myself
    count++;

    return count;
  }

  /**
   * Returns the message's date boxed as a Long. It returns 0 when the row is missing or the query
   * fails, unlike the -1 from getGroupThreadIdByMsgId.
   */
  public static Long getGroupDateTimeByMsgId(Context context, long msgId)
  {
    Cursor cursor = null;
    Long datetime = Long.valueOf(0L);
    try
    {
      cursor = queryGroupMessageByMsgId(context.getContentResolver(), msgId);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        datetime = Long.valueOf(cursor.getLong(cursor.getColumnIndex("date")));
      }
    }
    catch (Exception e) {
      logger.error("getGroupDateTimeMessageByMsgId exception = " + e);
    }
    finally {
      if (cursor != null)
        cursor.close();
    }
    logger.debug("getGroupDateTimeMessageByMsgId msgId = " + msgId);
    return datetime;
  }

  /**
   * Deletes every type-3 row of the thread and discards the count. addGroupDraftMessage calls it
   * before inserting, so a thread keeps only the newly inserted draft.
   */
  public static void deleteDraftMessagesByThreadId(long threadId) {
    String where = "thread_id='" + threadId + "' AND " + "type" + "='" + "3" + "'";
    MessageDbManager.resolver.delete(groupMessageUri, where, null);
  }

  /**
   * Returns the date of the thread's row with the highest _id, or -1 when the thread has no rows
   * or the query fails. The order is by _id, not by date, so a date changed later through
   * updateGroupMessageDateTime does not change which row is picked.
   */
  protected static long getLatestGroupMessageDate(Context context, long threadId)
  {
    Cursor cursor = null;
    long date = -1L;
    try
    {
      ContentResolver resover = context.getContentResolver();

      String where = "thread_id=" + threadId;
      cursor = resover.query(groupMessageUri, groupMessageColumns, where, null, "_id DESC limit 1");
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        int dateColIndex = cursor.getColumnIndex("date");

        date = cursor.getLong(dateColIndex);
      }
    } catch (Exception e) {
      logger.error("content://com.huawei.rcs.messaging/chatgroupmessage caught exception = " + e);
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }return date;
  }

  /**
   * Builds a TextMessage from the first type-3 row of the thread, or returns null when there is
   * none or the read fails. The message gets status 2 and the conversation id, and its address is
   * wrapped in a PeerInfo. For drafts written by addGroupDraftMessage, that address is the empty
   * string.
   */
  public static TextMessage getDraftByConversationId(long conversationId) {
    Cursor cursor = null;
    TextMessage message = null;
    try
    {
      // The "*" projection returns every column, so body, address and _id can all be found by name
      // below.
      String[] projection = { "*" };
      String where = "thread_id='" + conversationId + "' AND " + "type" + "='" + "3" + "'";

      cursor = MessageDbManager.resolver.query(groupMessageUri, projection, where, null, null);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        String body = cursor.getString(cursor.getColumnIndex("body"));
        String address = cursor.getString(cursor.getColumnIndex("address"));
        long recordId = cursor.getLong(cursor.getColumnIndex("_id"));
        PeerInfo peerInfo = new PeerInfo(address);
        message = new TextMessage(recordId, true, peerInfo, "", "", body, 2);

        message.setStatus(2);
        message.setConversationId(conversationId);
        logger.debug(" getDraftByConversationId body = " + body);
      }
    }
    catch (Exception e)
    {
      logger.error("content://com.huawei.rcs.messaging/chatgroupmessage caught exception = " + e);
    }
    finally {
      if (cursor != null)
        cursor.close();
    }
    return message;
  }

  /**
   * Changes one message from status 0 to status 4. The status='0' condition leaves a row in any
   * other status unchanged, and the return tells whether the change happened.
   */
  public static boolean markSendingMessageStatusAsFailed(ContentResolver resolver, long msgId)
  {
    String where = "_id='" + msgId + "'" + " AND " + "status" + "='0'";
    ContentValues values = new ContentValues(1);
    values.put("status", Integer.valueOf(4));
    int count = resolver.update(groupMessageUri, values, where, null);
    logger.debug("markSendingMessageStatusAsFailed msgId=" + msgId + " count=" + count);
    return count > 0;
  }

  /**
   * Applies the same status 0 to 4 change to every matching row of one thread.
   */
  public static boolean markThreadSendingMessageStatusAsFailed(ContentResolver resolver, long threadId) {
    String where = "thread_id='" + threadId + "'" + " AND " + "status" + "='0'";
    ContentValues values = new ContentValues(1);
    values.put("status", Integer.valueOf(4));
    int count = resolver.update(groupMessageUri, values, where, null);
    logger.debug("markAllSendingMessageStatusAsFailed count = " + count);
    return count > 0;
  }

  /**
   * Narrower than markThreadSendingMessageStatusAsFailed: only rows of type 4 or 108 in the thread
   * with status 0 move to status 4.
   */
  public static boolean markOutboxSendingMessageStatusAsFailed(ContentResolver resolver, long threadId)
  {
    String where = "thread_id='" + threadId + "'" + " AND " + "(type='4' OR type='108')" + " AND " + "status" + "='0'";
    ContentValues values = new ContentValues(1);
    values.put("status", Integer.valueOf(4));
    int count = resolver.update(groupMessageUri, values, where, null);
    logger.debug("markAllOutboxSendingMessageStatusAsFailed count = " + count);
    return count > 0;
  }

  /**
   * Maps each member of the thread to a ChatMemberInfo, keyed by what SysApi.PhoneUtils.getOnlyUri
   * derives from rcs_id, so lookups must use that same form. The stored info keeps the raw rcs_id.
   * It returns an empty map when there are no rows or on failure.
   */
  public static HashMap getGroupMemberHashByThreadId(ContentResolver resolver, long threadId) {
    HashMap memberHash = new HashMap();
    Cursor cursor = null;
    try {
      cursor = ChatMemberTable.queryByThread(resolver, threadId);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        int recordIdColIndex = cursor.getColumnIndex("_id");
        int rcsidColIndex = cursor.getColumnIndex("rcs_id");
        int statusColIndex = cursor.getColumnIndex("status");
        do
        {
          ChatMemberInfo info = new ChatMemberInfo();
          info.setRecordId(cursor.getLong(recordIdColIndex));
          info.setStatus(cursor.getInt(statusColIndex));
          info.setRcsUri(cursor.getString(rcsidColIndex));
          String addr = cursor.getString(rcsidColIndex);
          String uri = SysApi.PhoneUtils.getOnlyUri(addr);
          logger.debug("getGroupMemberHashByThreadId addr = " + addr + " getOnlyUri address = " + uri);

          // put replaces the value for an existing key, so two members whose rcs_id reduce to the
          // same key leave only the later row.
          memberHash.put(uri, info);
        }while (cursor.moveToNext());
      }
    }
    catch (Exception e)
    {
      logger.error("content://com.huawei.rcs.messaging/chatgroupmessage caught exception = " + e);
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }logger.debug("getGroupMemberHashByThreadId threadId = " + threadId);
    return memberHash;
  }

  /**
   * Replaces the body of one message, passing the id as a bound argument to the _id=? selection;
   * returns the number of rows updated.
   */
  public static int updateGroupMessageBody(ContentResolver contentResolver, long msgId, String body)
  {
    ContentValues values = new ContentValues(1);
    values.put("body", body);
    return contentResolver.update(groupMessageUri, values, "_id=?", new String[] { String.valueOf(msgId) });
  }

  /**
   * Whether any group message is stored.
   */
  public static boolean hasGroupMessages(ContentResolver resolver)
  {
    // Asks only for _id, and the sort string "_id LIMIT 1" keeps the result to at most one row.
    // moveToFirst is true only when a row exists, and a null cursor counts as no messages. finally
    // closes the cursor after the return value is computed.
    Cursor cursor = resolver.query(groupMessageUri, new String[] { "_id" }, null, null, "_id LIMIT 1");
    try {
      return cursor != null && cursor.moveToFirst();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }
}
