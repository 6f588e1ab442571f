/*
 * Keeps one SQLite database of favourite contacts, contact capabilities, presence, the user's own
 * profile and server-side contacts, at schema version 6. getInstance caches a single helper that
 * every caller shares until clearInstance drops it. onCreate builds all five tables on a fresh
 * file. onUpgrade migrates older files: versions 1 and 2 are rebuilt from scratch, while versions
 * 3 to 5 gain only the columns they lack, so their rows are kept.
 */
package com.huawei.rcs.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;

/**
 * Private data database helper.
 *
 */
public class PrivateHelper extends SQLiteOpenHelper {

    /**
     * Only version 6 is passed to the superclass; versions 1 to 5 serve as case labels in
     * onUpgrade, one for each older file layout.
     */
    private static final int DATABASE_VERSION_1 = 1;
    private static final int DATABASE_VERSION_2 = 2;
    private static final int DATABASE_VERSION_3 = 3;
    private static final int DATABASE_VERSION_4 = 4;
    private static final int DATABASE_VERSION_5 = 5;
    private static final int DATABASE_VERSION_6 = 6;

    /**
     * Set by the first getInstance call and returned by every later call.
     */
    private static PrivateHelper instance = null;

    private PrivateHelper(Context context, String name) {
        // With version 6 here, SQLiteOpenHelper calls onCreate for a file with no tables and
        // onUpgrade for a file stamped with a lower version.
        super(context, name, null, DATABASE_VERSION_6);
    }

    /**
     * Gets the single instance of this class.
     *
     * @param context the context
     * @param name Database name
     * @return the single instance of this class
     */
    public synchronized static PrivateHelper getInstance(Context context, String name) {
        // Only the first caller's context and name are used; a later call with another name still
        // gets the first database until clearInstance runs.
        if (instance == null) {
            instance = new PrivateHelper(context, name);
        }
        return instance;
    }

    /**
     * Clears the database instance.
     */
    public static void clearInstance() {
        // Only the cached reference is dropped, so the next getInstance builds a new helper.
        instance = null;
    }

    /*
     *
     * (non-Javadoc)
     *
     * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database
     * .sqlite .SQLiteDatabase)
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        /**
         * Favourite contact table.
         */
        db.execSQL("CREATE TABLE FavouriteContact ( _id INTEGER PRIMARY KEY AUTOINCREMENT, ContactId INTEGER); ");

        /**
         * Capabilities table.
         */
        db.execSQL("CREATE TABLE Capability ( _id INTEGER PRIMARY KEY AUTOINCREMENT, only_number TEXT,"
                + " sip_number TEXT,"
                + " iActiveStatus INTEGER,"
                + " iRCSType INTEGER,"
                + " iLastCheckTime LONG,"
                + " bIsSuptIm INTEGER,"
                + " bIsSuptFt INTEGER,"
                + " bIsSuptIs INTEGER,"
                + " bIsSuptVs INTEGER,"
                + " bIsSuptSp INTEGER,"
                + " bIsSuptDp INTEGER,"
                + " bIsSuptMt INTEGER,"
                + " bIsSuptCs INTEGER,"
                + " bIsSuptAc INTEGER,"
                + " bIsSuptVc INTEGER,"
                + " bIsSuptSms INTEGER,"
                + " bIsSuptLs INTEGER,"
                + " bIsSuptNab INTEGER,"
                + " bIsSuptPs INTEGER,"
                + " bIsSuptFTvHTTP INTEGER); ");
        /**
         * Presence table.
         */
        db.execSQL("CREATE TABLE Presence ( _id INTEGER PRIMARY KEY AUTOINCREMENT, only_number TEXT,"
                + " sip_number TEXT, relation INTEGER,"
                + " userType INTEGER,"
                + " sGroup TEXT,"
                + " ideviceType INTEGER,"
                + " autoDiscoveryFlag INTEGER,"
                + " iconPath TEXT, "
                + " iconEtag TEXT, "
                + " iconMD5 TEXT, "
                + " HDIconPath TEXT, "
                + " HDIconEtag TEXT, "
                + " nickName TEXT, "
                + " noteName TEXT, "
                + " homePage TEXT, "
                + " socialNetwork TEXT, "
                + " note TEXT, "
                + " bRead INTEGER); ");

        /**
         * User info.
         */
        db.execSQL("CREATE TABLE MyInfo ( _id INTEGER PRIMARY KEY AUTOINCREMENT, sip_number TEXT,"
                + " iconPath TEXT, "
                + " iconEtag TEXT, "
                + " HDIconPath TEXT, "
                + " HDIconEtag TEXT, "
                + " nickName TEXT, "
                + " homePage TEXT, "
                + " socialNetwork TEXT, "
                + " note TEXT, "
                + " status INTEGER); ");

        /**
         * Contacts on server table.
         */
        db.execSQL("CREATE TABLE CABContact ( _id INTEGER PRIMARY KEY AUTOINCREMENT, version INTEGER,"
                + " name TEXT,"
                + " contact_id LONG,"
                + "raw_contact_id LONG,"
                + "phones TEXT); ");

    }

    /*
     *
     * (non-Javadoc)
     *
     * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database
     * .sqlite .SQLiteDatabase, int, int)
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, final int iOldVersion, int iNewVersion) {
        // Each case takes a file straight to version 6; for example, old version 4 runs
        // upgradeFromVersion4 and then falls through to upgradeFromVersion5.
        switch (iOldVersion) {
        case DATABASE_VERSION_1:
        // Versions 1 and 2 are not migrated: all five tables are dropped and recreated by
        // onCreate, so their rows are lost.
        case DATABASE_VERSION_2:
            db.execSQL("DROP TABLE IF EXISTS FavouriteContact");

            db.execSQL("DROP TABLE IF EXISTS Capability");

            db.execSQL("DROP TABLE IF EXISTS Presence");

            db.execSQL("DROP TABLE IF EXISTS MyInfo");

            db.execSQL("DROP TABLE IF EXISTS CABContact");

            // onCreate already builds the version-6 layout, so no later step is needed here.
            onCreate(db);
            break;
        case DATABASE_VERSION_3: {
            // The new only_number columns start as NULL for existing rows and are filled by the
            // two loops below.
            db.execSQL("Alter TABLE Capability add only_number TEXT");
            db.execSQL("Alter TABLE Presence add only_number TEXT");

            long lsTime = System.currentTimeMillis();
            int count = 0;

            // Each row's sip_number is read and all rows with that value are set to its getOnlyUri
            // form; count tallies rows read, so duplicates are counted once per row.
            Cursor cursor = db.rawQuery("select sip_number from Capability", null);
            String all = "";

            try {
                // moveToFirst is false on an empty table, so the loop is skipped and count stays
                // unchanged.
                if (cursor != null && cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex("sip_number");
                    do {
                        all = cursor.getString(idx);
                        db.execSQL("update Capability set only_number = ? where sip_number = ?",
                                new Object[] {SysApi.PhoneUtils.getOnlyUri(all), all});
                        count++;
                    } while (cursor.moveToNext());
                }
            } finally {
                // Closed in finally so the cursor is released even if an update throws partway
                // through.
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Same backfill for Presence; count keeps adding, so the log shows the total rows
            // across both tables.
            cursor = db.rawQuery("select sip_number from Presence", null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex("sip_number");
                    do {
                        all = cursor.getString(idx);
                        db.execSQL("update Presence set only_number = ? where sip_number = ?",
                                new Object[] {SysApi.PhoneUtils.getOnlyUri(all), all});
                        count++;
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Logs elapsed milliseconds and the combined row count, e.g. 12 Capability plus 30
            // Presence rows gives iCount = 42.
            LogApi.d("db", "upgradeFromVersion3 spent: " + (System.currentTimeMillis() - lsTime) + ", iCount = " + count);
            // A version-3 file also lacks the columns added for versions 4 and 5, so those steps run here.
            upgradeFromVersion4(db);
            upgradeFromVersion5(db);
        }
            break;
        case DATABASE_VERSION_4:
            upgradeFromVersion4(db);
        // No break after case 4, so a version-4 file also receives the version-5 column.
        case DATABASE_VERSION_5:
            upgradeFromVersion5(db);
            break;
        // Any other old version, including 6 or above, leaves the schema unchanged.
        default:
            break;
        }
    }

    private static void upgradeFromVersion4(SQLiteDatabase db) {
        // The default of 0 fills existing rows, matching a table created by onCreate, where new
        // inserts leave the column NULL unless set.
        db.execSQL("Alter TABLE Capability add bIsSuptFTvHTTP INTEGER default 0");
        LogApi.d("db", "upgradeFromVersion4 finish.");
    }

    private static void upgradeFromVersion5(SQLiteDatabase db) {
        // No default is given, so existing Presence rows get NULL for noteName.
        db.execSQL("Alter TABLE Presence add noteName TEXT");
        LogApi.d("db", "upgradeFromVersion5 finish.");
    }
}
