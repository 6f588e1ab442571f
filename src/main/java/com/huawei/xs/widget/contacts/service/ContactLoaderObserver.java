/*
 * Observes PresenceEntry for ContactLoader and acts on the argument's type. A Phone queues a
 * presence refresh, the two content-URI strings queue a full or favourites reload, and a Context
 * is stored for later photo loading.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.Context;

import com.huawei.rcs.contact.Phone;

import java.util.Observable;
import java.util.Observer;

class ContactLoaderObserver implements Observer {
	final ContactLoader loader;

	ContactLoaderObserver(ContactLoader loader) {
		this.loader = loader;
	}

	private boolean isContactsChanged(Object object) {
		return (object instanceof String && "Contacts.CONTENT_URI".equals((String) object));
	}

	private boolean isFavouritesChanged(Object object) {
		return (object instanceof String && "FavoriteDbManager.CONTENT_URI".equals((String) object));
	}

	@Override
	public void update(Observable observable, Object object) {
		// The string checks need the exact strings sent by ContactChangeHandler, and any other
		// argument is ignored.
		if (object instanceof Phone) {
			loader.refreshPresence((Phone) object);
		} else if (isContactsChanged(object)) {
			loader.loadAllAsync();
		} else if (isFavouritesChanged(object)) {
			loader.loadFavouritesAsync();
		} else if (object instanceof Context) {
			loader.context = (Context) object;
		}
	}
}
