/*
 * Debounces the group-changed string from ContactNotifier. Each event cancels any pending message
 * 4 and schedules a new one a second later, so a burst of events yields one group reload.
 */
package com.huawei.xs.widget.contacts.service;

import java.util.Observable;
import java.util.Observer;

class GroupContactObserver implements Observer {
	final ContactLoader loader;

	GroupContactObserver(ContactLoader loader) {
		this.loader = loader;
	}

	@Override
	public void update(Observable observable, Object object) {
		if (object instanceof String
				&& "com.huawei.xs.widget.contacts.service.GROUP_CONTACT_CHANGED".equals((String) object)) {
			// message 4: reload group contacts, debounced
			if (loader.handler.hasMessages(4)) {
				loader.handler.removeMessages(4);
			}
			loader.handler.sendEmptyMessageDelayed(4, 1000L);
		}
	}
}
