package com.huawei.xs.widget.contacts.service;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.FavoriteDbManager;

public class XSContactChangeListener {
	Context context;

	/**
	 * Number of phone changes received since the last dispatch.
	 */
	int changeCount;

	/**
	 * Broadcast receiver to receive phone information change broadcast.
	 */
	private BroadcastReceiver phoneReceiver = new PhoneInfoReceiver(this);

	/**
	 * Content observer registered on the contact database.
	 */
	private ContentObserver contactObserver = new ContactObserver(this, new Handler());

	/**
	 * Content observer registered on the favorite database.
	 */
	private ContentObserver favouriteObserver = new FavouriteObserver(this, new Handler());

	/**
	 * Message handler.
	 */
	Handler handler = new ContactChangeHandler(this);

	/**
	 * Construct this on a thread with a Looper. The no-argument Handler fields bind to the
	 * constructing thread, and every change message is handled there.
	 */
	public XSContactChangeListener(Context context) {
		this.context = context;
	}

	private void registerFavouriteObserver(ContentResolver resolver) {
		resolver.registerContentObserver(FavoriteDbManager.CONTENT_URI, true, favouriteObserver);
	}

	private void registerPhoneReceiver() {
		// The filter goes to LocalBroadcastManager, so only broadcasts sent inside this process
		// reach phoneReceiver.
		IntentFilter phoneFilter = new IntentFilter("com.huawei.rcs.contact.PHONEINFO_CHANGED");
		// The phone cache refreshed after an address book change: message 1, as for the change.
		phoneFilter.addAction(ContactApi.EVENT_CONTACTS_CHANGED);
		LocalBroadcastManager.getInstance(context).registerReceiver(phoneReceiver, phoneFilter);
	}

	private void registerContactObserver(ContentResolver resolver) {
		resolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver);
	}

	/**
	 * Register all the change listeners, listener for observer pattern.
	 */
	public void registerAll() {
		// All three sources feed the same handler. Registering each one twice would deliver every
		// change twice.
		registerPhoneReceiver();
		ContentResolver resolver = context.getContentResolver();
		registerFavouriteObserver(resolver);
		registerContactObserver(resolver);
	}
}
