/*
 * Same relay as ContactObserver but with message 2, so the listener's handler can tell a
 * favourites change from an address-book change.
 */
package com.huawei.xs.widget.contacts.service;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Favourites changes: message 2 to the listener's handler.
 */
class FavouriteObserver extends ContentObserver {
	final XSContactChangeListener listener;

	FavouriteObserver(XSContactChangeListener listener, Handler handler) {
		super(handler);
		this.listener = listener;
	}

	@Override
	public void onChange(boolean selfChange) {
		listener.handler.sendEmptyMessage(2);
	}
}
