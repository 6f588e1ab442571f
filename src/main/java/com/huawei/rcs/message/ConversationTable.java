/*
 * Builds the conversation lists shown to the user by querying the SMS provider and the
 * group-message provider through MessageDbManager.resolver. Each grouped cursor row becomes a
 * MessageConversation, GroupConversation, MassConversation or CustomConversation.
 * getConversationList collects one-to-one threads, group chats, mass chats and owned custom groups
 * into one list and sorts it by time. It then prepends pinned conversations that were fetched
 * separately and ordered by ChatTypeThreadComparator. The fill helpers walk a cursor from its
 * first row and append to a list owned by the caller, so several queries can add to the same list.
 * Several selections close a parenthesis themselves and end with "--", so they only form SQL
 * together with the text the provider puts around them.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciIm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ConversationTable {
    /**
     * Shared with DeleteConversationThread, which logs through this same logger.
     */
    static Logger logger = Logger.getLogger("IM_ConversationTable");

    /**
     * Looks up one group message by row id, builds it through
     * MessageDbManager.addMessageFromCursor, then reads the same row's thread_id to wrap the
     * message in a GroupConversation. Returns null when no row matches, when the thread has no
     * group entry, or when an exception is caught.
     */
    protected static GroupConversation getConversationByMessageId(
            long group_message_Id) {
        GroupConversation groupConversation = null;
        List list = new ArrayList(2);
        Cursor cursor = null;
        try {
            cursor = MessageDbManager.resolver.query(
                    ChatGroupMessageDao.groupMessageUri, new String[] { "*" }, "_id="
                            + group_message_Id, null, null);
            MessageDbManager.addMessageFromCursor(list, cursor);
            if (list.isEmpty()) {
                // Returning here still runs the finally block, so the cursor is closed.
                return null;
            }

            Message message = (Message) list.get(0);
            // The cursor is rewound to its first row so that thread_id is read from the same row
            // the message was built from, whatever position addMessageFromCursor left it at.
            cursor.moveToFirst();
            long l = cursor.getLong(cursor.getColumnIndex("thread_id"));
            groupConversation = createGroupConversation(l, message);

        } catch (Exception e) {
            logger.error("getMessageByMessageId", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return groupConversation;
    }

    /**
     * True when the device model matches one of the five listed HTC models, ignoring case. In that
     * case buildMessageConversations replaces the grouped body with the one read per thread by
     * getLatestBodyByConversationId.
     */
    private static boolean isSpecialHtcModel() {
        return (Build.MODEL.equalsIgnoreCase("HTC One S")
                || Build.MODEL.equalsIgnoreCase("HTC Z715e")
                || Build.MODEL.equalsIgnoreCase("HTC Z710e")
                || Build.MODEL.equalsIgnoreCase("HTC Desire HD A9191") || Build.MODEL
                    .equalsIgnoreCase("HTC S720e"));
    }

    /**
     * A service centre that starts with "rcs." marks an RCS message: "rcs.file" gives true, "smsc"
     * gives false, and null or empty gives false.
     */
    private static boolean isRcsServiceCenter(String s) {
        return (!TextUtils.isEmpty(s) && s.startsWith("rcs."));
    }

    /**
     * Queries the thread's messages through the conversations URI with the thread id appended,
     * sorted by date descending, and returns the body of the first, newest row. Returns null when
     * the thread has no rows or the query throws. The row id is read only for the debug log.
     */
    private static String getLatestBodyByConversationId(Context context,
            long conversionId) {
        String str = null;

        long msgid = 0;
        Cursor cursor = null;
        ContentResolver contentResolver = context.getContentResolver();
        String[] projection = { "*" };
        Uri uri = Uri.withAppendedPath(
                SmsTable.Sms.Conversations.CONTENT_URI,
                String.valueOf(conversionId));
        try {
            cursor = contentResolver.query(uri, projection,
                    null, null, " date desc");
            if ((cursor != null) && (cursor.moveToFirst())) {
                str = cursor.getString(cursor.getColumnIndex("body"));
                msgid = cursor.getLong(cursor.getColumnIndex("_id"));
            }
        } catch (Exception e) {
            logger.error("getLatestBodyByConversionId catch exception");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        logger.debug("getLatestBodyByConversionId conversationid = "
                + conversionId + " msgid = " + msgid);
        return str;
    }

    /**
     * Resolves the thread id for a number, then asks queryMessageConversations for at most one
     * grouped row of that thread, leaving out threads whose type is 1. When nothing is found, an
     * empty MessageConversation carrying the number and thread id is returned instead, so the
     * result is never null.
     */
    protected static MessageConversation getConversation(String number) {
        long threadId = MessageDbManager.getThreadIdByAddress(number);
        // The condition is placed inside the parenthesis that queryMessageConversations opens, so
        // it must not close that parenthesis itself.
        String where = "address is not null and thread_id = " + threadId
                + " and thread_id not in (select _id from threads where type = 1) ";
        List list = new ArrayList(1);
        queryMessageConversations(list, where, 1);
        LogApi.d("IM_ConversationTable", "getConversation() number:"
                + number + ", threadId:" + threadId + ", isEmpty:"
                + list.isEmpty());
        MessageConversation conversation;
        if (list.isEmpty()) {
            conversation = new MessageConversation();
            conversation.setNumbers(number);
            conversation.setThreadId(threadId);
        } else {
            conversation = (MessageConversation) list.get(0);
        }

        return conversation;
    }

    /**
     * Reads the address from one SMS row of the thread and clears the SCI IM record for it. It
     * then deletes every SMS row of the thread and starts a DeleteConversationThread to remove
     * extension and file-transfer data in the background. Returns the number of SMS rows deleted,
     * or 0 when the delete throws.
     */
    public static int deleteConversation(Context context, long id) {
        ContentResolver resolver = MessageDbManager.resolver;
        String address = null;
        int deleteCount = 0;

        String where = "thread_id='" + id + "'";

        Cursor c = null;
        try {
            c = resolver.query(SmsTable.Sms.CONTENT_URI, null, where, null, null);
            if ((c != null) && c.moveToFirst()) {
                address = c.getString(c.getColumnIndex("address"));
            }
        } catch (Exception e) {
            logger.error("getAddressByConversationId exception.");
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Runs even when no row was found or the lookup failed, in which case address is still
        // null.
        SciIm.imClearRecord(address);

        try {
            deleteCount = resolver.delete(
                    SmsTable.Sms.CONTENT_URI, " thread_id = "
                            + id, null);
            // Background cleanup starts only after the SMS delete returns without throwing, and it
            // is given a null context.
            new DeleteConversationThread(id, null).start();

        } catch (Exception e) {
            logger.error("deleteConversation exception = " + e);
        }

        if (logger.isActivated()) {
            logger.debug("Delete conversation, ID = " + id + " ("
                    + deleteCount + " rows)");
        }

        return deleteCount;
    }

    /**
     * Places the tail of the SQL statement in the last projection column and leaves the selection
     * null. The where clause becomes "max(date) as date from sms where (<where>) GROUP BY
     * thread_id ORDER BY _id DESC [LIMIT n] --". One row per thread is then added to the list
     * through fillMessageConversations. An exception is logged, and the list keeps whatever rows
     * were added before it.
     */
    private static void queryMessageConversations(
            List<Conversation> messageConversationList, String where,
            int limit) {
        Cursor cursor = null;
        try {
            StringBuilder sb = new StringBuilder(100);
            String ssql = null;
            sb.append(where).append(") GROUP BY thread_id")
                    .append(" ORDER BY _id").append(" DESC");
            // A limit of 0 or less adds no LIMIT clause; getConversation passes 1 and the
            // pinned-thread query passes 0.
            if (limit > 0) {
                sb.append(" LIMIT " + limit);
            }
            // the last projection column carries the rest of the statement; with max(date) the
            // other columns come from each thread's latest row
            ssql = "max(date) as date from sms where (" + sb.append(" --").toString();
            // count(*) gives each thread's message total and sum(read = 0) its unread total;
            // fillMessageConversations reads them back by the aliases RowCount and unreadSize.
            String[] projection = new String[] { "_id", "thread_id", "address",
                    "body", "read", "type", "service_center", "status",
                    "count(*) as RowCount", "sum(read = 0) as unreadSize", ssql };

            cursor = MessageDbManager.resolver.query(SmsTable.Sms.CONTENT_URI,
                    projection, null, null, null);

            fillMessageConversations(cursor, messageConversationList);
        } catch (Exception e) {
            logger.error("getMessageConversationList caught exception = " + e);
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Queries group-message rows whose type is not 200 and whose chat_type is 2, one row per
     * thread, and hands them with the group info map to fillGroupConversations. The thread filter
     * is inverted relative to its flag: notin true keeps threads IN gids, notin false keeps
     * threads NOT IN gids. A null or empty gids applies no filter at all.
     */
    private static void queryGroupConversations(
            List<Conversation> messageConversationList,
            String gids, boolean notin, int limit,
            HashMap<Long, ChatGroupInfo> entryHashMap) {
        Cursor cursor = null;
        try {

            StringBuilder sb = new StringBuilder(100);
            String[] whereArgs = null;

            sb.append("type<>? ").append(" AND ")
                    .append("chat_type=?");

            // Bound in order to the two placeholders: type must differ from 200 and chat_type must
            // equal 2.
            whereArgs = new String[] { "200", "2" };
            if (!TextUtils.isEmpty(gids)) {
                sb.append(" AND thread_id");

                // Example: gids "7,9" with notin false gives " AND thread_id NOT IN (7,9)", and
                // with notin true gives " AND thread_id IN (7,9)".
                if (!notin) {
                    sb.append(" NOT");
                }
                sb.append(" IN (");
                sb.append(gids);
                sb.append(")");
            }

            // The selection is not self-contained: it closes a parenthesis it never opened and
            // ends with "--". It therefore forms valid SQL only when the provider wraps it in
            // parentheses and appends further text, which the "--" turns into a comment.
            sb.append(") GROUP BY thread_id").append(" ORDER BY _id")
                    .append(" DESC");
            if (limit > 0) {
                sb.append(" LIMIT ").append(limit);
            }
            sb.append("--");
            LogApi.d("IM_ConversationTable",
                    "where = " + sb.toString());

            // The trailing max(_id) aggregate makes SQLite take the other plain columns of each
            // thread group from the row with the highest _id, so each row describes the thread's
            // latest message.
            String[] projection = { "_id", "thread_id", "address", "body",
                    "read", "type", "status", "count(*) as RowCount",
                    "sum(read = 0) as unreadSize", "date",
                    "global_id",
                    "chat_type",
                    "global_date",
                    "operate_code", " max(_id)" };

            cursor = MessageDbManager.resolver.query(
                    ChatGroupMessageDao.groupMessageUri,
                    projection, sb.toString(), whereArgs, null);

            fillGroupConversations(cursor, messageConversationList,
                    entryHashMap);
        } catch (Exception e) {
            logger.error("getMessageConversationList caught exception = "
                    + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * Delegates the pinned check for a group thread id to MessageDbManager.isTopGroupThread.
     */
    protected static boolean isTopConversation(long id) {
        MessageDbManager.getInstance();
        return MessageDbManager.isTopGroupThread(id);
    }

    /**
     * Builds a list of group conversations from the saved group info only. Pinned group threads
     * are queried first with IN, then all other threads with NOT IN. The two sets are then sorted
     * together by ConversationComparator, so pinned threads do not stay in front. Returns an empty
     * list when there is no saved group info.
     */
    protected static List getTopConversations(int limit) {
        List<Conversation> conversationTopList = new ArrayList<Conversation>(
                0);

        Set<Long> topIdSet = ConversationTopManager
                .getTopConversationIds(1);
        // TextUtils.join turns a set {3, 8} into "3,8", which becomes the IN list. An empty set
        // gives null, so no thread filter is built.
        String topIds = topIdSet.isEmpty() ? null : TextUtils.join(",",
                topIdSet);

        HashMap<Long, ChatGroupInfo> entryHashMap = ChatGroupDao
                .getSavedGroupInfo();
        if (entryHashMap != null) {
            if (!TextUtils.isEmpty(topIds)) {
                queryGroupConversations(conversationTopList, topIds, true, 0,
                        entryHashMap);
            }

            // With topIds null this call has no thread filter and returns every group thread. With
            // topIds set it returns only the unpinned ones, so no thread appears twice.
            queryGroupConversations(conversationTopList, topIds, false, 0,
                    entryHashMap);
        }
        if (!conversationTopList.isEmpty()) {
            Collections.sort(conversationTopList, new ConversationComparator());
        }

        return conversationTopList;
    }

    /**
     * Assembles the main list in order: unpinned one-to-one threads, unpinned group chats, mass
     * chats, then owned custom groups, all sorted by ConversationTimeComparator. Pinned one-to-one
     * and group threads are then queried again, ordered by weight and inserted at the front. limit
     * must not be negative because it is also the list's initial capacity; 0 means no limit.
     * Example with limit 20: each of the three message queries may add up to 20 rows, custom
     * groups are not limited, and the merged list is cut to its first 20.
     */
    protected static List getConversationList(int limit) {
        long time = System.currentTimeMillis();

        Set<Long> topIdSet = null;
        String topIds = null;
        String groupTopIds = null;
        Cursor cursor = null;
        List<Conversation> conversationList = new ArrayList<Conversation>(limit);

        // single
        topIdSet = ConversationTopManager
                .getTopConversationIds(0);

        // 排除置顶
        if (topIdSet.isEmpty()) {
            topIds = null;
        } else {
            topIds = TextUtils.join(",", topIdSet);
        }

        // Skips rows with no or empty address, threads whose type is 1, and thread ids of 0 or
        // less.
        String where = "address is not null and address != ''"
                + " and thread_id not in (select _id from threads where type = 1) and thread_id > 0";
        if (!TextUtils.isEmpty(topIds)) {
            where += " and " + " thread_id not in (" + topIds + ")";
        }
        queryMessageConversations(conversationList, where, limit);

        // group
        topIdSet = ConversationTopManager
                .getTopConversationIds(1);
        if (topIdSet.isEmpty()) {
            groupTopIds = null;
        } else {
            groupTopIds = TextUtils.join(",", topIdSet);
        }

        // Uses all group info, unlike getTopConversations, which uses only saved info. A null map
        // skips this query and the pinned group query.
        HashMap<Long, ChatGroupInfo> entryHashMap = ChatGroupDao
                .getAllGroupInfo();

        if (entryHashMap != null) {
            queryGroupConversations(conversationList, groupTopIds, false, limit,
                    entryHashMap);
        }

        // mass
        try {
            StringBuilder sb = new StringBuilder(100);
            String[] whereArgs = null;

            sb.append("type<>? ").append(" AND ")
                    .append("chat_type=?");

            // Mass chats use the same statement shape as queryGroupConversations but with
            // chat_type 3 and no thread filter, so pinned ids are not separated out for them.
            whereArgs = new String[] { "200", "3" };
            sb.append(") GROUP BY thread_id").append(" ORDER BY _id")
                    .append(" DESC");
            if (limit > 0) {
                sb.append(" LIMIT ").append(limit);
            }
            sb.append("--");
            LogApi.d("IM_ConversationTable",
                    "where = " + sb.toString());

            String[] projection = { "_id", "thread_id", "address", "body",
                    "read", "type", "status", "count(*) as RowCount",
                    "sum(read = 0) as unreadSize", "date",
                    "global_id",
                    "chat_type",
                    "global_date",
                    "operate_code", " max(_id)" };

            cursor = MessageDbManager.resolver.query(
                    ChatGroupMessageDao.groupMessageUri, projection,
                    sb.toString(), whereArgs, null);

            // Only rows with chat_type 3 are turned into MassConversations.
            fillMassConversations(cursor, conversationList);
        } catch (Exception e) {
            logger.error("getMassCoversationList caught exception = "
                    + e.getMessage());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // custom
        try {
            // The moveToFirst check skips an empty cursor; fillCustomConversations repeats the
            // same check itself.
            cursor = ChatGroupDao.queryGroupsByOwner(MessageDbManager.resolver,
                    null);
            if ((cursor != null) && (cursor.moveToFirst()))
                fillCustomConversations(cursor, conversationList);
        } catch (Exception e) {

            logger.error("getChatGroupEntryGlobalGroupId", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!conversationList.isEmpty()) {
            // Sorted before the pinned rows are merged, so pinned rows are never mixed into this
            // time order.
            Collections.sort(conversationList, new ConversationTimeComparator());
        }
        // top
        logger.debug("getTopConversationList() topIds_single:" + topIds
                + ",topIds_group:" + groupTopIds);
        List<Conversation> conversationTopList = new ArrayList<Conversation>();
        // Pinned groups need both the ids and the group info; notin true selects exactly the
        // pinned thread ids.
        if ((!TextUtils.isEmpty(groupTopIds)) && (entryHashMap != null)) {
            queryGroupConversations(conversationTopList, groupTopIds, true, 0,
                    entryHashMap);
        }
        // Pinned one-to-one threads are queried with no limit and without the thread-type and
        // positive-id filters that the main query uses.
        if (!TextUtils.isEmpty(topIds)) {
            queryMessageConversations(conversationTopList,
                    "address is not null and address != '' and thread_id in"
                            + " (" + topIds + ")", 0);
        }
        if (!conversationTopList.isEmpty()) {
            // Pinned rows are ordered by ConversationTopManager weight, highest first, and then
            // inserted at index 0 so they lead the list.
            Collections.sort(conversationTopList, new ChatTypeThreadComparator());
        }

        // merge
        if (!conversationTopList.isEmpty())
            conversationList.addAll(0, conversationTopList);
        logger.debug("getMessageConversationList() limit:" + limit
                + ",useTime:" + (System.currentTimeMillis() - time));
        logger.debug("getMessageConversationList() conversationList size : "
                + conversationList.size());
        // The cut happens after merging, so pinned rows can push others out. Example: limit 10
        // with 3 pinned and 12 others returns the 3 pinned plus the first 7 others in sorted
        // order.
        if ((limit > 0) && (conversationList.size() > limit))
            return conversationList.subList(0, limit);
        else {
            return conversationList;
        }

    }

    /**
     * Queries the SMS provider through the given context for one row per thread, with the thread's
     * latest date first, and converts the rows with buildMessageConversations. Never returns null:
     * an empty cursor or a caught exception gives an empty list.
     */
    protected static List getMessageConversationList(Context context, int limit) {
        Cursor cursor = null;
        List<Conversation> array = null;
        logger.debug("getMessageConversationList Build.MODEL: " + Build.MODEL);
        // The LIMIT is appended to the sort order, so limit 5 gives "date DESC  LIMIT 5", while a
        // limit of 0 or less returns every thread.
        String sortOrder = "date DESC "
                + (((limit <= 0) ? "" : " LIMIT " + limit));
        try {
            String[] projection = new String[] { "_id", "address", "thread_id",
                    "service_center", "max(date) as date", "count(1) as count",
                    "body", "type", "status" };
            // The selection ends with ")) group by (thread_id ", which leaves a parenthesis open
            // for the text placed after it to close.
            cursor = context
                    .getContentResolver()
                    .query(SmsTable.Sms.CONTENT_URI,
                            projection,
                            "address is not null and address != ''"
                                    + " and thread_id not in (select _id from threads where type = 1))"
                                    + " group by (thread_id ", null, sortOrder);

            array = buildMessageConversations(context, cursor);

        } catch (Exception e) {
            logger.error("getMessageConversationList caught exception = " + e);
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (array == null) {
            array = new ArrayList();
        }
        return array;
    }

    /**
     * Turns each row into a MessageConversation. The type of the last message follows
     * service_center: null or "rcs.im" gives text, "rcs.file" a file, "rcs.image" an image,
     * "rcs.location" a location, and anything else text. Global ids and unread counts come from
     * separate MessageDbManager lookups for each row. Returns null, not an empty list, when the
     * cursor is null or empty.
     */
    private static List<Conversation> buildMessageConversations(
            Context context, Cursor cursor) {
        List<Conversation> conversationList = null;
        if ((cursor != null) && (cursor.moveToFirst())) {
            conversationList = new ArrayList<Conversation>(cursor.getCount());
            do {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                long threadId = cursor.getLong(cursor
                        .getColumnIndex("thread_id"));
                String address = cursor.getString(cursor
                        .getColumnIndex("address"));
                String serviceCenter = cursor.getString(cursor
                        .getColumnIndex("service_center"));
                int count = cursor.getInt(cursor.getColumnIndex("count"));
                int smsType = cursor.getInt(cursor
                        .getColumnIndex("type"));

                String body = cursor.getString(cursor
                        .getColumnIndex("body"));

                int status = cursor.getInt(cursor
                        .getColumnIndex("status"));
                Message lastMessage = null;

                MessageDbManager.getInstance();
                String globalMessageId = MessageDbManager.getGlobalMsgId(id);

                int unread = MessageDbManager.getUnreadMessagesCount(threadId);
                // On the listed HTC models, on "HTC Desire" with a non-RCS service centre, and on
                // "HTC S510b", the grouped body is replaced by the newest body read per thread.
                if (isSpecialHtcModel()) {
                    body = getLatestBodyByConversationId(context, threadId);
                } else if ("HTC Desire".equals(Build.MODEL)
                        && (!isRcsServiceCenter(serviceCenter))) {
                    body = getLatestBodyByConversationId(context, threadId);
                } else if ("HTC S510b".equals(Build.MODEL)) {
                    body = getLatestBodyByConversationId(context, threadId);

                }

                if ((serviceCenter == null)
                        || serviceCenter.equals("rcs.im")) {// IM
                    lastMessage = new TextMessage(id,
                            smsType != 1, new PeerInfo(
                                    address), globalMessageId, "",
                            serviceCenter == null ? 0 : 1, 1);
                    ((TextMessage) lastMessage).setContent(body);
                } else if (serviceCenter.equals("rcs.file")) {
                    lastMessage = new FileMessage(id,
                            smsType != 1, new PeerInfo(
                                    address), globalMessageId,
                            "", 4, 1);
                    ((FileMessage) lastMessage).setFileName(body);
                } else if (serviceCenter.equals("rcs.image")) {
                    lastMessage = new ImageMessage(id,
                            smsType != 1, new PeerInfo(
                                    address), globalMessageId,
                            "", body, 1);
                } else if (serviceCenter.equals("rcs.location")) {
                    lastMessage = new LocationMessage(id,
                            smsType != 1, new PeerInfo(
                                    address), globalMessageId,
                            "", 3, 1);
                    ((LocationMessage) lastMessage).setBody(body);
                } else {
                    lastMessage = new TextMessage(id,
                            smsType != 1, new PeerInfo(
                                    address), globalMessageId,
                            "", 1, 1);
                    ((TextMessage) lastMessage).setContent(body);
                }
                // Rows of type 3 get status 2 in place of their stored status.
                lastMessage
                        .setStatus((smsType == 3) ? 2 : status);
                lastMessage.setGlobalMsgTime(cursor);
                MessageConversation conversation = new MessageConversation(
                        address, lastMessage, count, unread, threadId);
                conversationList.add(conversation);
            } while (cursor.moveToNext());
        }
        return conversationList;
    }

    /**
     * Appends one MessageConversation per row, starting at the first row, using column indexes
     * looked up once by name. The cursor must carry the RowCount and unreadSize aliases built by
     * queryMessageConversations. The peer label is the PC URI when ChatManager has one for the
     * address; otherwise it is the address adjusted to a URI. The message kind comes from
     * mapMessageType(service_center), and the status from getMessageStatus(type, status).
     */
    private static void fillMessageConversations(Cursor cursor,
            List<Conversation> list) {
        if ((cursor != null) && (cursor.moveToFirst())) {
            LogApi.d("IM_ConversationTable",
                    "fillMessageConversation size:" + cursor.getCount() + ","
                            + "msgList:"
                            + list.size());

            int idIndex = cursor.getColumnIndex("_id");
            int conIndex = cursor.getColumnIndex("thread_id");
            int addressIndex = cursor.getColumnIndex("address");
            int bodyIndex = cursor.getColumnIndex("body");
            int readIndex = cursor.getColumnIndex("read");
            int typeIndex = cursor.getColumnIndex("type");
            int dateIndex = cursor.getColumnIndex("date");
            int serIndex = cursor.getColumnIndex("service_center");
            int statusIndex = cursor.getColumnIndex("status");

            int countIndex = cursor.getColumnIndex("RowCount");
            int unreadIndex = cursor.getColumnIndex("unreadSize");

            boolean isSpacialHtcModel = isSpecialHtcModel();
            do {
                long id = cursor.getLong(idIndex);
                long conversationId = cursor.getLong(conIndex);
                String counter = cursor.getString(addressIndex);
                String serviceCenter = cursor.getString(serIndex);
                int count = cursor.getInt(countIndex);
                int unread = cursor.getInt(unreadIndex);
                String body = cursor.getString(bodyIndex);
                int smsType = cursor.getInt(typeIndex);
                long sms_date = cursor.getLong(dateIndex);
                boolean incoming = smsType != 1;

                PeerInfo peerInfo = new PeerInfo(counter);
                String uri = ChatManager.getPcUri(counter);
                if (uri == null) {
                    peerInfo.setLabel(SysApi.PhoneUtils
                            .adjustNumberToUri(counter));
                } else {
                    peerInfo.setLabel(uri);
                }

                int chatType = MessageDbManager
                        .mapMessageType(serviceCenter);
                int status = cursor.getInt(statusIndex);
                status = MessageDbManager
                        .getMessageStatus(smsType, status);
                int read = cursor.getInt(readIndex);
                if (isSpacialHtcModel) {
                    if (!isRcsServiceCenter(serviceCenter)
                            && TextUtils.isEmpty(serviceCenter)) {

                    }
                } else if (("HTC Desire".equals(Build.MODEL))
                        && !isRcsServiceCenter(serviceCenter)
                        && !TextUtils.isEmpty(serviceCenter)) {

                }

                // The last message may be null, and the conversation is still added, with its
                // counts and time taken from the row.
                Message lastMessage = MessageDbManager
                        .createMessageByType(
                                1, id, incoming, peerInfo,
                                chatType, null, conversationId);
                if (lastMessage != null) {
                    lastMessage.setDateTime(sms_date);
                    lastMessage.setGlobalMsgTime(cursor);
                    lastMessage.setLocalDateTime(sms_date);
                    lastMessage.setBody(body);
                    lastMessage.setStatus(status);
                    lastMessage.setCustomType(serviceCenter);
                }

                MessageConversation conversation = new MessageConversation(
                        counter, lastMessage, count, unread,
                        conversationId);
                // In rows from queryMessageConversations, date is the alias for max(date), so the
                // conversation time is the thread's newest date.
                conversation.setTime(sms_date);
                list.add(conversation);

            } while (cursor.moveToNext());
        }

    }

    /**
     * Appends a GroupConversation for each grouped row whose thread has an entry in entryHashMap
     * and whose chat_type is 2; all other rows are skipped. Name, description, creator, status,
     * member count, icon and owner come from the map entry. Counts, time and the last message come
     * from the row.
     */
    private static void fillGroupConversations(Cursor cursor,
            List<Conversation> list,
            HashMap<Long, ChatGroupInfo> entryHashMap) {
        if ((cursor != null) && (cursor.moveToFirst())) {
            int idIndex = cursor.getColumnIndex("_id");
            int conIndex = cursor.getColumnIndex("thread_id");
            int addressIndex = cursor.getColumnIndex("address");
            int bodyIndex = cursor.getColumnIndex("body");
            int typeIndex = cursor.getColumnIndex("type");
            int dateIndex = cursor.getColumnIndex("date");
            int statusIndex = cursor.getColumnIndex("status");

            int countIndex = cursor.getColumnIndex("RowCount");
            int unreadIndex = cursor.getColumnIndex("unreadSize");
            // global id message id
            int globalIdIndex = cursor
                    .getColumnIndex("global_id");
            int globalDateIndex = cursor
                    .getColumnIndex("global_date");
            int operateCodeIndex = cursor
                    .getColumnIndex("operate_code");
            int chatTypeIndex = cursor
                    .getColumnIndex("chat_type");
            do {
                long conversationId = cursor.getLong(conIndex);
                if (!entryHashMap.containsKey(conversationId)) {
                    LogApi.d("IM_ConversationTable",
                            "fillGroupConversation() no groupInfo thread:"
                                    + conversationId);
                    // In a do-while loop, continue jumps to the loop condition, so moveToNext
                    // still runs and the same row is not read again.
                    continue;
                }
                ChatGroupInfo groupInfo = entryHashMap
                        .get(conversationId);
                long id = cursor.getLong(idIndex);
                String counter = cursor.getString(addressIndex);
                int count = cursor.getInt(countIndex);
                int unread = cursor.getInt(unreadIndex);
                // 组级别，global msg id
                String globalId = cursor.getString(globalIdIndex);
                String global_date = cursor.getString(globalDateIndex);

                String body = cursor.getString(bodyIndex);
                int smsType = cursor.getInt(typeIndex);
                long sms_date = cursor.getLong(dateIndex);
                int chatType = cursor.getInt(chatTypeIndex);
                // Index 0 holds the message kind and index 1 the incoming flag, where 1 means
                // incoming.
                int[] messageTypes = MessageDbManager
                        .getMessageTypeInfoArray(smsType);
                boolean incoming = messageTypes[1] == 1;
                int messageType = messageTypes[0];
                PeerInfo peerInfo = new PeerInfo(counter);
                int status = cursor.getInt(statusIndex);
                // Group rows derive their status with getMessageStatusFlag, which also takes the
                // incoming flag, unlike the getMessageStatus call for one-to-one threads.
                status = MessageDbManager.getMessageStatusFlag(
                        status, incoming, smsType);

                if (2 == chatType) {

                    Message lastMessage = MessageDbManager
                            .createMessageByType(
                                    2, id, incoming, peerInfo,
                                    messageType, globalId, conversationId);
                    if (lastMessage != null) {
                        lastMessage.setLocalDateTime(sms_date);
                        lastMessage.setDateTime(sms_date);
                        lastMessage.setGlobalMsgTime(global_date);
                        lastMessage.setBody(body);
                        lastMessage.setStatus(status);
                        int operateCode = cursor.getInt(operateCodeIndex);
                        // The read flag passed is true only when operate_code is 1.
                        MessageDbManager.setMessageRead(lastMessage,
                                operateCode == 1);
                    }
                    GroupConversation conversation = new GroupConversation(
                            groupInfo.getName(), groupInfo.getDescription(),
                            groupInfo.getCreator(), lastMessage, count,
                            unread, conversationId, groupInfo.getStatus(),
                            groupInfo.getCreateTime(),
                            groupInfo.getUpdateTime());
                    conversation.setMemberCount(groupInfo.getMemberCount());
                    conversation.setTime(sms_date);
                    // The owner address field receives the group icon URI, and the chair field
                    // receives the owner number.
                    conversation.setOwnerAddr(groupInfo.getIconUri());
                    conversation.setChairMan(groupInfo.getOwnerNumber());
                    conversation.setNumbers(counter);
                    list.add(conversation);
                }

            } while (cursor.moveToNext());
        }

    }

    /**
     * Appends a CustomConversation for each row, built from thread_id, name and owner_addr as its
     * image, with date as its time. No last message or counts are set.
     */
    private static void fillCustomConversations(Cursor cursor,
            List<Conversation> list) {
        if ((cursor != null) && (cursor.moveToFirst())) {
            int conIndex = cursor
                    .getColumnIndex("thread_id");

            int nameIndex = cursor.getColumnIndex("name");
            int imgIndex = cursor
                    .getColumnIndex("owner_addr");
            int dateIndex = cursor.getColumnIndex("date");
            do {
                long conversationId = cursor.getLong(conIndex);
                String name = cursor.getString(nameIndex);
                String img = cursor.getString(imgIndex);
                long date = cursor.getLong(dateIndex);

                CustomConversation conversation = new CustomConversation(img,
                        name, conversationId);

                conversation.setTime(date);
                list.add(conversation);

            } while (cursor.moveToNext());
        }

    }

    /**
     * Handles columns the same way as fillGroupConversations but without group info. Rows with
     * chat_type 3 become MassConversations, and their member numbers are loaded per thread from
     * ChatGroupMessageDao, so each row costs one extra query.
     */
    private static void fillMassConversations(Cursor cursor,
            List<Conversation> list) {

        if ((cursor != null) && (cursor.moveToFirst())) {
            int conIndex = cursor.getColumnIndex("thread_id");
            int idIndex = cursor.getColumnIndex("_id");
            int addressIndex = cursor.getColumnIndex("address");
            int bodyIndex = cursor.getColumnIndex("body");
            int typeIndex = cursor.getColumnIndex("type");
            int dateIndex = cursor.getColumnIndex("date");
            int statusIndex = cursor.getColumnIndex("status");

            // global id message id
            int globalIdIndex = cursor
                    .getColumnIndex("global_id");
            int globalDateIndex = cursor
                    .getColumnIndex("global_date");
            int operateCodeIndex = cursor
                    .getColumnIndex("operate_code");
            int chatTypeIndex = cursor
                    .getColumnIndex("chat_type");
            do {
                long conversationId = cursor.getLong(conIndex);
                long id = cursor.getLong(idIndex);
                String counter = cursor.getString(addressIndex);
                // 组级别，global msg id
                String globalId = cursor.getString(globalIdIndex);
                String global_date = cursor.getString(globalDateIndex);

                String body = cursor.getString(bodyIndex);
                int smsType = cursor.getInt(typeIndex);
                long sms_date = cursor.getLong(dateIndex);
                int chatType = cursor.getInt(chatTypeIndex);
                int[] messageTypes = MessageDbManager
                        .getMessageTypeInfoArray(smsType);
                boolean incoming = messageTypes[1] == 1;
                int messageType = messageTypes[0];
                PeerInfo peerInfo = new PeerInfo(counter);
                int status = cursor.getInt(statusIndex);
                status = MessageDbManager.getMessageStatusFlag(
                        status, incoming, smsType);

                if (3 == chatType) {
                    // Here the row's own chat_type, which is 3, is passed as the first argument,
                    // where the group path passes a fixed 2.
                    Message lastMessage = MessageDbManager
                            .createMessageByType(chatType, id,
                                    incoming, peerInfo, messageType, globalId,
                                    conversationId);
                    if (lastMessage != null) {
                        lastMessage.setLocalDateTime(sms_date);
                        lastMessage.setDateTime(sms_date);
                        lastMessage.setGlobalMsgTime(global_date);
                        lastMessage.setBody(body);
                        lastMessage.setStatus(status);
                        int operateCode = cursor.getInt(operateCodeIndex);
                        MessageDbManager.setMessageRead(lastMessage,
                                operateCode == 1);
                    }

                    List massNumber = ChatGroupMessageDao
                            .getGroupMemberNumbers(conversationId);
                    MassConversation conversation = new MassConversation(
                            massNumber, lastMessage, conversationId);
                    conversation.setTime(sms_date);
                    list.add(conversation);
                }
            } while (cursor.moveToNext());
        }

    }

    /*
     * create group conversation with its last message
     */
    protected static GroupConversation createGroupConversation(
            long conversationId, Message lastMessage) {
        Cursor cursor = null;
        Cursor countCursor = null;
        GroupConversation rc = null;
        try {
            // Returns null before any query runs when the thread has no group entry.
            ChatGroupInfo chatGroupEntry = ChatGroupDao.getEntryByThreadId(conversationId);
            if (chatGroupEntry == null) {
                logger.error("getGroupConversation chatGroupEntry is null");
                return null;
            }
            int inboxMsgCount = 0;
            int unreadCount = 0;
            // A single aggregate row gives the thread's message total and its unread total, where
            // unread means read = 0.
            cursor = MessageDbManager.resolver.query(
                    ChatGroupMessageDao.groupMessageUri,
                    new String[] { "count(*) as RowCount",
                            "sum(read=0) as unreadSize", },
                    "thread_id=" + conversationId,
                    null, null);
            if (cursor.moveToFirst()) {
                inboxMsgCount = cursor.getInt(cursor
                        .getColumnIndex("RowCount"));

                unreadCount = cursor.getInt(cursor
                        .getColumnIndex("unreadSize"));

            }
            String where = "thread_id=" + conversationId;
            countCursor = MessageDbManager.resolver.query(
                    ChatMemberTable.chatMemberUri, new String[] {
                            "count(*) as RowCount" }, where, null, null);

            int memberCount = 0;
            if (countCursor.moveToFirst()) {
                // The member count adds one to the member-table rows of the thread, so 4 rows give
                // 5. It stays 0 when the count query returns no row.
                memberCount = countCursor.getInt(countCursor
                        .getColumnIndex("RowCount")) + 1;
            }

            rc = new GroupConversation(chatGroupEntry.getName(),
                    chatGroupEntry.getDescription(), chatGroupEntry.getCreator(),
                    lastMessage, inboxMsgCount, unreadCount, conversationId,
                    chatGroupEntry.getStatus(), chatGroupEntry.getCreateTime(),
                    chatGroupEntry.getUpdateTime());
            rc.setMemberCount(memberCount);
            // Without a last message, the conversation gets no numbers and no time.
            if (lastMessage != null) {
                rc.setNumbers(lastMessage.getPeer().getAddress());
                rc.setTime(lastMessage.getDateTime());
            }
            rc.setOwnerAddr(chatGroupEntry.getIconUri());
            rc.setChairMan(chatGroupEntry.getOwnerNumber());
        } catch (Exception e) {
            logger.error("getGroupConversation", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (countCursor != null) {
                countCursor.close();
            }
        }

        return rc;
    }

}
