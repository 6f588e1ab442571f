package com.huawei.rcs.nab;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.huawei.rcs.provider.PrivateHelper;

/**
 * Every operation works on the single "CABContact" table whatever URI is passed; the URI's path is
 * never read.
 */
public class CABContactProvider extends ContentProvider {
    private static PrivateHelper helper = null;
    static String authority = "com.huawei.rcs.CABcontact";
    static Uri contentUri = Uri.parse("content://" + authority + "/CABContact");

    /**
     * Rebuilds contentUri so it always matches the current authority.
     */
    public static void setAuth(String paramString) {
        authority = paramString;
        contentUri = Uri.parse("content://" + authority + "/CABContact");
    }

    /**
     * Must be called before any query, insert, update or delete; while helper is still null those
     * calls throw NullPointerException.
     */
    public static void setHelper(PrivateHelper paramPrivateHelper) {
        helper = paramPrivateHelper;
    }

    @Override
    public int delete(Uri paramUri, String paramString, String[] paramArrayOfString) {
        SQLiteDatabase localSQLiteDatabase = helper.getWritableDatabase();
        return localSQLiteDatabase.delete("CABContact", paramString, paramArrayOfString);
    }

    @Override
    public String getType(Uri paramUri) {
        return null;
    }

    @Override
    public Uri insert(Uri paramUri, ContentValues paramContentValues) {
        SQLiteDatabase localSQLiteDatabase = helper.getWritableDatabase();
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, so a failed insert
        // yields a URI ending in "/-1".
        return Uri.withAppendedPath(paramUri, "" + localSQLiteDatabase.insert("CABContact", null, paramContentValues));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2,
                        String paramString2) {
        // Each query returns its own cursor; the caller owns it and must close it when finished.
        return helper.getReadableDatabase().query("CABContact", paramArrayOfString1, paramString1, paramArrayOfString2, null, null, paramString2);
    }

    @Override
    public int update(Uri paramUri, ContentValues paramContentValues, String paramString, String[] paramArrayOfString) {
        SQLiteDatabase localSQLiteDatabase = helper.getWritableDatabase();
        return localSQLiteDatabase.update("CABContact", paramContentValues, paramString, paramArrayOfString);
    }
}
