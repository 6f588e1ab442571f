/*
 * Exposes one SQLite table, CABContact, through a ContentProvider whose insert, query, update and
 * delete pass their arguments straight to the database of the shared static PrivateHelper. The
 * incoming Uri does not choose the table: every call works on CABContact, and insert uses the Uri
 * only to build its result. setHelper must run before any data call, since helper starts null and
 * onCreate does not create one.
 */
package com.huawei.rcs.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.huawei.rcs.provider.PrivateHelper;

/**
 * CABContract的ContentProvider。
 * 本类是CABContact数据对外的接口，提供数据供外部模块取用。
 * 
 */
public class CABContactProvider extends ContentProvider {

    // 授权字符串
    private static String AUTHORITY = "com.huawei.rcs.CABcontact";

    /**
     * Static, so every instance shares the helper installed by setHelper; a data call made before
     * that throws NullPointerException.
     */
    private static PrivateHelper helper = null;

    static {
        Uri.parse("content://" + AUTHORITY + "/CABContact");
    }

    /**
     * 设置helper.
     * @param h 设置的helper
     */
    public static void setHelper(final PrivateHelper h) {
        helper = h;
    }

    /**
     * 设置authority.
     * @param auth 设置的authority
     */
    public static void setAuthority(final String auth) {
        AUTHORITY = auth;
        Uri.parse("content://" + AUTHORITY + "/CABContact");
    };

    @Override
    public int delete(final Uri uri, final String selection,
            final String[] selectionArgs) {

        SQLiteDatabase db = helper.getWritableDatabase();
        // Returns the number of rows removed; a null selection removes every row of the table.
        int count = db.delete("CABContact", selection,
                selectionArgs);

        return count;
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {

        SQLiteDatabase db = helper.getWritableDatabase();
        long r = db.insert("CABContact", null, values);

        return Uri.withAppendedPath(uri, r + "");
    }

    @Override
    public boolean onCreate() {
        // Returns true without creating a helper, so the table stays unreachable until setHelper
        // runs.
        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection,
            final String selection, final String[] selectionArgs,
            final String sortOrder) {

        // Reads use the readable handle; no GROUP BY or HAVING clause is applied.
        SQLiteDatabase db = helper.getReadableDatabase();
        return db.query("CABContact", projection,
                selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(final Uri uri, final ContentValues values,
            final String selection, final String[] selectionArgs) {

        SQLiteDatabase db = helper.getWritableDatabase();
        // Returns the count of rows changed by the selection.
        int c = db.update("CABContact",
                values, selection, selectionArgs);
        return c;
    }
}
