/*
 * Exposes a read-only content provider for chat data: `query` maps each matched URI to a table or
 * join plus a fixed WHERE clause, then runs it on the database from `MessageDatabaseHelper`.
 * `insert`, `update` and `delete` only log and return null or 0. The static `uriMatcher` is built
 * only in `setAuthority`, so that method must run before `getType` or `query` is used. Whether
 * message URIs read `msg_ext` alone or join it with `sms` is decided per query by
 * `SmsTable.isMsgExtOnly()`.
 */
package com.huawei.rcs.message.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.SmsTable;
import com.huawei.rcs.system.SysApi;

import java.util.HashMap;

public class JoynMessageProvider  extends ContentProvider {
    /**
     * Defaults to "org.gsma.joyn.chat" and is replaced by `setAuthority`, which also rebuilds
     * `contentUri` and every matcher rule from it.
     */
    private static String authority;
    static Uri contentUri;
    /**
     * Maps client column names to qualified SQL for the `sms`/`msg_ext` join, so shared names such
     * as `_id` and `thread_id` resolve to one table; `im_type` is served from `service_center`.
     */
    private static final HashMap<String, String> smsProjectionMap;
    private static final HashMap<String, String> threadsProjectionMap;
    /**
     * Stays null until `setAuthority` runs; it is shared by all instances of the provider.
     */
    private static UriMatcher uriMatcher;
    /**
     * Set in `onCreate` from the shared helper instance, and read by every `query` call.
     */
    private SQLiteOpenHelper dbHelper;
    private boolean ready;

    static {
        authority = "org.gsma.joyn.chat";
        contentUri = Uri.parse("content://" + authority);
        smsProjectionMap = new HashMap();
        smsProjectionMap.put("_id", "sms._id AS _id");
        smsProjectionMap.put("msg_id", "msg_ext.msg_id AS msg_id");
        smsProjectionMap.put("thread_id", "sms.thread_id AS thread_id");
        smsProjectionMap.put("read", "msg_ext.read AS read");
        smsProjectionMap.put("address", "sms.address AS address");
        smsProjectionMap.put("im_type", "service_center AS im_type");
        smsProjectionMap.put("type", "sms.type AS type");
        smsProjectionMap.put("status", "sms.status AS status");
        smsProjectionMap.put("body", "sms.body AS body");
        smsProjectionMap.put("date", "sms.date AS date");
        smsProjectionMap.put("global_id", "msg_ext.global_id AS global_id");
        smsProjectionMap.put("global_date", "msg_ext.global_date AS global_date");
        threadsProjectionMap = new HashMap();
        threadsProjectionMap.put("_id", "threads._id AS _id");
        // Exposes the canonical address of a thread's recipient under the name `chat_uri`.
        threadsProjectionMap.put("chat_uri", "address as chat_uri");
        threadsProjectionMap.put("date", "threads.date AS date");
    }

    public JoynMessageProvider() {
        this.ready = false;
    }

    public static String getAuthority() {
        return authority;
    }

    /**
     * Resets both the authority and the matcher, so URIs registered under an earlier authority
     * stop matching after this call.
     */
    public static void setAuthority(String auth) {
        LogApi.d("JoynMessageProvider", "setAuth auth = " + auth);
        authority = auth;
        contentUri = Uri.parse("content://" + authority);
        // Codes 1–6 cover one-to-one messages and threads, 11–21 cover groups, their members and
        // group messages, and 22–27 cover file transfers; `getType` and `query` switch on these
        // same codes.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "chat", 1);
        // A `#` segment matches digits only and a `*` segment matches any text, which decides how
        // `query` may append the segment to SQL.
        uriMatcher.addURI(authority, "chat/#", 2);
        uriMatcher.addURI(authority, "conversation_message/#", 3);
        uriMatcher.addURI(authority, "contact_message/*", 4);
        uriMatcher.addURI(authority, "thread", 5);
        uriMatcher.addURI(authority, "thread/#", 6);
        uriMatcher.addURI(authority, "file", 22);
        uriMatcher.addURI(authority, "file/#", 23);
        uriMatcher.addURI(authority, "file_message_id/#", 24);
        uriMatcher.addURI(authority, "file_conversation_id/#", 25);
        uriMatcher.addURI(authority, "file_group_message_id/#", 26);
        uriMatcher.addURI(authority, "file_group_conversation_id/#", 27);
        uriMatcher.addURI(authority, "group_conversation", 11);
        uriMatcher.addURI(authority, "group_conversation/#", 13);
        uriMatcher.addURI(authority, "conversation_group_id/*", 12);
        uriMatcher.addURI(authority, "group_all_message", 19);
        uriMatcher.addURI(authority, "group_all_message/#", 20);
        uriMatcher.addURI(authority, "group_conversation_message/#", 21);
        uriMatcher.addURI(authority, "group_all_member", 15);
        uriMatcher.addURI(authority, "group_all_member/#", 16);
        uriMatcher.addURI(authority, "group_conversation_member/#", 18);
    }

    /**
     * Writes are not supported, and every write method reports zero affected rows.
     */
    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        LogApi.i("JoynMessageProvider", "not support delete uri = " + uri);
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        String type;
        // Throws `IllegalArgumentException` for any URI the matcher does not recognise.
        switch (uriMatcher.match(uri)) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 11:
            case 15:
            case 18:
            case 19:
            case 21:
            case 22:
            case 25:
            case 27:
                // Collection URIs return a directory MIME type, for example `chat` or
                // `file_conversation_id/7`.
                type = "vnd.android.cursor.dir/com.huawei.rcs.messaging";
                break;
            case 2:
            case 6:
            case 12:
            case 13:
            case 16:
            case 17:
            case 20:
            case 23:
            case 24:
            case 26:
                // URIs that address a single record by id return an item MIME type, for example
                // `chat/5`.
                type = "vnd.android.cursor.item/com.huawei.rcs.messaging";
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI " + uri);
        }
        return type;
    }

    /**
     * Returns null rather than a new row URI, so callers cannot tell an ignored insert from a
     * failed one.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        LogApi.i("JoynMessageProvider", "not support insert uri = " + uri);
        return null;
    }

    @Override
    public boolean onCreate() {
        // Does not touch the database here; the connection is opened later by
        // `getReadableDatabase` in `query`.
        this.dbHelper = MessageDatabaseHelper.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Stays `msg_ext` only when none of the message cases replaces it.
        String tables = "msg_ext";
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // In strict mode the builder checks the caller's projection and selection more tightly
        // before running the query.
        qb.setStrict(true);
        LogApi.i("JoynMessageProvider", "query uri = " + uri);
        switch (uriMatcher.match(uri)) {
            case 1:
                // Without `sms`, no projection map is set, so caller columns go straight to
                // `msg_ext`.
                if (SmsTable.isMsgExtOnly()) {
                    tables = "msg_ext";
                } else {
                    // Each message row pairs its `msg_ext` record with the `sms` row whose `_id`
                    // equals `msg_ext.msg_id`; the projection map then resolves ambiguous column
                    // names.
                    tables = "sms" + " INNER JOIN " + "msg_ext" + " ON " + "msg_ext" + ".msg_id" + " = " + "sms" + "._id";
                    qb.setProjectionMap(smsProjectionMap);
                }
                LogApi.i("JoynMessageProvider", "table = " + tables);
                qb.setTables(tables);
                break;
            case 2:
                if (SmsTable.isMsgExtOnly()) {
                    tables = "msg_ext";
                } else {
                    tables = "sms" + " INNER JOIN " + "msg_ext" + " ON " + "msg_ext" + ".msg_id" + " = " + "sms" + "._id";
                    qb.setProjectionMap(smsProjectionMap);
                }
                LogApi.i("JoynMessageProvider", "table = " + tables);
                qb.setTables(tables);
                qb.appendWhere("msg_ext" + ".msg_id" + "=");
                // For `chat/5`, `getPathSegments()` gives ["chat","5"], so this appends "5" and
                // yields `msg_ext.msg_id=5`; the `#` pattern guarantees a digit string.
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                break;
            case 3:
                if (SmsTable.isMsgExtOnly()) {
                    tables = "msg_ext";
                } else {
                    tables = "sms" + " INNER JOIN " + "msg_ext" + " ON " + "msg_ext" + ".msg_id" + " = " + "sms" + "._id";
                    qb.setProjectionMap(smsProjectionMap);
                }
                qb.setTables(tables);
                // Selects every message of the conversation given by the numeric path segment.
                qb.appendWhere("msg_ext" + ".thread_id" + "=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                break;
            case 4:
                if (SmsTable.isMsgExtOnly()) {
                    tables = "msg_ext";
                } else {
                    tables = "sms" + " INNER JOIN " + "msg_ext" + " ON " + "msg_ext" + ".msg_id" + " = " + "sms" + "._id";
                    qb.setProjectionMap(smsProjectionMap);
                }
                qb.setTables(tables);
                String address = uri.getPathSegments().get(1);
                // The address filter uses the same table that supplies the `address` column,
                // `msg_ext` or `sms`, matching the join chosen above.
                String table = SmsTable.isMsgExtOnly() ? "msg_ext" : "sms";
                String where1;
                if (TextUtils.isEmpty(address)) {
                    where1 = null;
                } else {
                    // long addresses are compared by suffix only
                    if (address.length() > SysApi.PhoneUtils.getMaxUriLenForCmp()) {
                        // Escaping wraps the value in single quotes and doubles any inner quotes,
                        // so the leading `%` makes LIKE match addresses that end with the stripped
                        // URI.
                        where1 = table + ".address LIKE " + DatabaseUtils.sqlEscapeString("%" + SysApi.PhoneUtils.getOnlyUri(address))
                                + " and " + table + ".thread_id not in (select _id from threads where type = 1)";
                    } else {
                        // For address "12345" on the joined tables this produces `sms.address =
                        // '12345' and sms.thread_id not in (select _id from threads where type =
                        // 1)`.
                        where1 = table + ".address = " + DatabaseUtils.sqlEscapeString(address)
                                + " and " + table + ".thread_id not in (select _id from threads where type = 1)";
                    }
                    LogApi.d("JoynMessageProvider", "getWhereByAddress where = " + where1);
                }
                LogApi.i("JoynMessageProvider", "table = " + tables + " where = " + where1);
                qb.appendWhere(where1);
                break;
            case 5:
                // Thread rows carry their recipient's address from `canonical_addresses`, joined
                // on `threads.recipient_ids`.
                qb.setProjectionMap(threadsProjectionMap);
                qb.setTables("threads INNER JOIN canonical_addresses ON canonical_addresses._id = threads.recipient_ids");
                LogApi.i("JoynMessageProvider", "table = threads INNER JOIN canonical_addresses ON canonical_addresses._id = threads.recipient_ids");
                break;
            case 6:
                qb.setProjectionMap(threadsProjectionMap);
                qb.setTables("threads INNER JOIN canonical_addresses ON canonical_addresses._id = threads.recipient_ids");
                qb.appendWhere("threads._id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                LogApi.i("JoynMessageProvider", "table = threads INNER JOIN canonical_addresses ON canonical_addresses._id = threads.recipient_ids");
                break;
            case 11:
                qb.setTables("rcs_groups");
                break;
            case 12:
                qb.setTables("rcs_groups");
                qb.appendWhere("global_group_id=");
                // The group id comes from a `*` segment and may hold any text, so it is quoted and
                // escaped, unlike the numeric ids used elsewhere.
                qb.appendWhereEscapeString(uri.getPathSegments().get(1));
                break;
            case 13:
                qb.setTables("rcs_groups");
                qb.appendWhere("thread_id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                break;
            case 15:
                qb.setTables("rcs_group_members");
                break;
            case 16:
                qb.setTables("rcs_group_members");
                qb.appendWhere("_id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                break;
            case 17:
                qb.setTables("rcs_group_members");
                qb.appendWhere("rcs_id=");
                qb.appendWhereEscapeString(uri.getPathSegments().get(1));
                break;
            case 18:
                qb.setTables("rcs_group_members");
                qb.appendWhere("thread_id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                break;
            case 19:
                qb.setTables("rcs_group_message");
                break;
            case 20:
                qb.setTables("rcs_group_message");
                qb.appendWhere("_id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                break;
            case 21:
                qb.setTables("rcs_group_message");
                qb.appendWhere("thread_id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                break;
            case 22:
                qb.setTables("file_share");
                break;
            case 23:
                qb.setTables("file_share");
                qb.appendWhere("_id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                break;
            case 24:
                qb.setTables("file_share");
                qb.appendWhere("msg_id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                // The builder adds no separator between `appendWhere` calls, so " AND " must be
                // appended explicitly. This yields, for example, `msg_id=9 AND chat_type=1`.
                qb.appendWhere(" AND ");
                qb.appendWhere("chat_type=");
                qb.appendWhere(String.valueOf(1));
                LogApi.i("JoynMessageProvider", "AND = " + "file_share");
                break;
            case 25:
                qb.setTables("file_share");
                qb.appendWhere("thread_id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                qb.appendWhere(" AND ");
                qb.appendWhere("chat_type=");
                qb.appendWhere(String.valueOf(1));
                break;
            case 26:
                qb.setTables("file_share");
                qb.appendWhere("msg_id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                qb.appendWhere(" AND ");
                qb.appendWhere("chat_type=");
                // File cases 24 and 25 filter on chat_type 1, while 26 and 27 filter on chat_type
                // 2; the group variants use 2.
                qb.appendWhere(String.valueOf(2));
                break;
            case 27:
                qb.setTables("file_share");
                qb.appendWhere("thread_id=");
                qb.appendWhere((CharSequence)uri.getPathSegments().get(1));
                qb.appendWhere(" AND ");
                qb.appendWhere("chat_type=");
                qb.appendWhere(String.valueOf(2));
                break;
            // An unmatched URI fails before any database access.
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // The fixed WHERE built above is combined with the caller's selection. Grouping and having
        // are never used, and the sort order is passed through unchanged.
        Cursor c = qb.query(this.dbHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the request URI so that observers notified on it can tell the cursor to
        // requery.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Updates are ignored and report zero rows, so callers see no change.
     */
    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        LogApi.i("JoynMessageProvider", "not support update uri = " + uri);
        return 0;
    }
}
