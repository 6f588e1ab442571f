/*
 * Turns loader messages into ContactNotifier broadcasts. Messages 1 to 3 mark the notifier changed
 * and post the contact, favourites or presence string, and message 4 queues a group reload.
 */
package com.huawei.xs.widget.contacts.service;

import android.os.Handler;
import android.os.Message;

class NotifyHandler extends Handler {
	final ContactLoader loader;

	NotifyHandler(ContactLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1: // contacts loaded
			ContactNotifier.getInstance().setChanged();
			ContactNotifier.getInstance().notifyObservers("com.huawei.xs.widget.contacts.service.CONTACT_CHANGED");
			break;
		case 2: // favourites loaded
			ContactNotifier.getInstance().setChanged();
			ContactNotifier.getInstance().notifyObservers(
					"com.huawei.xs.widget.contacts.service.FAVOURITES_CONTACT_CHANGED");
			break;
		case 3: // presence refreshed
			ContactNotifier.getInstance().setChanged();
			ContactNotifier.getInstance().notifyObservers(
					"com.huawei.xs.widget.contacts.service.CONTACT_PRESENCE_CHANGED");
			break;
		case 4: // group contacts changed
			// Message 4 comes from GroupContactObserver's debounce, so this reload runs once a
			// burst of group changes has settled.
			loader.loadGroupContactsAsync();
			break;
		default:
			break;
		}
	}
}
