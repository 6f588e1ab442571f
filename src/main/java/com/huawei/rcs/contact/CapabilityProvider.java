/*
 * Serves the MyInfo, Capability and Presence tables through one ContentProvider backed by a shared
 * static PrivateHelper. A static UriMatcher maps each table path under AUTHORITY to codes 1, 2 and
 * 3, and query, delete, insert and clearTable turn that code into a table name, throwing
 * IllegalArgumentException for any other URI. insert writes by key with an update-then-insert step
 * and then notifies observers on a URI for that key. onCreate or switchDatabase must run before
 * any data call, because they create the helper and also hand it to FavoriteDbManager,
 * CABContactProvider and ContactProvider.
 */
package com.huawei.rcs.contact;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.nab.CABContactProvider;
import com.huawei.rcs.provider.PrivateHelper;
import com.huawei.sci.FileUtils;
import com.huawei.sci.SciSys;

/**
 * MyInfo、Capability、Presence三张表的ContentProvider。
 * 
 */
public class CapabilityProvider extends ContentProvider {

    private static String TAG = "CapabilityProvider";

    /**
     * Base name of the database file; onCreate opens it with a .db suffix and switchDatabase
     * replaces it.
     */
    private static String databaseName = "template";

    /**
     * Package-visible and mutable; setAuthority replaces it together with the three table URIs and
     * the matcher, which only agree when rebuilt together.
     */
    static String AUTHORITY = "com.huawei.rcs.contact";

    static Uri myInfoUri = Uri.parse("content://" + AUTHORITY + "/"
            + "MyInfo");

    static Uri capabilityUri = Uri.parse("content://" + AUTHORITY + "/"
            + "Capability");

    static Uri presenceUri = Uri.parse("content://" + AUTHORITY + "/"
            + "Presence");

    /**
     * Shared by every instance and by the static methods; null until onCreate or switchDatabase
     * sets it, so data calls made earlier throw NullPointerException.
     */
    private static PrivateHelper helper = null;

    private static UriMatcher uriMatcher = null;

    static {
        final int v1 = 1;
        final int v2 = 2;
        final int v3 = 3;

        // The codes 1, 2 and 3 registered here must stay in step with the v1, v2 and v3 cases in
        // every switch below and with setAuthority, which registers them again.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "MyInfo", v1);
        uriMatcher.addURI(AUTHORITY, "Capability", v2);
        uriMatcher.addURI(AUTHORITY, "Presence", v3);
    }

    /**
     * 清空表。
     * @param uri 某表的uri
     * @return 清表结果
     */
    public static int clearTable(final Uri uri) {
        final int v1 = 1;
        final int v2 = 2;
        final int v3 = 3;

        String tableName;

        // Only these three literal table names can reach the SQL strings below, since any other
        // URI throws.
        switch (uriMatcher.match(uri)) {
        case v1:
            tableName = "MyInfo";
            break;
        case v2:
            tableName = "Capability";
            break;
        case v3:
            tableName = "Presence";
            break;
        default:
            throw new IllegalArgumentException("clearTable unknown URI " + uri);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("delete from " + tableName);
        // Resetting the table's sqlite_sequence row restarts AUTOINCREMENT ids, so the next row
        // inserted into the emptied table gets id 1; if the table has no sequence row this update
        // matches nothing.
        db.execSQL("update sqlite_sequence set seq = 0 where name= '"
                + tableName + "'");

        // Always 0, however many rows were removed.
        return 0;
    }

    /**
     * 切换数据库。
     * @param context 应用上下文
     * @param newDatabaseName 新数据库名称
     */
    public synchronized static void switchDatabase(
            final Context context, final String newDatabaseName) {
        if (helper != null) {
            // The old helper is closed before the new one is obtained, releasing the previous
            // database first.
            helper.close();
        }

        // The name is stored before the path check, so a later onCreate that finds helper null
        // would open this name rather than the previous one.
        databaseName = newDatabaseName;
        PrivateHelper.clearInstance();
        String path = FileUtils.getAppPath(context) + "/databases/"
                + databaseName + ".db";
        // A file already stored under the plain name is opened as is; otherwise the helper opens
        // the name returned by SciSys.encryptData. Example: for name a, an existing databases/a.db
        // under the app path is reused.
        if (true == FileUtils.isFileExist(path)) {
            helper = PrivateHelper.getInstance(context, databaseName
                    + ".db");
        } else {
            helper = PrivateHelper.getInstance(context, SciSys
                    .encryptData(databaseName) + ".db");
        }

        // Each dependent store is pointed at the new helper, so all of them read and write the
        // same database afterwards.
        FavoriteDbManager.setHelper(helper);
        CABContactProvider.setHelper(helper);
        ContactProvider.setHelper(helper);
    }

    /**
     * 通告数据库变化。
     * @param uri 变化的uri
     * @param uriCode uri的类型标识
     * @param onlyNumber 用户的sip号，也参与拼接uri
     */
    private void notifyChange(final Uri uri, final int uriCode,
            final String onlyNumber) {
        final int v1 = 1;
        final int v2 = 2;
        final int v3 = 3;

        // retUri starts as the given uri plus the key, but each handled case replaces it with the
        // matching ContactConsts CONTENT_URI plus the key; for any other code nothing is notified
        // and only the log shows the starting value.
        ContentResolver cr = getContext().getContentResolver();
        Uri retUri = Uri.withAppendedPath(uri, onlyNumber);

        switch (uriCode) {
        case v1:
            retUri = Uri.withAppendedPath(
                    ContactConsts.MyInfo.CONTENT_URI, onlyNumber);
            cr.notifyChange(retUri, null);
            break;
        case v2:
            retUri = Uri.withAppendedPath(
                    ContactConsts.Capability.CONTENT_URI,
                    onlyNumber);
            cr.notifyChange(retUri, null);
            break;
        case v3:
            retUri = Uri.withAppendedPath(
                    ContactConsts.Presence.CONTENT_URI, onlyNumber);
            cr.notifyChange(retUri, null);
            break;
        default:
            break;
        }

        LogApi.i(TAG, "notifyChange retUri = " + retUri);
    }

    /**
     * 设置authority并重建各表的uri。
     * @param auth 新的authority
     */
    public static void setAuthority(final String auth) {
        AUTHORITY = auth;

        myInfoUri = Uri.parse("content://" + AUTHORITY + "/"
                + "MyInfo");
        capabilityUri = Uri.parse("content://" + AUTHORITY + "/"
                + "Capability");
        presenceUri = Uri.parse("content://" + AUTHORITY + "/"
                + "Presence");

        // A fresh matcher replaces the old one, so URIs under the previous authority stop matching
        // and calls with them throw IllegalArgumentException.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "MyInfo", 1);
        uriMatcher.addURI(AUTHORITY, "Capability", 2);
        uriMatcher.addURI(AUTHORITY, "Presence", 3);
    }

    @Override
    public int delete(final Uri uri, final String selection,
            final String[] selectionArgs) {
        final int v1 = 1;
        final int v2 = 2;
        final int v3 = 3;

        String tableName;

        switch (uriMatcher.match(uri)) {
        case v1:
            tableName = "MyInfo";
            break;
        case v2:
            tableName = "Capability";
            break;
        case v3:
            tableName = "Presence";
            break;
        default:
            throw new IllegalArgumentException("delete unknown URI " + uri);
        }

        // A null selection deletes every row of the chosen table; the return value is the number
        // of rows removed.
        return helper.getWritableDatabase().delete(tableName, selection,
                selectionArgs);
    }

    @Override
    public String getType(final Uri uri) {
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        final int v1 = 1;
        final int v2 = 2;
        final int v3 = 3;

        SQLiteDatabase db = helper.getWritableDatabase();
        // Stays -1 when an existing row was updated, so the returned URI then ends in -1 instead
        // of a row id; SQLiteDatabase.insert also returns -1 on failure.
        long r = -1;
        int uriCode = uriMatcher.match(uri);

        switch (uriCode) {
        case v1:
            // Update-or-insert keyed by sip_number: when a row already matches, its columns are
            // overwritten and no insert runs. Example: a second insert with the same sip_number
            // updates 1 row and leaves r at -1.
            int result = db.update("MyInfo",
                    values,
                    " sip_number = ?",
                    new String[] { values.getAsString("sip_number") });

            // Only when no row was updated are rows with this key deleted and a new row inserted.
            if (result == 0) {
                db.delete("MyInfo",
                        " sip_number = ?",
                        new String[] { values.getAsString("sip_number") });
                r = db.insert("MyInfo", null,
                        values);
            }

            // Observers are notified after both the update path and the insert path, on a URI
            // ending in the row's sip_number.
            notifyChange(uri, uriCode, values.getAsString("sip_number"));
            break;
        case v2:
            // Capability and Presence follow the same update-or-insert steps, keyed by only_number
            // instead of sip_number.
            result = db.update("Capability",
                    values,
                    " only_number = ?",
                    new String[] { values.getAsString("only_number") });

            if (result == 0) {
                db.delete("Capability",
                        " only_number = ?", new String[] { values
                                .getAsString("only_number") });
                r = db.insert("Capability",
                        null, values);
            }
            notifyChange(uri, uriCode, values.getAsString("only_number"));
            break;
        case v3:
            result = db.update("Presence",
                    values,
                    " only_number = ?",
                    new String[] { values.getAsString("only_number") });

            if (result == 0) {
                db.delete("Presence",
                        " only_number = ?", new String[] { values
                                .getAsString("only_number") });

                r = db.insert("Presence",
                        null, values);
            }

            notifyChange(uri, uriCode, values.getAsString("only_number"));
            break;

        default:
            throw new IllegalArgumentException("insert unknown URI " + uri);
        }

        return Uri.withAppendedPath(uri, r + "");
    }

    @Override
    public synchronized boolean onCreate() {
        // A helper is only created when none exists, so one set earlier by switchDatabase is kept;
        // this path opens the plain databaseName, not the SciSys.encryptData name.
        if (helper == null) {
            helper = PrivateHelper.getInstance(getContext(), databaseName
                    + ".db");
        }

        // Runs on every onCreate, so the dependent stores receive the helper even when it already
        // existed.
        FavoriteDbManager.setHelper(helper);
        CABContactProvider.setHelper(helper);
        ContactProvider.setHelper(helper);

        return true;
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection,
            final String selection, final String[] selectionArgs,
            final String sortOrder) {
        final int v1 = 1;
        final int v2 = 2;
        final int v3 = 3;

        String tableName;

        switch (uriMatcher.match(uri)) {
        case v1:
            tableName = "MyInfo";
            break;
        case v2:
            tableName = "Capability";
            break;
        case v3:
            tableName = "Presence";
            break;
        default:
            throw new IllegalArgumentException("query unknown URI " + uri);
        }

        // Queries use the writable database handle, the same one insert and delete use.
        SQLiteDatabase db = helper.getWritableDatabase();
        final Cursor cursor = db.query(tableName, projection, selection,
                selectionArgs, null, null, sortOrder);

        return cursor;
    }

    @Override
    public int update(final Uri uri, final ContentValues values,
            final String selection, final String[] selectionArgs) {
        // Changes nothing and reports 0 rows; rows are changed only through the update-or-insert
        // path of insert.
        return 0;
    }
}
