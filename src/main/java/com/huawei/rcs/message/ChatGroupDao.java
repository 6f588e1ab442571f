/*
 * Reads and writes group chat rows through the message content provider under the chatgroup path
 * of MessageProvider.contentUri. Writers build ContentValues and address rows either by thread, as
 * thread/<id>, or by a bare id appended to the base Uri. The query methods return a raw cursor
 * over the fixed column list, and the caller must close it. The getters turn rows into
 * ChatGroupInfo objects, close their cursor in finally, and log exceptions instead of rethrowing
 * them. The two list getters join member counts from rcs_group_members and key their results by
 * row id.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.logger.Logger;

import java.util.HashMap;

public class ChatGroupDao {
	private static Logger logger = Logger.getLogger(ChatGroupDao.class.getName());

	/**
	 * Base of every Uri used here; the update and delete methods append either thread/<threadId>
	 * or a bare id to it.
	 */
	public static final Uri CONTENT_URI = Uri.withAppendedPath(MessageProvider.contentUri, "chatgroup");
	/**
	 * Column list passed by each method that returns a cursor; the getters look columns up by
	 * name, so reordering this array does not change what they read.
	 */
	private static String[] PROJECTION = { "_id", "thread_id", "sc_group_id", "global_group_id", "chat_uri", "date",
			"name", "subject", "type", "status", "owner_addr", "chair_man", "chat_type", "is_saved_to_contact",
			"is_disp_in_chat_list", "conversation_id", "contribution_id", "reply_to_contribution_id", "reply_to" };

	// Quotes a value as an SQL string literal for use in a selection.
	private static String quote(String value) {
		// String.valueOf turns a null value into the text "null", so a null argument becomes the
		// quoted literal 'null', not SQL NULL; O'Brien becomes 'O''Brien'.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * Sets status on whatever rows the provider matches for thread/<threadId>, with no extra
	 * selection, and returns the provider's count of updated rows.
	 */
	public static int updateStatusByThreadId(ContentResolver resolver, long threadId, int status) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(1);
		values.put("status", Integer.valueOf(status));
		return resolver.update(uri, values, null, null);
	}

	/**
	 * The id is appended bare, without the thread/ segment, so this reaches a different provider
	 * path from the thread-based writers.
	 */
	public static int updateThreadIdByGroupId(ContentResolver resolver, long id, long threadId) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "" + id);
		ContentValues values = new ContentValues(1);
		values.put("thread_id", Long.valueOf(threadId));
		return resolver.update(uri, values, null, null);
	}

	public static int updateContributionIdByThreadId(ContentResolver resolver, long threadId, String contributionId) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(1);
		values.put("contribution_id", contributionId);
		return resolver.update(uri, values, null, null);
	}

	/**
	 * Both columns go in one ContentValues, so they are written by a single update call.
	 */
	public static int updateGroupIdAndChatUriByThreadId(ContentResolver resolver, long threadId, String groupId,
			String chatUri) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(2);
		values.put("global_group_id", groupId);
		values.put("chat_uri", chatUri);
		return resolver.update(uri, values, null, null);
	}

	public static Cursor queryByThreadId(ContentResolver resolver, long threadId) {
		// Built from a long, so the quoted text holds only digits and perhaps a minus sign and
		// needs no escaping.
		String where = "thread_id='" + threadId + "'";
		return resolver.query(CONTENT_URI, PROJECTION, where, null, null);
	}

	public static Cursor queryByName(ContentResolver resolver, String name) {
		// The name goes through quote, so quotes inside it are escaped and a null name matches the
		// stored text 'null'.
		String where = "name=" + quote(name);
		return resolver.query(CONTENT_URI, PROJECTION, where, null, null);
	}

	public static Cursor queryByGroupIdAndOwner(ContentResolver resolver, String groupId, String ownerAddr) {
		// Both values are escaped separately, and both must match for a row to be returned.
		String where = "global_group_id=" + quote(groupId) + " AND owner_addr=" + quote(ownerAddr);
		return resolver.query(CONTENT_URI, PROJECTION, where, null, null);
	}

	/**
	 * Creates a minimal row with chat_type 4, the value queryGroupsByOwner selects on. It starts
	 * with is_disp_in_chat_list 1 and is_saved_to_contact 0, so it shows in getAllGroupInfo for
	 * its owner but not in getSavedGroupInfo. The provider's Uri for the new row is returned.
	 */
	public static Uri insertSimpleGroupChat(ContentResolver resolver, String ownerAddr, long threadId, long date,
			String name, int type, int status) {
		ContentValues values = new ContentValues(7);
		values.put("thread_id", Long.valueOf(threadId));
		values.put("date", Long.valueOf(date));
		values.put("name", name);
		values.put("owner_addr", ownerAddr);
		values.put("is_saved_to_contact", Integer.valueOf(0));
		values.put("is_disp_in_chat_list", Integer.valueOf(1));
		values.put("chat_type", Integer.valueOf(4));
		return resolver.insert(CONTENT_URI, values);
	}

	/**
	 * Stores a full row with chat_type 2; is_saved_to_contact and is_disp_in_chat_list are written
	 * as the fixed values 0 and 1.
	 */
	public static Uri insertGroupChat(ContentResolver resolver, String ownerAddr, long threadId, long id, String groupId,
			String chatUri, long date, String name, String subject, int type, int status, int isSavedToContact,
			int isDispInChatList, String conversationId, String contributionId, String replyToContributionId) {
		ContentValues values = new ContentValues(10);
		values.put("thread_id", Long.valueOf(threadId));
		values.put("sc_group_id", Long.valueOf(id));
		values.put("global_group_id", groupId);
		values.put("chat_uri", chatUri);
		values.put("date", Long.valueOf(date));
		values.put("name", name);
		values.put("owner_addr", ownerAddr);
		values.put("subject", subject);
		values.put("type", Integer.valueOf(type));
		values.put("status", Integer.valueOf(status));
		values.put("is_saved_to_contact", Integer.valueOf(0));
		values.put("is_disp_in_chat_list", Integer.valueOf(1));
		values.put("chat_type", Integer.valueOf(2));
		values.put("conversation_id", conversationId);
		values.put("contribution_id", contributionId);
		values.put("reply_to_contribution_id", replyToContributionId);
		return resolver.insert(CONTENT_URI, values);
	}

	/**
	 * Reads the first row for the thread into a ChatGroupInfo, using the shared
	 * MessageDbManager.resolver. It returns null for ids of zero or below, when no row matches, or
	 * when the query itself fails.
	 */
	public static ChatGroupInfo getEntryByThreadId(long thread_id) {
		ContentResolver resolver = MessageDbManager.resolver;
		ChatGroupInfo groupChatEntry = null;
		if (thread_id <= 0L) {
			return null;
		}

		Cursor cursor = null;
		try {
			cursor = queryByThreadId(resolver, thread_id);
			if (cursor.moveToFirst()) {
				int idColumnIndex = cursor.getColumnIndex("_id");
				int threadIdColumnIndex = cursor.getColumnIndex("thread_id");
				int groupIdColumnIndex = cursor.getColumnIndex("sc_group_id");
				int nameColumnIndex = cursor.getColumnIndex("name");
				int ownerAddrColumnIndex = cursor.getColumnIndex("owner_addr");
				int chairManColumnIndex = cursor.getColumnIndex("chair_man");
				int globalChatIdColumnIndex = cursor.getColumnIndex("global_group_id");
				int chatUriColumnIndex = cursor.getColumnIndex("chat_uri");
				int subColumnIndex = cursor.getColumnIndex("subject");
				int typeColumnIndex = cursor.getColumnIndex("type");
				int statusColumnIndex = cursor.getColumnIndex("status");
				int isSavedToContactColumnIndex = cursor.getColumnIndex("is_saved_to_contact");
				int isDispInChatListColumnIndex = cursor.getColumnIndex("is_disp_in_chat_list");
				cursor.getColumnIndex("contribution_id");
				cursor.getColumnIndex("reply_to_contribution_id");

				groupChatEntry = new ChatGroupInfo();

				// Columns feed setters by position in this list, not by matching names: owner_addr
				// fills the icon uri, chair_man the owner number, global_group_id the creator,
				// chat_uri the owner, subject the description, and the saved and display flags the
				// create and update times.
				groupChatEntry.setRecordId(cursor.getLong(idColumnIndex));
				groupChatEntry.setThreadId(cursor.getLong(threadIdColumnIndex));
				groupChatEntry.setScGroupId(cursor.getLong(groupIdColumnIndex));

				groupChatEntry.setName(cursor.getString(nameColumnIndex));
				groupChatEntry.setIconUri(cursor.getString(ownerAddrColumnIndex));
				groupChatEntry.setOwnerNumber(cursor.getString(chairManColumnIndex));
				groupChatEntry.setCreator(cursor.getString(globalChatIdColumnIndex));
				groupChatEntry.setOwner(cursor.getString(chatUriColumnIndex));
				groupChatEntry.setDescription(cursor.getString(subColumnIndex));
				groupChatEntry.setType(cursor.getInt(typeColumnIndex));
				groupChatEntry.setStatus(cursor.getInt(statusColumnIndex));
				groupChatEntry.setCreateTime(cursor.getInt(isSavedToContactColumnIndex));
				groupChatEntry.setUpdateTime(cursor.getInt(isDispInChatListColumnIndex));
			}
		} catch (Exception e) {
			// A null cursor from the provider also lands here, as an exception from moveToFirst.
			// If a setter throws after construction, the partly filled entry is returned.
			logger.error("getGroupChatEntryByThreadId caught exception = " + e);
		} finally {
			// Runs on every path, so the cursor is closed whether the read succeeded, matched
			// nothing or threw.
			if (cursor != null) {
				cursor.close();
			}
		}
		return groupChatEntry;
	}

	/**
	 * Returns the name of the first row for the thread, using the caller's context resolver, or
	 * null when no row matches or anything throws. Unlike getEntryByThreadId, it does not reject
	 * ids of zero or below. getColumnIndexOrThrow turns a missing column into an exception that
	 * the catch logs.
	 */
	public static String getNameByThreadId(Context context, long thread_id) {
		String chatGroupName = null;
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = null;
		try {
			cursor = queryByThreadId(resolver, thread_id);

			if (cursor.moveToFirst()) {
				int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
				chatGroupName = cursor.getString(nameColumnIndex);
			}
			return chatGroupName;
		} catch (Exception e) {
			logger.error("getChatGroupNameByThreadId caught exception = " + e);
			return chatGroupName;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Maps row id to ChatGroupInfo for this owner's groups shown in the chat list, with member
	 * counts joined in. It returns null when no row matches. If an exception occurs partway, it
	 * returns the entries read so far.
	 */
	protected static HashMap getAllGroupInfo() {
		HashMap groupHashMap = null;
		// Only rows whose owner_addr equals this address are selected.
		String me = MessageDbManager.getInstance().getMyAddress();
		// The query text is passed as the only projection entry; the trailing "--" comments out what follows it.
		StringBuilder sql = new StringBuilder(50);
		// The assembled text reads: *,member_Count FROM rcs_groups LEFT JOIN ( SELECT thread_id as
		// ctid,count(*) as member_Count FROM rcs_group_members GROUP BY thread_id) ON thread_id =
		// ctid  where is_disp_in_chat_list = 1 AND owner_addr = '<me>' --. The left join keeps
		// groups that have no member rows.
		sql.append(new StringBuilder().append("*,member_Count").append(" FROM rcs_groups").append(" LEFT JOIN ( SELECT ").append("thread_id").append(" as ctid,count(*) as member_Count").append(" FROM rcs_group_members GROUP BY ").append("thread_id").append(") ").append("ON ").append("thread_id").append(" = ctid ").append(" where ").append("is_disp_in_chat_list").append(" = 1 AND owner_addr = '" + me + "'").append(" --").toString());

		Cursor cs = null;
		try {
			// This resolver comes from MessagingApi's context, not from MessageDbManager.resolver
			// as in getEntryByThreadId.
			cs = MessagingApi
					.getContext()
					.getContentResolver()
					.query(CONTENT_URI, new String[] { sql.toString() },
							null, null, null);
			// A null cursor or an empty result leaves the map null rather than empty.
			if (cs != null &&  cs.moveToFirst()) {
				groupHashMap = new HashMap();

				int id_index = cs.getColumnIndex("_id");
				int thread_id_index = cs.getColumnIndex("thread_id");
				int group_id_index = cs.getColumnIndex("sc_group_id");
				int nm_index = cs.getColumnIndex("name");
				int own_index = cs.getColumnIndex("owner_addr");
				int chairman_index = cs.getColumnIndex("chair_man");
				int gid_index = cs.getColumnIndex("global_group_id");
				int uri_index = cs.getColumnIndex("chat_uri");
				int sub_index = cs.getColumnIndex("subject");
				int tp_index = cs.getColumnIndex("type");
				int sts_index = cs.getColumnIndex("status");
				// Reads the alias produced by the joined subquery, not a column of rcs_groups.
				int memberCount_index = cs.getColumnIndex("member_Count");
				int isSavedToContact_index = cs.getColumnIndex("is_saved_to_contact");

				int isDispInChatList_index = cs.getColumnIndex("is_disp_in_chat_list");

				int contributionId_index = cs.getColumnIndex("contribution_id");
				int replyToContributionId_index = cs.getColumnIndex("reply_to_contribution_id");
				// do-while because moveToFirst has already placed the cursor on the first row; a
				// plain while loop would skip it.
				do {
					ChatGroupInfo pr = new ChatGroupInfo();
					pr.setRecordId(cs.getLong(id_index));
					pr.setThreadId(cs.getLong(thread_id_index));
					pr.setScGroupId(cs.getLong(group_id_index));
					pr.setName(cs.getString(nm_index));
					pr.setIconUri(cs.getString(own_index));
					pr.setOwnerNumber(cs.getString(chairman_index));
					pr.setCreator(cs.getString(gid_index));
					pr.setOwner(cs.getString(uri_index));
					pr.setDescription(cs.getString(sub_index));
					pr.setType(cs.getInt(tp_index));
					pr.setStatus(cs.getInt(sts_index));
					pr.setCreateTime(cs.getInt(isSavedToContact_index));
					pr.setUpdateTime(cs.getInt(isDispInChatList_index));

					// The contribution_id column is stored as the entry's notice.
					pr.setNotice(cs.getString(contributionId_index));
					cs.getString(replyToContributionId_index);
					// Adds one to the joined count: a group with 2 rows in rcs_group_members gets
					// a member count of 3.
					pr.setMemberCount(cs.getInt(memberCount_index) + 1);
					// Keyed by record id; if a later row carries the same id, it replaces the
					// earlier entry.
					groupHashMap.put(pr.getRecordId(), pr);
				} while (cs.moveToNext());
			}
			return groupHashMap;
		} catch (Exception e) {
			logger.error("getAllGroupInfo() caught exception = " + e);
			// An exception partway through returns the entries put into the map so far, or null if
			// the map was never created.
			return groupHashMap;
		} finally {
			if (cs != null)
				cs.close();
		}
	}

	/**
	 * Removes the rows the provider matches for thread/<threadId> and returns how many it deleted.
	 */
	public static int deleteByThreadId(ContentResolver resolver, long threadId) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		return resolver.delete(uri, null, null);
	}

	/**
	 * Setting 1 makes the thread's rows eligible for getSavedGroupInfo for their owner.
	 */
	public static int updateSavedToContactByThreadId(ContentResolver resolver, long threadId, int isSavedToContact) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(1);
		values.put("is_saved_to_contact", Integer.valueOf(isSavedToContact));
		return resolver.update(uri, values, null, null);
	}

	public static int updateScGroupIdByThreadId(ContentResolver resolver, long threadId, long id) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(1);
		values.put("sc_group_id", Long.valueOf(id));
		return resolver.update(uri, values, null, null);
	}

	public static int updateConversationIdByThreadId(ContentResolver resolver, long threadId, String conversationId) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(1);
		values.put("conversation_id", conversationId);
		return resolver.update(uri, values, null, null);
	}

	/**
	 * The threadId is appended bare, the same path form updateThreadIdByGroupId uses, not
	 * thread/<id>. Besides date, name and owner, it resets is_saved_to_contact to 0 and
	 * is_disp_in_chat_list to 1. The row then leaves getSavedGroupInfo and shows in
	 * getAllGroupInfo for that owner.
	 */
	public static int updateGroupInfoByThreadId(ContentResolver resolver, String ownerAddr, long threadId, long date,
			String name, int type, int status) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "" + threadId);
		ContentValues values = new ContentValues(6);
		values.put("date", Long.valueOf(date));
		values.put("name", name);
		values.put("owner_addr", ownerAddr);
		values.put("is_saved_to_contact", Integer.valueOf(0));
		values.put("is_disp_in_chat_list", Integer.valueOf(1));
		return resolver.update(uri, values, null, null);
	}

	public static Cursor queryByChatUri(ContentResolver resolver, String chatUri) {
		String where = "chat_uri=" + quote(chatUri);
		return resolver.query(CONTENT_URI, PROJECTION, where, null, null);
	}

	public static Cursor queryByConversationAndOwner(ContentResolver resolver, String conversationId, String ownerAddr) {
		String where = "conversation_id=" + quote(conversationId) + " AND owner_addr=" + quote(ownerAddr);
		return resolver.query(CONTENT_URI, PROJECTION, where, null, null);
	}

	/**
	 * Creates a chat_type 3 row with fixed values: sc_group_id 0, null global_group_id and
	 * chat_uri, type 2, status 0, not saved to contacts and shown in the chat list. Only the
	 * thread, date, name, owner, subject and the three id strings come from the caller.
	 */
	public static Uri insertConversationGroup(ContentResolver resolver, String ownerAddr, long threadId, long id,
			String groupId, String chatUri, long date, String name, String subject, int type, int status,
			int isSavedToContact, int isDispInChatList, String conversationId, String contributionId,
			String replyToContributionId) {
		ContentValues values = new ContentValues(10);
		values.put("thread_id", Long.valueOf(threadId));
		values.put("sc_group_id", Long.valueOf(0L));
		values.put("global_group_id", (String) null);
		values.put("chat_uri", (String) null);
		values.put("date", Long.valueOf(date));
		values.put("name", name);
		values.put("owner_addr", ownerAddr);
		values.put("subject", subject);
		values.put("type", Integer.valueOf(2));
		values.put("status", Integer.valueOf(0));
		values.put("is_saved_to_contact", Integer.valueOf(0));
		values.put("is_disp_in_chat_list", Integer.valueOf(1));
		values.put("chat_type", Integer.valueOf(3));
		values.put("conversation_id", conversationId);
		values.put("contribution_id", contributionId);
		values.put("reply_to_contribution_id", replyToContributionId);
		return resolver.insert(CONTENT_URI, values);
	}

	/**
	 * Works like getAllGroupInfo but selects this owner's rows saved to contacts, and chair_man
	 * is not read. It returns null when no row matches.
	 */
	protected static HashMap getSavedGroupInfo() {
		HashMap groupHashMap = null;
		String me = MessageDbManager.getInstance().getMyAddress();
		// The query text is passed as the only projection entry; the trailing "--" comments out what follows it.
		StringBuilder sql = new StringBuilder(50);
		// Same joined query as getAllGroupInfo, except that the where clause tests
		// is_saved_to_contact = 1 instead of the display flag.
		sql.append(new StringBuilder().append("*,member_Count").append(" FROM rcs_groups").append(" LEFT JOIN ( SELECT ").append("thread_id").append(" as ctid,count(*) as member_Count").append(" FROM rcs_group_members GROUP BY ").append("thread_id").append(") ").append("ON ").append("thread_id").append(" = ctid ").append(" where ").append("is_saved_to_contact").append(" = 1 AND owner_addr = '" + me + "'").append(" --").toString());

		Cursor cs = null;
		try {
			cs = MessagingApi
					.getContext()
					.getContentResolver()
					.query(CONTENT_URI, new String[] { sql.toString() },
							null, null, null);
			if (cs != null &&  cs.moveToFirst()) {
				groupHashMap = new HashMap();

				int idIndex = cs.getColumnIndex("_id");
				int threadIdIndex = cs.getColumnIndex("thread_id");
				int groupIdIndex = cs.getColumnIndex("sc_group_id");
				int nameIndex = cs.getColumnIndex("name");
				int ownerAddrIndex = cs.getColumnIndex("owner_addr");

				int globalGroupIdIndex = cs.getColumnIndex("global_group_id");
				int chatUriIndex = cs.getColumnIndex("chat_uri");
				int subjectIndex = cs.getColumnIndex("subject");
				int typeIndex = cs.getColumnIndex("type");
				int statusIndex = cs.getColumnIndex("status");
				int memberCountIndex = cs.getColumnIndex("member_Count");
				int isSavedToContactIndex = cs.getColumnIndex("is_saved_to_contact");
				int isDispInChatListIndex = cs.getColumnIndex("is_disp_in_chat_list");

				int contributionIdIndex = cs.getColumnIndex("contribution_id");
				int replyToContributionIdIndex = cs.getColumnIndex("reply_to_contribution_id");
				// do-while because moveToFirst has already positioned the cursor on the first row.
				do {
					ChatGroupInfo pr = new ChatGroupInfo();
					pr.setRecordId(cs.getLong(idIndex));
					pr.setThreadId(cs.getLong(threadIdIndex));
					pr.setScGroupId(cs.getLong(groupIdIndex));
					pr.setName(cs.getString(nameIndex));
					pr.setIconUri(cs.getString(ownerAddrIndex));

					pr.setCreator(cs.getString(globalGroupIdIndex));
					pr.setOwner(cs.getString(chatUriIndex));
					pr.setDescription(cs.getString(subjectIndex));
					pr.setType(cs.getInt(typeIndex));
					pr.setStatus(cs.getInt(statusIndex));
					pr.setCreateTime(cs.getInt(isSavedToContactIndex));
					pr.setUpdateTime(cs.getInt(isDispInChatListIndex));

					pr.setNotice(cs.getString(contributionIdIndex));
					cs.getString(replyToContributionIdIndex);
					// Same rule as getAllGroupInfo: the joined member_Count plus one, so 2 member
					// rows give 3.
					pr.setMemberCount(cs.getInt(memberCountIndex) + 1);
					groupHashMap.put(pr.getRecordId(), pr);
				} while (cs.moveToNext());
			}
		} catch (Exception e) {
			logger.error("getAllGroupInfo() caught exception = " + e);
			// On an exception, the partly filled map, or null, is returned after the finally
			// closes the cursor.
			return groupHashMap;
		} finally {
			if (cs != null)
				cs.close();
		}
		return groupHashMap;
	}

	/**
	 * Writes the display flag for the thread's rows, and getAllGroupInfo selects on this flag
	 * being 1.
	 */
	public static int updateDispInChatListByThreadId(ContentResolver resolver, long threadId, int isDispInChatList) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(1);
		values.put("is_disp_in_chat_list", Integer.valueOf(isDispInChatList));
		return resolver.update(uri, values, null, null);
	}

	public static int updateReplyToContributionIdByThreadId(ContentResolver resolver, long threadId,
			String replyToContributionId) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(1);
		values.put("reply_to_contribution_id", replyToContributionId);
		return resolver.update(uri, values, null, null);
	}

	public static Cursor queryGroupsByOwner(ContentResolver resolver, String ownerAddr) {
		String where;
		// With a null owner, every row with chat_type 4 is returned, whatever its owner; otherwise
		// the owner address is escaped through quote.
		if (ownerAddr == null)
			where = "chat_type='4'";
		else {
			where = "chat_type='4' AND owner_addr=" + quote(ownerAddr);
		}
		return resolver.query(CONTENT_URI, PROJECTION, where, null, null);
	}

	public static int updateChatUriByThreadId(ContentResolver resolver, long threadId, String chatUri) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(1);
		values.put("chat_uri", chatUri);
		return resolver.update(uri, values, null, null);
	}

	/**
	 * getEntryByThreadId and getAllGroupInfo read chair_man back into ChatGroupInfo's owner
	 * number.
	 */
	public static int updateChairManByThreadId(ContentResolver resolver, long threadId, String chair) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(1);
		values.put("chair_man", chair);
		return resolver.update(uri, values, null, null);
	}

	public static int updateSubjectByThreadId(ContentResolver resolver, long threadId, String subject) {
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(1);
		values.put("subject", subject);
		return resolver.update(uri, values, null, null);
	}

	/**
	 * Names the thread's group row after the group and records its ids and chairman.
	 */
	public static int updateSimpleGroupChat(ContentResolver resolver, String name, long scGroupId, long threadId,
			String chairMan, int type, int status) {
		// Unlike updateGroupInfoByThreadId, this uses the thread/<id> path and also writes type
		// and status.
		Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
		ContentValues values = new ContentValues(5);
		values.put("name", name);
		values.put("sc_group_id", Long.valueOf(scGroupId));
		values.put("chair_man", chairMan);
		values.put("type", Integer.valueOf(type));
		values.put("status", Integer.valueOf(status));
		return resolver.update(uri, values, null, null);
	}
}
