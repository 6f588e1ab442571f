/*
 * Exposes the single SQLite table CABContact through Android's ContentProvider interface, passing
 * selections, values and sort order straight to the database. Query, update and delete ignore the
 * Uri, and only insert uses it. Every data method reads the database from a static helper, which
 * setHelper must supply first.
 */
package com.huawei.rcs.nab;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.huawei.rcs.provider.PrivateHelper;

public class CABContactProvider extends ContentProvider {
    /**
     * Shared by all instances; stays null until setHelper runs.
     */
    private static PrivateHelper helper = null;
    static String authority = "com.huawei.rcs.CABcontact";
    static Uri contentUri = Uri.parse("content://" + authority + "/CABContact");

    public static void setAuth(String auth) {
        authority = auth;
        contentUri = Uri.parse("content://" + authority + "/CABContact");
    }

    public static void setHelper(PrivateHelper privateHelper) {
        helper = privateHelper;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // A null selection deletes every row; the result is the count removed.
        return db.delete("CABContact", selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        return Uri.withAppendedPath(uri, "" + db.insert("CABContact", null, values));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Each query returns its own cursor; the caller owns it and must close it when finished.
        return helper.getReadableDatabase().query("CABContact", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        return db.update("CABContact", values, selection, selectionArgs);
    }
}
