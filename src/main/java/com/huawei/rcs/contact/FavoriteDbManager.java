package com.huawei.rcs.contact;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.huawei.rcs.provider.PrivateHelper;

/**
 * favorite manager.
 * 
 *
 */
public class FavoriteDbManager {

	/**
	 * Both context and helper are static and are set by init and setHelper. insert and delete need
	 * both, while query needs only the helper.
	 */
	private static Context context;

	/**
	 * favourite contact DB.
	 */
	private static PrivateHelper helper = null;

	/**
	 * auth definition.
	 */
	public final static String AUTHORITY = "com.huawei.rcs.favouritecontact";

	/**
	 *  URI fold.
	 */
	public final static Uri CONTENT_URI = Uri.parse("content://"
			+ AUTHORITY + "/FavouriteContact");
	
	/**
	 *  set the context used for change notifications.
	 * 
	 * @param contextParam
	 *          context
	 */
	protected static void init(Context contextParam)
	{
		context = contextParam;
	}

	/**
	 * read db.
	 * 
	 * @param uri
	 *            Uri
	 * @param projection
	 *            projection
	 * @param selection
	 *            selection
	 * @param selectionArgs
	 *            selectionArgs
	 * @param sortOrder
	 *            sortOrder
	 * @return Cursor Cursor
	 */
	protected static Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		// The uri argument is not used; every call reads the FavouriteContact table.
		String table = "FavouriteContact";
		return helper.getReadableDatabase().query(table, projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	/**
	 * insert record, replacing any record with the same contact id.
	 * 
	 * @param uri
	 *            Uri
	 * @param values
	 *            values
	 * 
	 * @return URI
	 */
	protected static Uri insert(Uri uri, ContentValues values) {

		String table = "FavouriteContact";

		SQLiteDatabase db = helper.getWritableDatabase();

		// Deleting rows with the same ContactId first means a repeated insert for one contact
		// replaces its row.
		db.delete(table, " ContactId = ?", new String[] { values
				.getAsString("ContactId") });

		// SQLiteDatabase.insert returns -1 on failure, so the returned Uri then ends in /-1.
		long rowId = db.insert(table, "ContactId", values);
		notifyChanged();
		return Uri.withAppendedPath(uri, "" + rowId);
	}

	/**
	 * delete record.
	 * 
	 * @param uri
	 *            Uri
	 * @param selection
	 *            selection
	 * @param selectionArgs
	 *            selectionArgs
	 * 
	 * @return int affected record count.
	 */
	protected static int delete(Uri uri, String selection, String[] selectionArgs) {

		String table = "FavouriteContact";

		SQLiteDatabase db = helper.getWritableDatabase();

		notifyChanged();
		return db.delete(table, selection, selectionArgs);
	}

	/**
	 *  notify change
	 */
	private static void notifyChanged()
	{
		// Always notifies on CONTENT_URI, whatever uri the caller passed.
		context.getContentResolver().notifyChange(CONTENT_URI, null);
	}
	
	// ----------------------------------------------------------------------------------------
	// -----------------------------------内部使用-------------------------------------------
	// ----------------------------------------------------------------------------------------
	/**
	 * set the Database.
	 * 
	 * @param helperParam
	 *            Db Helper
	 */
	protected static void setHelper(PrivateHelper helperParam) {
		helper = helperParam;
	}
}
