/*
 * Keeps every row in an in-memory SQLite database made in onCreate, so nothing outlives the
 * provider, unlike the system contacts provider, which stores contacts on disk.
 */
package com.huawei.rcs.contact.addressbook;

// Stand-in for the device's address book (the system contacts provider, authority
// "com.android.contacts"), which the host has not got. It keeps raw contacts and their data rows
// in an in-memory database and answers the ContactsContract queries, inserts, updates and deletes
// this program makes: contacts, data, data/phones, raw_contacts and a contact's photo. A contact
// is its raw contact (one each); its display and sort name is the name row's data1. Register it
// under "com.android.contacts" (Robolectric.setupContentProvider).

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract;

public class AddressBookProvider extends ContentProvider {
    private static final int CONTACTS = 1, CONTACT_ID = 2, CONTACT_PHOTO = 3, DATA = 4, DATA_ID = 5, PHONES = 6,
            RAW = 7, RAW_ID = 8;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        String a = ContactsContract.AUTHORITY;
        MATCHER.addURI(a, "contacts", CONTACTS);
        MATCHER.addURI(a, "contacts/#", CONTACT_ID);
        MATCHER.addURI(a, "contacts/#/photo", CONTACT_PHOTO);
        MATCHER.addURI(a, "data", DATA);
        MATCHER.addURI(a, "data/phones", PHONES);
        MATCHER.addURI(a, "data/#", DATA_ID);
        MATCHER.addURI(a, "raw_contacts", RAW);
        MATCHER.addURI(a, "raw_contacts/#", RAW_ID);
    }
    private static final String NAME = "(SELECT n.data1 FROM data n WHERE n.raw_contact_id = r._id AND n.mimetype = '"
            + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "' LIMIT 1)";
    private static final String PHOTO_ID = "IFNULL((SELECT p._id FROM data p WHERE p.raw_contact_id = r._id AND p.mimetype = '"
            + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "' LIMIT 1), 0)";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, deleted INTEGER DEFAULT 0,"
                + " starred INTEGER DEFAULT 0)");
        StringBuilder cols = new StringBuilder();
        for (int i = 1; i <= 15; i++) {
            cols.append(", data").append(i).append(i == 15 ? " BLOB" : " TEXT");
        }
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT" + cols + ")");
        db.execSQL("CREATE VIEW v_contacts AS SELECT r._id AS _id, " + NAME + " AS display_name, IFNULL(" + NAME
                + ", '') AS sort_key, " + PHOTO_ID + " AS photo_id, r.starred AS starred, EXISTS (SELECT 1 FROM data h WHERE"
                + " h.raw_contact_id = r._id AND h.mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                + "') AS has_phone_number FROM raw_contacts r WHERE r.deleted = 0");
        db.execSQL("CREATE VIEW v_data AS SELECT d.*, d.raw_contact_id AS contact_id, c.display_name AS display_name,"
                + " c.sort_key AS sort_key, c.photo_id AS photo_id, c.starred AS starred FROM data d JOIN v_contacts c"
                + " ON c._id = d.raw_contact_id");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // The row that the URI names, bound ahead of the caller's arguments.
        String rowId = null;
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                qb.setTables("v_contacts");
                break;
            case CONTACT_ID:
                qb.setTables("v_contacts");
                qb.appendWhere("_id = ?");
                rowId = String.valueOf(ContentUris.parseId(uri));
                break;
            case CONTACT_PHOTO:
                qb.setTables("data");
                qb.appendWhere("raw_contact_id = ? AND mimetype = '"
                        + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'");
                rowId = uri.getPathSegments().get(1);
                break;
            case DATA:
                qb.setTables("v_data");
                break;
            case DATA_ID:
                qb.setTables("v_data");
                qb.appendWhere("_id = ?");
                rowId = String.valueOf(ContentUris.parseId(uri));
                break;
            case PHONES:
                qb.setTables("v_data");
                qb.appendWhere("mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'");
                break;
            case RAW:
                qb.setTables("raw_contacts");
                break;
            case RAW_ID:
                qb.setTables("raw_contacts");
                qb.appendWhere("_id = ?");
                rowId = String.valueOf(ContentUris.parseId(uri));
                break;
            default:
                return null;
        }
        if (rowId != null) {
            args = args == null ? new String[] { rowId } : DatabaseUtils.appendSelectionArgs(new String[] { rowId }, args);
        }
        if (sortOrder != null) {
            // COLLATE LOCALIZED is dropped, so names sort in SQLite's default order here, unlike
            // the system provider, which sorts them by the device's locale.
            sortOrder = sortOrder.replace("COLLATE LOCALIZED", "");
        }
        Cursor c = qb.query(db, projection, selection, args, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id;
        switch (MATCHER.match(uri)) {
            case RAW:
                ContentValues raw = values == null ? new ContentValues() : new ContentValues(values);
                if (!raw.containsKey("deleted")) {
                    raw.put("deleted", 0);
                }
                id = db.insert("raw_contacts", null, raw);
                break;
            case DATA:
                id = db.insert("data", null, values);
                break;
            default:
                return null;
        }
        notifyAll(uri);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int n;
        switch (MATCHER.match(uri)) {
            case DATA:
                n = db.update("data", values, selection, args);
                break;
            case DATA_ID:
                n = db.update("data", values, "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))});
                break;
            case RAW_ID:
            case CONTACT_ID:
                n = db.update("raw_contacts", values, "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))});
                break;
            default:
                return 0;
        }
        notifyAll(uri);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int n;
        switch (MATCHER.match(uri)) {
            case CONTACT_ID:
            case RAW_ID:
                String[] id = {String.valueOf(ContentUris.parseId(uri))};
                // Deleting a contact removes its data and raw contact rows at once, whereas the
                // system provider, for a caller that is not a sync adapter, only marks the raw
                // contact deleted.
                db.delete("data", "raw_contact_id = ?", id);
                n = db.delete("raw_contacts", "_id = ?", id);
                break;
            case DATA_ID:
                n = db.delete("data", "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))});
                break;
            default:
                return 0;
        }
        notifyAll(uri);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gives null here, unlike the system provider, which returns the contact and
        // data MIME types.
        return null;
    }

    private void notifyAll(Uri uri) {
        android.content.ContentResolver cr = getContext().getContentResolver();
        // The uri argument is ignored: the same four list URIs are notified on every write,
        // whereas the system provider notifies its authority URI.
        cr.notifyChange(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null);
        cr.notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
        cr.notifyChange(ContactsContract.Data.CONTENT_URI, null);
        cr.notifyChange(ContactsContract.RawContacts.CONTENT_URI, null);
    }
}
