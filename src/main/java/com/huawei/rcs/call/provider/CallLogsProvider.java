/*
 * Content provider over one SQLite table, "calls"; every URI is served by that table whatever its
 * path. Writes notify observers of the URI they were given and query cursors register on their
 * URI, so lists showing the call log reload after inserts, updates and deletes.
 */
package com.huawei.rcs.call.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The program's own call log, used instead of the system one when CallApi's "UseSysCallLog" is
 * off. One table with the system call log's columns plus sip_uri and information; the authority
 * is the one the manifest gives (set by _CallApi.initiateApi).
 */
public class CallLogsProvider extends ContentProvider {
    /**
     * Replaced by setAuthority; callers must read it after that call, since the default is kept
     * until then.
     */
    public static Uri CONTENT_URI = Uri.parse("content://com.huawei.rcs.calllogs");
    private static final String TABLE = "calls";
    private SQLiteOpenHelper helper;

    public static void setAuthority(String authority) {
        CONTENT_URI = Uri.parse("content://" + authority);
    }

    @Override
    public boolean onCreate() {
        // The file and table are created on the first database access, not here, so onCreate stays
        // cheap.
        helper = new SQLiteOpenHelper(getContext(), "rcs_calllogs.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
                        + " date INTEGER, duration INTEGER, type INTEGER, new INTEGER, name TEXT,"
                        + " numbertype INTEGER, numberlabel TEXT, sip_uri TEXT, information TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null,
                sortOrder);
        // Makes the cursor watch this URI, so a notifyChange from insert, update or delete tells
        // its observers to requery.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        // insert returns -1 when the row can't be written; no change is announced then.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        // Notified even when count is 0, so observers may requery with nothing changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
