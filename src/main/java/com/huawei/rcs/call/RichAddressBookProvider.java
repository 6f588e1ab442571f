/*
 * SQLite-backed content provider with one table; table() checks that a URI's last segment is
 * "calllog", and every operation then goes straight to the database with the caller's selection
 * and values. CONTENT_URI is static and can be replaced with setAuthority before use.
 */
package com.huawei.rcs.call;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Rich call data kept beside a call log: the "calllog" table maps a call log row (calls_id) and
 * its number to the rich call type (CallLogUri). The authority is the one the manifest gives.
 */
public class RichAddressBookProvider extends ContentProvider {
    /**
     * Public and reassigned by setAuthority, so callers should read it after the authority has
     * been set rather than keep an earlier copy.
     */
    public static Uri CONTENT_URI = Uri.parse("content://com.huawei.rcs.richaddressbook");
    private SQLiteOpenHelper helper;

    public static void setAuthority(String authority) {
        CONTENT_URI = Uri.parse("content://" + authority);
    }

    @Override
    public boolean onCreate() {
        // Creating the helper opens nothing; the database file and table are made on the first
        // getReadableDatabase or getWritableDatabase call.
        helper = new SQLiteOpenHelper(getContext(), "rcs_rab.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE calllog (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_number TEXT,"
                        + " calls_id TEXT, type TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        if (!"calllog".equals(uri.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return "calllog";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null,
                sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        // SQLiteDatabase.insert returns -1 on failure, mapped here to null; otherwise the new row
        // id is appended, e.g. .../calllog/7.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI.
        return null;
    }
}
