/*
 * Runs on the change listener's handler and turns its messages into PresenceEntry notifications.
 * Messages 1 and 2 forward the contacts and favourites strings. Message 3 forwards the listener's
 * context and then the changed phone.
 */
package com.huawei.xs.widget.contacts.service;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.contact.Phone;

class ContactChangeHandler extends Handler {
	final XSContactChangeListener listener;

	ContactChangeHandler(XSContactChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1: // contacts changed
			PresenceEntry.getInstance().notifyObservers("Contacts.CONTENT_URI");
			break;
		case 2: // favourites changed
			PresenceEntry.getInstance().notifyObservers("FavoriteDbManager.CONTENT_URI");
			break;
		case 3: // phone presence changed
			// Resetting the count restarts PhoneInfoReceiver's batching, so the next twenty
			// changes are delayed again.
			listener.changeCount = 0;
			Object object = message.obj;
			if (object instanceof Phone) {
				// The context goes first so the loader's observer stores it before the phone
				// starts a presence refresh that uses it for the photo.
				PresenceEntry.getInstance().notifyObservers(listener.context);
				PresenceEntry.getInstance().notifyObservers((Phone) object);
			}
			break;
		default:
			break;
		}
	}
}
