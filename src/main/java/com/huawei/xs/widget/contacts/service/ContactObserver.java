/*
 * The handler given to the constructor only decides where onChange runs. selfChange is ignored, so
 * every change, including this app's own, is relayed.
 */
package com.huawei.xs.widget.contacts.service;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Address-book changes: message 1 to the listener's handler.
 */
class ContactObserver extends ContentObserver {
	final XSContactChangeListener listener;

	ContactObserver(XSContactChangeListener listener, Handler handler) {
		super(handler);
		this.listener = listener;
	}

	@Override
	public void onChange(boolean selfChange) {
		listener.handler.sendEmptyMessage(1);
	}
}
