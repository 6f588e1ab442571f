/*
 * Serves read-only queries over three tables. A URI under the current authority whose path is
 * myinfo, capability or presence is mapped by the shared UriMatcher to the MyInfo, Capability or
 * Presence table, and query runs the caller's projection, selection and sort order on the database
 * from the shared helper. Insert, update and delete only log and report nothing changed. setHelper
 * must be called before the first query, since onCreate sets nothing up and query reads the helper
 * directly.
 */
package com.huawei.rcs.contact;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.provider.PrivateHelper;

/**
 * database query access supply.
 *
 */
public class ContactProvider extends ContentProvider{
	private static UriMatcher uriMatcher;

	private static PrivateHelper dbHelper = null;

	private boolean initialized = false;

	static {
		// Runs once at class load, so the matcher exists with the default authority before any
		// setAuthority call.
		setAuthority(ContactConsts.authority);
	}

	/**
	 * this function is used to init Provider
	 * 
	 * @param helper
	 *            database helper
	 */
	public static void setHelper(PrivateHelper helper)
	{
		// Static, so one helper serves every provider instance; it is read on each query, not
		// copied.
		dbHelper = helper;
	}

	/**
	 * this function is used to init uriMatcher
	 * 
	 * @param authority
	 */
	public static void setAuthority(String authority)
	{
		LogApi.d("ContactProvider", "setAuth auth = " + authority);
		// Writing the shared field also changes the authority that ContactConsts builds its
		// content URIs from, but only for URIs built after this point.
		ContactConsts.authority = authority;
		// A fresh matcher replaces the old one, so URIs under the previous authority stop
		// matching.
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH); // URL list
		uriMatcher.addURI(ContactConsts.authority, "myinfo", URI_MYINFO);
		uriMatcher.addURI(ContactConsts.authority, "capability", URI_CAPABILITY);
		uriMatcher.addURI(ContactConsts.authority, "presence", URI_PRESENCE);
	}

	/**
	 * delete
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		LogApi.i("ContactProvider", "not support delete uri = " + uri);
		return 0;
	}

	/**
	 * get type
	 */
	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * insert data in database
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		LogApi.i("ContactProvider", "not support insert uri = " + uri);
		return null;
	}

	/**
	 * oncreate
	 */
	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * query from database
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		int match = uriMatcher.match(uri);
		LogApi.d("ContactProvider", "query uri = " + uri.toString());
		String table;
		switch (match) {
		case URI_MYINFO:
			table = "MyInfo";
			break;
		case URI_CAPABILITY:
			table = "Capability";
			break;
		case URI_PRESENCE:
			table = "Presence";
			break;
		default:
			throw new IllegalArgumentException("query unknown URI " + uri);
		}
		LogApi.d("ContactProvider", "query table = " + table);
		// No grouping or having clause is applied; the caller owns and must close the returned
		// cursor.
		return dbHelper.getWritableDatabase().query(table, projection,
				selection, selectionArgs, null, null, sortOrder);
	}
	/**
	 * change database data
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		LogApi.i("ContactProvider", "not support update uri = " + uri);
		return 0;
	}

	/**
	 * myinfo matcher url
	 */
	private static final int URI_MYINFO = 1;

	/**
	 * capability matcher url
	 */
	private static final int URI_CAPABILITY = 2;
	/**
	 * presence matcher url
	 */
	private static final int URI_PRESENCE = 3;
}
