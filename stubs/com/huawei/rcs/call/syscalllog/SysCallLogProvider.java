/*
 * Only the whole calls URI is matched, so a row URI such as the one insert returns gives null from
 * query and 0 from update and delete. The system call log provider also takes calls plus an id,
 * and its getType names a MIME type where this one gives null.
 */
package com.huawei.rcs.call.syscalllog;

// Stand-in for the device's call log (the system call log provider, authority "call_log"), which
// the host has not got. It keeps the calls in an in-memory database with the CallLog.Calls columns
// this program reads and writes (number, date, duration, type, new, name, numbertype, numberlabel)
// and answers its queries, inserts, updates and deletes on CallLog.Calls.CONTENT_URI. Register it under
// android.provider.CallLog.AUTHORITY (Robolectric.setupContentProvider).

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.CallLog;

public class SysCallLogProvider extends ContentProvider {
    private static final int CALLS = 1;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        MATCHER.addURI(CallLog.AUTHORITY, "calls", CALLS);
    }
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                + " duration INTEGER, type INTEGER, new INTEGER, name TEXT, numbertype INTEGER, numberlabel TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (MATCHER.match(uri) != CALLS) {
            return null;
        }
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("calls");
        Cursor c = qb.query(db, projection, selection, args, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), CallLog.Calls.CONTENT_URI);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (MATCHER.match(uri) != CALLS) {
            return null;
        }
        long id = db.insert("calls", null, values);
        changed();
        return id < 0 ? null : ContentUris.withAppendedId(CallLog.Calls.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        if (MATCHER.match(uri) != CALLS) {
            return 0;
        }
        int n = db.update("calls", values, selection, args);
        changed();
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        if (MATCHER.match(uri) != CALLS) {
            return 0;
        }
        int n = db.delete("calls", selection, args);
        changed();
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
    }
}
