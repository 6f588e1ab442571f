/*
 * Serves SMS rows from the sms table of the database handed to init, choosing the rows through URI
 * paths that setAuthority registers. setAuthority must run before any URI can match, because the
 * first matcher knows no paths. init must run before any matched URI is served, because every such
 * call uses dbHelper and context. insert resolves or creates the message's thread through
 * getOrCreateThreadId and copies the message date onto that thread. Every write then notifies both
 * the request URI and SmsTable.Sms.CONTENT_URI.
 */
package com.huawei.rcs.message.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.message.SmsTable;

/**
 * MessageProvider's delegate for the SMS-style store it keeps in its own database (tables sms,
 * threads, canonical_addresses), laid out like the system SMS store. URIs it does not serve are
 * handed back: query and insert answer null, delete throws IllegalArgumentException and update
 * UnsupportedOperationException, so that MessageProvider goes on with its own tables.
 */
public class PhoneRecord {
    /**
     * Codes that uriMatcher returns for each registered path. All are positive, so a hit can
     * always be told from UriMatcher.NO_MATCH, which is -1.
     */
    private static final int SMS = 1;
    private static final int SMS_ID = 2;
    private static final int SMS_INBOX = 3;
    private static final int SMS_OUTBOX = 4;
    private static final int SMS_DRAFT = 5;
    private static final int SMS_CONVERSATIONS = 6;
    private static final int SMS_CONVERSATIONS_ID = 7;
    private static final int THREAD_ID = 8;
    /**
     * Static and shared by every instance, so all instances answer to the authority set last.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Set only by init. A matched URI in query, insert, update or delete dereferences it.
     */
    private SQLiteOpenHelper dbHelper;
    private Context context;

    public static void setAuthority(String authority) {
        // A fresh matcher replaces the old one instead of adding to it, so paths under an earlier
        // authority stop matching.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "sms", SMS);
        // The # wildcard matches only a numeric segment, so literal paths such as sms/inbox never
        // resolve to SMS_ID.
        uriMatcher.addURI(authority, "sms/#", SMS_ID);
        uriMatcher.addURI(authority, "sms/inbox", SMS_INBOX);
        uriMatcher.addURI(authority, "sms/outbox", SMS_OUTBOX);
        uriMatcher.addURI(authority, "sms/draft", SMS_DRAFT);
        uriMatcher.addURI(authority, "sms/conversations", SMS_CONVERSATIONS);
        uriMatcher.addURI(authority, "sms/conversations/#", SMS_CONVERSATIONS_ID);
        // Only query serves this path. update and delete throw for it, and insert returns null.
        uriMatcher.addURI(authority, "threadID", THREAD_ID);
        // Passes the same authority on to SmsTable, whose Sms.CONTENT_URI insert and notifyChange
        // build on.
        SmsTable.setAuthority(authority);
    }

    /**
     * Folder and conversation paths give the dir type. A single row or the thread-id lookup gives
     * the item type, and an unmatched URI gives null.
     */
    public static String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case SMS:
            case SMS_INBOX:
            case SMS_OUTBOX:
            case SMS_DRAFT:
            case SMS_CONVERSATIONS:
            case SMS_CONVERSATIONS_ID:
                return "vnd.android.cursor.dir/sms";
            case SMS_ID:
            case THREAD_ID:
                return "vnd.android.cursor.item/sms";
            default:
                return null;
        }
    }

    /**
     * Must be called before any matched URI reaches query, insert, update or delete.
     */
    public void init(SQLiteOpenHelper dbHelper, Context context) {
        this.dbHelper = dbHelper;
        this.context = context;
    }

    /**
     * The where clause of a URI that names a row or a thread, joined with the caller's.
     */
    private static String where(int match, Uri uri, String selection) {
        // Example: for sms/conversations/7 with selection "read=0", own becomes thread_id=7 and
        // the result is thread_id=7 AND (read=0). SMS and SMS_CONVERSATIONS add no clause, so the
        // caller's selection, null included, passes through unchanged.
        String own = null;
        if (match == SMS_ID) {
            own = "_id=" + ContentUris.parseId(uri);
        } else if (match == SMS_CONVERSATIONS_ID) {
            own = "thread_id=" + ContentUris.parseId(uri);
        } else if (match == SMS_INBOX) {
            // These type numbers are the ones insert writes for the same folder paths, so a row
            // inserted through sms/inbox is found again through sms/inbox.
            own = "type=1";
        } else if (match == SMS_OUTBOX) {
            own = "type=4";
        } else if (match == SMS_DRAFT) {
            own = "type=3";
        }
        if (own == null) {
            return selection;
        }
        // The parentheses keep an OR in the caller's selection from escaping the URI's own clause.
        return TextUtils.isEmpty(selection) ? own : own + " AND (" + selection + ")";
    }

    /**
     * Projections may carry a whole statement tail ending in "--" (the callers group and order
     * that way), so the query is built as plain SELECT text, as the system store does.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = uriMatcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            return null;
        }
        // Uses the writable database because the thread-id lookup below may insert rows.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // For threadID?recipient=..., it answers a one-row cursor with column _id holding the
        // thread id, creating the address and thread rows when absent.
        if (match == THREAD_ID) {
            MatrixCursor result = new MatrixCursor(new String[] { "_id" });
            result.addRow(new Object[] { Long.valueOf(getOrCreateThreadId(db, uri.getQueryParameter("recipient"))) });
            return result;
        }
        StringBuilder sql = new StringBuilder("SELECT ");
        // A null projection selects every column. Otherwise the entries are joined with commas, so
        // {"_id","body"} gives SELECT _id,body FROM sms.
        sql.append(projection == null ? "*" : TextUtils.join(",", projection));
        sql.append(" FROM sms");
        String where = where(match, uri, selection);
        if (!TextUtils.isEmpty(where)) {
            // Example: sms/inbox with no selection and no sortOrder builds SELECT * FROM sms WHERE
            // (type=1).
            sql.append(" WHERE (").append(where).append(")");
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            sql.append(" ORDER BY ").append(sortOrder);
        }
        // selectionArgs bind to the ? placeholders of the whole statement in order, including any
        // inside the projection text.
        Cursor cursor = db.rawQuery(sql.toString(), selectionArgs);
        // Lets the cursor be refreshed when a write notifies this URI.
        cursor.setNotificationUri(context.getContentResolver(), uri);
        return cursor;
    }

    public Uri insert(Uri uri, ContentValues initialValues) {
        int match = uriMatcher.match(uri);
        int type;
        // Plain sms keeps whatever type the caller supplied, since type 0 here means no override.
        // The folder paths force their type, and every other path, sms/# included, returns null
        // before the database is touched.
        switch (match) {
            case SMS:
                type = 0;
                break;
            case SMS_INBOX:
                type = 1;
                break;
            case SMS_OUTBOX:
                type = 4;
                break;
            case SMS_DRAFT:
                type = 3;
                break;
            default:
                return null;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The defaults below go into a copy, so the caller's object is left as it was;
        // initialValues must not be null.
        ContentValues values = new ContentValues(initialValues);
        if (type != 0) {
            values.put("type", Integer.valueOf(type));
        }
        if (!values.containsKey("date")) {
            values.put("date", Long.valueOf(System.currentTimeMillis()));
        }
        if (!values.containsKey("read")) {
            // Example: an insert through sms/inbox without a read value stores read=0. Plain sms,
            // outbox and draft rows default to read=1.
            values.put("read", Integer.valueOf(type == 1 ? 0 : 1));
        }
        Long threadId = values.getAsLong("thread_id");
        // A missing, zero or negative thread_id is replaced by the thread of the address, and a
        // null address is looked up as the empty string.
        if (threadId == null || threadId.longValue() <= 0) {
            values.put("thread_id", Long.valueOf(getOrCreateThreadId(db, values.getAsString("address"))));
        }
        long rowId = db.insert("sms", null, values);
        // db.insert answers -1 on failure. In that case the thread date is left unchanged and no
        // notification is sent.
        if (rowId < 0) {
            return null;
        }
        ContentValues threadValues = new ContentValues(1);
        // The thread takes the stored message date, which is the caller's date when one was given,
        // not necessarily the current time.
        threadValues.put("date", values.getAsLong("date"));
        db.update("threads", threadValues, "_id=?", new String[] { String.valueOf(values.getAsLong("thread_id")) });
        // The row URI is built on SmsTable.Sms.CONTENT_URI, not on the request URI, whichever
        // folder path the insert came through.
        Uri result = ContentUris.withAppendedId(SmsTable.Sms.CONTENT_URI, rowId);
        notifyChange(result);
        return result;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        // threadID names no sms rows, so it is refused like an unknown URI.
        if (match == UriMatcher.NO_MATCH || match == THREAD_ID) {
            throw new UnsupportedOperationException("Not an sms URI " + uri);
        }
        // Folder and id paths narrow the update through where. Updating through sms/draft, for
        // example, touches only type=3 rows.
        int count = dbHelper.getWritableDatabase().update("sms", values, where(match, uri, selection), selectionArgs);
        // Observers are notified even when no row changed.
        notifyChange(uri);
        return count;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = uriMatcher.match(uri);
        if (match == UriMatcher.NO_MATCH || match == THREAD_ID) {
            throw new IllegalArgumentException("Not an sms URI " + uri);
        }
        // Through plain sms with a null selection, the where clause is null, which
        // SQLiteDatabase.delete treats as every row.
        int count = dbHelper.getWritableDatabase().delete("sms", where(match, uri, selection), selectionArgs);
        notifyChange(uri);
        return count;
    }

    private void notifyChange(Uri uri) {
        context.getContentResolver().notifyChange(uri, null);
        // Observers of the general Sms.CONTENT_URI hear of changes made through any folder or id
        // URI as well.
        context.getContentResolver().notifyChange(SmsTable.Sms.CONTENT_URI, null);
    }

    /**
     * One thread per address, keyed through canonical_addresses as in the system store.
     */
    private static long getOrCreateThreadId(SQLiteDatabase db, String address) {
        // Every message without an address therefore shares the thread of the empty address.
        if (address == null) {
            address = "";
        }
        long addressId;
        // Reuses the canonical_addresses row for this exact address text or creates one; its _id
        // becomes the thread key.
        Cursor c = db.rawQuery("SELECT _id FROM canonical_addresses WHERE address=?", new String[] { address });
        try {
            if (c.moveToFirst()) {
                addressId = c.getLong(0);
            } else {
                ContentValues values = new ContentValues(1);
                values.put("address", address);
                addressId = db.insert("canonical_addresses", null, values);
            }
        } finally {
            c.close();
        }
        // recipient_ids holds one address id as text, so address id 5 is matched as '5' and only
        // that exact text matches.
        c = db.rawQuery("SELECT _id FROM threads WHERE recipient_ids=?", new String[] { String.valueOf(addressId) });
        try {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        } finally {
            c.close();
        }
        // No thread exists yet, so one is created with the address id, the current time and type
        // 0, and its new row id is returned.
        ContentValues values = new ContentValues(3);
        values.put("recipient_ids", String.valueOf(addressId));
        values.put("date", Long.valueOf(System.currentTimeMillis()));
        values.put("type", Integer.valueOf(0));
        return db.insert("threads", null, values);
    }
}
