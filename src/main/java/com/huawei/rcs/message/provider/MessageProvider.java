/*
 * Serves a content provider over six SQLite tables (msg_ext, rcs_groups, rcs_group_members,
 * rcs_group_message, file_share and single_chat_conversation), resolving each URI through a static
 * UriMatcher that setAuthority rebuilds. When SmsTable reports SMS enabled, query, insert, update
 * and delete first offer the call to a PhoneRecord handler and fall through to their own table
 * switch only when it signals no match: null from insert and query, IllegalArgumentException from
 * delete, UnsupportedOperationException from update. Keyed URIs narrow the statement with a column
 * taken from the path, such as _id, msg_id, global_id, sc_group_id or thread_id. Writes then
 * notify observers of the changed URI, this provider's root and JoynMessageProvider's root, while
 * queries register their cursor on the request URI.
 */
package com.huawei.rcs.message.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.SingleChatTable;
import com.huawei.rcs.message.MessageExtTable;
import com.huawei.rcs.message.SmsTable;
import com.huawei.rcs.message.ChatMemberTable;
import com.huawei.rcs.message.FileTransferDatabase;
import com.huawei.rcs.message.ChatGroupDao;
import com.huawei.rcs.message.ChatGroupMessageDao;

public class MessageProvider extends ContentProvider {
    /**
     * Created in onCreate through DbHelperFactory and handed to smsHandler as well, so the SMS
     * side and the tables here share one helper; each CRUD method asks it for a database on every
     * call.
     */
    private SQLiteOpenHelper dbHelper;

    /**
     * Built in the constructor only when SmsTable reports SMS enabled and left null otherwise;
     * every use below sits behind the same isSmsDisabled check.
     */
    private PhoneRecord smsHandler;

    /**
     * Starts empty, so the static block registers every pattern under an empty authority until
     * setAuthority is called again with a real one.
     */
    static String authority = "";

    /**
     * Rebuilt by setAuthority from the current authority; notifyChanges signals this root after
     * every write, besides the specific URI.
     */
    public static Uri contentUri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + MessageProvider.authority);

    /**
     * Match codes returned by uriMatcher: 1 to 5 address msg_ext, 11 to 14 rcs_groups, 15 to 17
     * rcs_group_members, 18 and 19 rcs_group_message, 21 to 24 file_share and 25 to 27
     * single_chat_conversation. They only need to be distinct, since every switch compares them by
     * name.
     */
    private static final int MSG_EXT = 1;
    private static final int MSG_EXT_ID = 2;
    private static final int MSG_EXT_MSG_ID = 3;
    private static final int MSG_EXT_GLOBAL_ID = 4;
    private static final int MSG_EXT_THREAD_ID = 5;
    private static final int RCS_GROUPS = 11;
    private static final int RCS_GROUPS_ID = 12;
    private static final int RCS_GROUPS_GROUP_ID = 13;
    private static final int RCS_GROUPS_THREAD_ID = 14;
    private static final int RCS_GROUP_MEMBERS = 15;
    private static final int RCS_GROUP_MEMBERS_ID = 16;
    private static final int RCS_GROUP_MEMBERS_THREAD_ID = 17;
    private static final int RCS_GROUP_MESSAGE = 18;
    private static final int RCS_GROUP_MESSAGE_THREAD_ID = 19;
    private static final int FILE_SHARE = 21;
    private static final int FILE_SHARE_ID = 22;
    private static final int FILE_SHARE_MSG_ID = 23;
    private static final int FILE_SHARE_THREAD_ID = 24;
    private static final int SINGLE_CHAT = 25;
    private static final int SINGLE_CHAT_ID = 26;
    private static final int SINGLE_CHAT_THREAD_ID = 27;
    /**
     * Has no initializer; the static block fills it through setAuthority, and each later
     * setAuthority call replaces it with a fresh matcher, so patterns of the previous authority
     * stop matching.
     */
    private static UriMatcher uriMatcher;

    static {
        // Static initializers run in order, so authority and contentUri already hold their empty
        // values when this builds the first matcher.
        setAuthority(authority);
    }

    public MessageProvider() {
        LogApi.d("MessageProvider", "MessageProvider()");
        // The handler is only built when SMS is enabled; onCreate initializes it with the database
        // helper afterwards, so it has no helper before onCreate has run.
        if (!SmsTable.isSmsDisabled()) {
            smsHandler = new PhoneRecord();
        }
    }

    /**
     * Sends three notifications with no observer to skip: the given URI, this provider's root and
     * JoynMessageProvider's root, so observers of that other provider also hear of changes made
     * here. It needs getContext(), so it works only once the provider is attached.
     */
    private void notifyChanges(Uri uri) {
        ContentResolver dbResolver = getContext().getContentResolver();
        dbResolver.notifyChange(uri, null);
        dbResolver.notifyChange(contentUri, null);
        dbResolver.notifyChange(JoynMessageProvider.contentUri, null);
        LogApi.i("MessageProvider", "notifyChange");
    }

    /**
     * Replaces the authority, the root content URI and the whole matcher in one pass, then passes
     * the authority to PhoneRecord when SMS is enabled and points two static group message URIs at
     * the new root. A "#" segment matches only digits while "*" accepts any text in one segment,
     * which is why global ids are quoted in the statements below and the numeric keys are
     * concatenated as they are.
     */
    public static void setAuthority(String authority) {
        MessageProvider.authority = authority;
        contentUri = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + MessageProvider.authority);
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "msgext", MSG_EXT);
        // Patterns sharing a prefix do not collide: "message" is not digits, so msgext/message/5
        // can never be read as msgext/# with the id "message".
        uriMatcher.addURI(authority, "msgext/#", MSG_EXT_ID);
        uriMatcher.addURI(authority, "msgext/message/#", MSG_EXT_MSG_ID);
        uriMatcher.addURI(authority, "msgext/globalmessage/*", MSG_EXT_GLOBAL_ID);
        uriMatcher.addURI(authority, "msgext/thread/#", MSG_EXT_THREAD_ID);
        uriMatcher.addURI(authority, "chatgroup", RCS_GROUPS);
        uriMatcher.addURI(authority, "chatgroup/#", RCS_GROUPS_ID);
        uriMatcher.addURI(authority, "chatgroup/scgroup/#", RCS_GROUPS_GROUP_ID);
        uriMatcher.addURI(authority, "chatgroup/thread/#", RCS_GROUPS_THREAD_ID);
        uriMatcher.addURI(authority, "chatmember", RCS_GROUP_MEMBERS);
        uriMatcher.addURI(authority, "chatmember/#", RCS_GROUP_MEMBERS_ID);
        uriMatcher.addURI(authority, "chatmember/thread/#", RCS_GROUP_MEMBERS_THREAD_ID);
        uriMatcher.addURI(authority, "chatgroupmessage", RCS_GROUP_MESSAGE);
        uriMatcher.addURI(authority, "chatgroupmessage/thread/#", RCS_GROUP_MESSAGE_THREAD_ID);
        uriMatcher.addURI(authority, "filetransfer", FILE_SHARE);
        uriMatcher.addURI(authority, "filetransfer/#", FILE_SHARE_ID);
        uriMatcher.addURI(authority, "filetransfer/message/#", FILE_SHARE_MSG_ID);
        uriMatcher.addURI(authority, "filetransfer/thread/#", FILE_SHARE_THREAD_ID);
        uriMatcher.addURI(authority, "single_chat", SINGLE_CHAT);
        uriMatcher.addURI(authority, "single_chat/#", SINGLE_CHAT_ID);
        uriMatcher.addURI(authority, "single_chat/thread/#", SINGLE_CHAT_THREAD_ID);
        // The SMS side receives the authority under the same condition the constructor uses to
        // build its handler.
        if (!SmsTable.isSmsDisabled()) {
            PhoneRecord.setAuthority(MessageProvider.authority);
        }
        GroupConversation.MESSAGE_CONTENT_URI = ChatGroupMessageDao.groupMessageUri =
                Uri.withAppendedPath(contentUri, "chatgroupmessage");
    }

    /**
     * Returns the number of deleted rows. Only an IllegalArgumentException from the SMS handler
     * sends the call on to the tables here; any other exception from it propagates to the caller.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int affectedRows = 0;
        // The SMS handler gets the first try; unmatched URIs fall through to the RCS tables.
        if (!SmsTable.isSmsDisabled()) {
            try {
                // A matching SMS delete returns here even when it removed zero rows, and
                // notifyChanges is not called on this path.
                affectedRows = smsHandler.delete(uri, selection, selectionArgs);
                return affectedRows;
            }
            catch (IllegalArgumentException ex) {
                LogApi.d("MessageProvider", "delete sms not match ,go on msg ,uri:" + uri + ", error:" + ex.getMessage());
            }
        }
        // Fetched only after the SMS path has declined the URI.
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        LogApi.i("MessageProvider", "delete uri = " + uri);
        // Whole-table URIs pass the caller's selection through unchanged; keyed URIs prepend the
        // path key and AND it with any non-empty selection.
        switch (uriMatcher.match(uri)) {
            case MSG_EXT:
                affectedRows = database.delete("msg_ext", selection, selectionArgs);
                break;
            case MSG_EXT_ID:
                String id = uri.getPathSegments().get(1);
                affectedRows =
                        database.delete("msg_ext", "_id=" + id + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                                selectionArgs);
                break;
            case MSG_EXT_MSG_ID:
                // Three-segment URIs such as msgext/message/9 keep the key at index 2; the
                // matcher's # guarantees digits, so it goes into the clause unquoted.
                String msgId = uri.getPathSegments().get(2);
                affectedRows =
                        database.delete("msg_ext", "msg_id=" + msgId + (!TextUtils.isEmpty(selection)
                                ? " AND (" + selection + ')'
                                : ""), selectionArgs);
                break;
            case MSG_EXT_GLOBAL_ID:
                // A global id can be any text, so sqlEscapeString wraps it in single quotes and
                // doubles inner quotes: a path value a'b yields global_id='a''b'.
                String globalId = uri.getPathSegments().get(2);
                affectedRows =
                        database.delete("msg_ext", "global_id=" + DatabaseUtils.sqlEscapeString(globalId) + (!TextUtils.isEmpty(selection)
                                ? " AND (" + selection + ')'
                                : ""), selectionArgs);
                break;
            case MSG_EXT_THREAD_ID:
                String threadId = uri.getPathSegments().get(2);
                affectedRows =
                        database.delete("msg_ext", "thread_id=" + threadId + (!TextUtils.isEmpty(selection)
                                ? " AND (" + selection + ')'
                                : ""), selectionArgs);
                break;
            // Without a key the caller's selection alone decides; a null selection makes
            // SQLiteDatabase.delete remove every row of rcs_groups.
            case RCS_GROUPS:
                affectedRows = database.delete("rcs_groups", selection, selectionArgs);
                break;
            case RCS_GROUPS_ID:
                String groupId = uri.getPathSegments().get(1);
                affectedRows =
                        database.delete("rcs_groups",
                                "_id=" + groupId + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                                selectionArgs);
                break;
            case RCS_GROUPS_GROUP_ID:
                // Taken from chatgroup/scgroup/#, so like the other keys it is digits only.
                String scgroupId = uri.getPathSegments().get(2);
                affectedRows =
                        database.delete("rcs_groups", "sc_group_id=" + scgroupId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case RCS_GROUPS_THREAD_ID:
                String groupThreadId = uri.getPathSegments().get(2);
                affectedRows =
                        database.delete("rcs_groups", "thread_id=" + groupThreadId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case RCS_GROUP_MEMBERS:
                affectedRows = database.delete("rcs_group_members", selection, selectionArgs);
                break;
            case RCS_GROUP_MEMBERS_ID:
                String groupMemberId = uri.getPathSegments().get(1);
                affectedRows =
                        database.delete("rcs_group_members",
                                "_id=" + groupMemberId + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                                selectionArgs);
                break;
            case RCS_GROUP_MEMBERS_THREAD_ID:
                String memberThreadId = uri.getPathSegments().get(2);
                affectedRows =
                        database.delete("rcs_group_members", "thread_id=" + memberThreadId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case RCS_GROUP_MESSAGE:
                affectedRows = database.delete("rcs_group_message", selection, selectionArgs);
                break;
            // rcs_group_message has no per-row URI in the matcher, so only the whole table or one
            // thread can be addressed here.
            case RCS_GROUP_MESSAGE_THREAD_ID:
                String groupMessageThreadId = uri.getPathSegments().get(2);
                affectedRows =
                        database.delete("rcs_group_message", "thread_id=" + groupMessageThreadId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case FILE_SHARE:
                affectedRows = database.delete("file_share", selection, selectionArgs);
                break;
            case FILE_SHARE_ID:
                String fileMsgId = uri.getPathSegments().get(1);
                affectedRows =
                        database.delete("file_share",
                                "_id=" + fileMsgId + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                                selectionArgs);
                break;
            case FILE_SHARE_MSG_ID:
                String msgIdFile = uri.getPathSegments().get(2);
                affectedRows =
                        database.delete("file_share", "msg_id=" + msgIdFile
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case FILE_SHARE_THREAD_ID:
                String threadIdFile = uri.getPathSegments().get(2);
                affectedRows =
                        database.delete("file_share", "thread_id=" + threadIdFile
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            case SINGLE_CHAT:
                affectedRows = database.delete("single_chat_conversation", selection, selectionArgs);
                break;
            case SINGLE_CHAT_ID:
                String singleChatId = uri.getPathSegments().get(1);
                affectedRows =
                        database.delete("single_chat_conversation",
                                "_id=" + singleChatId + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""),
                                selectionArgs);
                break;
            case SINGLE_CHAT_THREAD_ID:
                String singleChatThreadId = uri.getPathSegments().get(2);
                affectedRows =
                        database.delete("single_chat_conversation", "thread_id=" + singleChatThreadId
                                + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            default:
                // A URI that neither the SMS handler nor this matcher accepts ends here as
                // SQLException, before any notification.
                throw new SQLException("Failed to delete row " + uri);
        }
        // Runs even when no row was deleted, and notifies the request URI rather than each removed
        // row.
        notifyChanges(uri);
        return affectedRows;
    }

    /**
     * Asks PhoneRecord first when SMS is enabled and returns any non-null type it gives; otherwise
     * whole tables and most thread URIs are typed as directories and keyed URIs as single items.
     * RCS_GROUPS_THREAD_ID and SINGLE_CHAT_THREAD_ID are typed as items, unlike the other thread
     * URIs, so callers are told to expect one row per thread for those two tables.
     */
    @Override
    public String getType(Uri uri) {
        String mimeType = null;
        if (!SmsTable.isSmsDisabled()) {
            mimeType = PhoneRecord.getType(uri);
            if (mimeType != null) {
                return mimeType;
            }
        }
        switch (uriMatcher.match(uri)) {
            case MSG_EXT:
            case MSG_EXT_THREAD_ID:
            case RCS_GROUPS:
            case RCS_GROUP_MEMBERS:
            case RCS_GROUP_MEMBERS_THREAD_ID:
            case RCS_GROUP_MESSAGE:
            case RCS_GROUP_MESSAGE_THREAD_ID:
            case FILE_SHARE:
            case FILE_SHARE_THREAD_ID:
            case SINGLE_CHAT:
                mimeType = "vnd.android.cursor.dir/com.huawei.rcs.messaging";
                break;
            case MSG_EXT_ID:
            case MSG_EXT_MSG_ID:
            case MSG_EXT_GLOBAL_ID:
            case RCS_GROUPS_ID:
            case RCS_GROUPS_GROUP_ID:
            case RCS_GROUPS_THREAD_ID:
            case RCS_GROUP_MEMBERS_ID:
            case FILE_SHARE_ID:
            case FILE_SHARE_MSG_ID:
            case SINGLE_CHAT_ID:
            case SINGLE_CHAT_THREAD_ID:
                mimeType = "vnd.android.cursor.item/com.huawei.rcs.messaging";
                break;
            default:
                // Unknown URIs throw here instead of yielding a null type.
                throw new IllegalArgumentException("Unsupported URI " + uri);
        }
        return mimeType;
    }

    /**
     * Every URI of a table, keyed or not, inserts into that same table; the path key is not used
     * and the values alone define the row. A non-null URI from the SMS handler ends the call
     * before this database is touched.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (!SmsTable.isSmsDisabled()) {
            Uri url = smsHandler.insert(uri, values);
            if (null != url) {
                return url;
            }
        }
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Uri resultUri = null;
        LogApi.i("MessageProvider", "insert uri = " + uri);
        switch (uriMatcher.match(uri)) {
            case MSG_EXT:
            case MSG_EXT_ID:
            case MSG_EXT_MSG_ID:
            case MSG_EXT_GLOBAL_ID:
            case MSG_EXT_THREAD_ID:
                // insert returns the new rowid, which is appended to the table URI from
                // MessageExtTable, not to the request URI: inserting through msgext/thread/7 and
                // getting row 15 returns msgExtUri followed by /15.
                long rowId = database.insert("msg_ext", null, values);
                resultUri = ContentUris.withAppendedId(MessageExtTable.msgExtUri, rowId);
                break;
            case RCS_GROUPS:
            case RCS_GROUPS_ID:
            case RCS_GROUPS_GROUP_ID:
            case RCS_GROUPS_THREAD_ID:
                long groupRowId = database.insert("rcs_groups", null, values);
                resultUri = ContentUris.withAppendedId(ChatGroupDao.CONTENT_URI, groupRowId);
                break;
            case RCS_GROUP_MEMBERS:
            case RCS_GROUP_MEMBERS_ID:
            case RCS_GROUP_MEMBERS_THREAD_ID:
                long groupMemberRowId = database.insert("rcs_group_members", null, values);
                resultUri = ContentUris.withAppendedId(ChatMemberTable.chatMemberUri, groupMemberRowId);
                break;
            case RCS_GROUP_MESSAGE:
            case RCS_GROUP_MESSAGE_THREAD_ID:
                long groupMessageRowId = database.insert("rcs_group_message", null, values);
                // This is the URI setAuthority assigned most recently, so the returned URI follows
                // the current authority.
                resultUri =
                        ContentUris.withAppendedId(ChatGroupMessageDao.groupMessageUri, groupMessageRowId);
                break;
            case FILE_SHARE:
            case FILE_SHARE_ID:
            case FILE_SHARE_MSG_ID:
            case FILE_SHARE_THREAD_ID:
                long fileShareRowId =
                        database.insert("file_share", null, values);
                resultUri = ContentUris.withAppendedId(FileTransferDatabase.CONTENT_URI, fileShareRowId);
                break;
            case SINGLE_CHAT:
            case SINGLE_CHAT_ID:
            case SINGLE_CHAT_THREAD_ID:
                long singleChatRowId =
                        database.insert("single_chat_conversation", null, values);
                resultUri = ContentUris.withAppendedId(SingleChatTable.singleChatUri, singleChatRowId);
                break;
            default:
                // Thrown before any write, so nothing is notified.
                throw new SQLException("Failed to insert row into " + uri);
        }
        // Notifies the new row's URI rather than the request URI; notifyChanges adds both provider
        // roots.
        notifyChanges(resultUri);
        return resultUri;
    }

    /**
     * Creates the helper before initializing the SMS handler with it, since that handler uses this
     * same helper; returning true reports the provider as loaded.
     */
    @Override
    public boolean onCreate() {
        dbHelper = DbHelperFactory.create(getContext());
        if (!SmsTable.isSmsDisabled()) {
            smsHandler.init(dbHelper, getContext());
        }
        return true;
    }

    /**
     * Returns the SMS handler's cursor whenever it is non-null; otherwise it builds a query over
     * one table, narrowed by the path key when the URI carries one.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        if (!SmsTable.isSmsDisabled()) {
            cursor = smsHandler.query(uri, projection, selection, selectionArgs, sortOrder);
            if (null != cursor) {
                return cursor;
            }
        }
        // A new builder per call, because appendWhere accumulates text and a reused builder would
        // keep conditions from earlier queries.
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri)) {
            case MSG_EXT:
                sqLiteQueryBuilder.setTables("msg_ext");
                break;
            case MSG_EXT_ID:
                sqLiteQueryBuilder.setTables("msg_ext");
                // The builder wraps its appended clause in parentheses and ANDs it with the
                // caller's selection, so msgext/42 with selection "read=0" runs WHERE (_id=42) AND
                // (read=0).
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            case MSG_EXT_MSG_ID:
                sqLiteQueryBuilder.setTables("msg_ext");
                // Consecutive appendWhere calls join into one clause: "msg_id=" followed by "9"
                // gives msg_id=9.
                sqLiteQueryBuilder.appendWhere("msg_id=");
                sqLiteQueryBuilder.appendWhere(uri.getPathSegments().get(2));
                break;
            case MSG_EXT_GLOBAL_ID:
                sqLiteQueryBuilder.setTables("msg_ext");
                sqLiteQueryBuilder.appendWhere("global_id=");
                // appendWhereEscapeString quotes the value the same way sqlEscapeString does in
                // delete and update, because the * segment may hold any text.
                sqLiteQueryBuilder.appendWhereEscapeString(uri.getPathSegments().get(2));
                break;
            case MSG_EXT_THREAD_ID:
                sqLiteQueryBuilder.setTables("msg_ext");
                sqLiteQueryBuilder.appendWhere("thread_id=");
                sqLiteQueryBuilder.appendWhere(uri.getPathSegments().get(2));
                break;
            case RCS_GROUPS:
                sqLiteQueryBuilder.setTables("rcs_groups");
                break;
            case RCS_GROUPS_ID:
                sqLiteQueryBuilder.setTables("rcs_groups");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            case RCS_GROUPS_GROUP_ID:
                sqLiteQueryBuilder.setTables("rcs_groups");
                sqLiteQueryBuilder.appendWhere("sc_group_id=");
                sqLiteQueryBuilder.appendWhere(uri.getPathSegments().get(2));
                break;
            case RCS_GROUPS_THREAD_ID:
                sqLiteQueryBuilder.setTables("rcs_groups");
                sqLiteQueryBuilder.appendWhere("thread_id=");
                sqLiteQueryBuilder.appendWhere(uri.getPathSegments().get(2));
                break;
            case RCS_GROUP_MEMBERS:
                sqLiteQueryBuilder.setTables("rcs_group_members");
                break;
            case RCS_GROUP_MEMBERS_ID:
                sqLiteQueryBuilder.setTables("rcs_group_members");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            case RCS_GROUP_MEMBERS_THREAD_ID:
                sqLiteQueryBuilder.setTables("rcs_group_members");
                sqLiteQueryBuilder.appendWhere("thread_id=");
                sqLiteQueryBuilder.appendWhere(uri.getPathSegments().get(2));
                break;
            case RCS_GROUP_MESSAGE:
                sqLiteQueryBuilder.setTables("rcs_group_message");
                break;
            case RCS_GROUP_MESSAGE_THREAD_ID:
                sqLiteQueryBuilder.setTables("rcs_group_message");
                sqLiteQueryBuilder.appendWhere("thread_id=");
                sqLiteQueryBuilder.appendWhere(uri.getPathSegments().get(2));
                break;
            case FILE_SHARE:
                sqLiteQueryBuilder.setTables("file_share");
                break;
            case FILE_SHARE_ID:
                sqLiteQueryBuilder.setTables("file_share");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            case FILE_SHARE_MSG_ID:
                sqLiteQueryBuilder.setTables("file_share");
                sqLiteQueryBuilder.appendWhere("msg_id=");
                sqLiteQueryBuilder.appendWhere(uri.getPathSegments().get(2));
                break;
            case FILE_SHARE_THREAD_ID:
                sqLiteQueryBuilder.setTables("file_share");
                sqLiteQueryBuilder.appendWhere("thread_id=");
                sqLiteQueryBuilder.appendWhere(uri.getPathSegments().get(2));
                break;
            case SINGLE_CHAT:
                sqLiteQueryBuilder.setTables("single_chat_conversation");
                break;
            case SINGLE_CHAT_ID:
                sqLiteQueryBuilder.setTables("single_chat_conversation");
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            case SINGLE_CHAT_THREAD_ID:
                sqLiteQueryBuilder.setTables("single_chat_conversation");
                sqLiteQueryBuilder.appendWhere("thread_id=");
                sqLiteQueryBuilder.appendWhere(uri.getPathSegments().get(2));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // No GROUP BY or HAVING is passed; projection and sortOrder reach SQLite unchanged, and a
        // null projection returns every column.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        cursor = sqLiteQueryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor on the request URI; because notifyChanges also signals the provider
        // root, writes to any table here reach this cursor's observers too.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Follows delete's pattern: the SMS handler's count is returned unless it throws
     * UnsupportedOperationException, which hands the call to the tables here. Whole-table URIs
     * apply the caller's selection, while keyed URIs match on the path key alone and pass null
     * where-args, so a selection given with them is not applied.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!SmsTable.isSmsDisabled()) {
            try {
                // A matching SMS update returns here directly, so notifyChanges below is not
                // reached on this path.
                int affectedRows = smsHandler.update(uri, values, selection, selectionArgs);
                return affectedRows;
            }
            catch (UnsupportedOperationException ex) {
                LogApi.d("MessageProvider", "msg_update sms not match ,go on msg ,uri:" + uri + ", error:" +
                        ex.getMessage());
            }
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int numRows = 0;
        // Holders for the path key, reassigned in each case; globalId only copies id for the
        // quoted global_id match.
        String id;
        String globalId;
        String threadId;
        int match = uriMatcher.match(uri);
        LogApi.i("MessageProvider", "update uri = " + uri);
        switch (match) {
            case MSG_EXT:
                numRows = db.update("msg_ext", values, selection, selectionArgs);
                break;
            case MSG_EXT_ID:
                id = uri.getPathSegments().get(1);
                // msgext/42 updates exactly the rows where _id=42, whatever selection the caller
                // passed.
                numRows = db.update("msg_ext", values, "_id=" + id, null);
                break;
            case MSG_EXT_MSG_ID:
                id = uri.getPathSegments().get(2);
                numRows = db.update("msg_ext", values, "msg_id=" + id, null);
                break;
            case MSG_EXT_GLOBAL_ID:
                id = uri.getPathSegments().get(2);
                globalId = id;
                // Quoted as in delete: a path value a'b becomes 'a''b'.
                numRows = db.update("msg_ext", values, "global_id=" + DatabaseUtils.sqlEscapeString(globalId), null);
                break;
            case MSG_EXT_THREAD_ID:
                id = uri.getPathSegments().get(2);
                numRows = db.update("msg_ext", values, "thread_id=" + id, null);
                break;
            case RCS_GROUPS:
                numRows = db.update("rcs_groups", values, selection, selectionArgs);
                break;
            case RCS_GROUPS_ID:
                id = uri.getPathSegments().get(1);
                numRows = db.update("rcs_groups", values, "_id=" + id, null);
                break;
            case RCS_GROUPS_GROUP_ID:
                id = uri.getPathSegments().get(2);
                numRows = db.update("rcs_groups", values, "sc_group_id=" + id, null);
                break;
            case RCS_GROUPS_THREAD_ID:
                id = uri.getPathSegments().get(2);
                numRows = db.update("rcs_groups", values, "thread_id=" + id, null);
                break;
            case RCS_GROUP_MEMBERS:
                numRows = db.update("rcs_group_members", values, selection, selectionArgs);
                break;
            case RCS_GROUP_MEMBERS_ID:
                id = uri.getPathSegments().get(1);
                numRows = db.update("rcs_group_members", values, "_id=" + id, null);
                break;
            case RCS_GROUP_MEMBERS_THREAD_ID:
                threadId = uri.getPathSegments().get(2);
                numRows = db.update("rcs_group_members", values, "thread_id=" + threadId, null);
                break;
            case RCS_GROUP_MESSAGE:
                numRows = db.update("rcs_group_message", values, selection, selectionArgs);
                break;
            case RCS_GROUP_MESSAGE_THREAD_ID:
                threadId = uri.getPathSegments().get(2);
                numRows = db.update("rcs_group_message", values, "thread_id=" + threadId, null);
                break;
            case FILE_SHARE:
                numRows = db.update("file_share", values, selection, selectionArgs);
                break;
            case FILE_SHARE_ID:
                id = uri.getPathSegments().get(1);
                numRows = db.update("file_share", values, "_id=" + id, null);
                break;
            case FILE_SHARE_MSG_ID:
                id = uri.getPathSegments().get(2);
                numRows = db.update("file_share", values, "msg_id=" + id, null);
                break;
            case FILE_SHARE_THREAD_ID:
                threadId = uri.getPathSegments().get(2);
                numRows = db.update("file_share", values, "thread_id=" + threadId, null);
                break;
            case SINGLE_CHAT:
                numRows = db.update("single_chat_conversation", values, selection, selectionArgs);
                break;
            case SINGLE_CHAT_ID:
                id = uri.getPathSegments().get(1);
                numRows = db.update("single_chat_conversation", values, "_id=" + id, null);
                break;
            case SINGLE_CHAT_THREAD_ID:
                threadId = uri.getPathSegments().get(2);
                numRows = db.update("single_chat_conversation", values, "thread_id=" + threadId, null);
                break;
            default:
                // Reached only after the SMS handler has also declined the URI, and before any row
                // changes.
                throw new UnsupportedOperationException("Cannot update URI " + uri);
        }
        // Notifies even when numRows is zero, using the request URI.
        notifyChanges(uri);
        return numRows;
    }
}
