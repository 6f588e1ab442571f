/*
 * Because notifyObservers marks the change itself, senders need no setChanged call, unlike with
 * ContactNotifier; the single instance joins sender and loader.
 */
package com.huawei.xs.widget.contacts.service;

import java.util.Observable;

/**
 * Carries the raw change events (contacts, favourites, a phone's presence, the context) from
 * XSContactChangeListener to ContactLoader. Every notify reaches the observers.
 */
public class PresenceEntry extends Observable {
	private static final PresenceEntry INSTANCE = new PresenceEntry();

	public static PresenceEntry getInstance() {
		return INSTANCE;
	}

	@Override
	public void notifyObservers(Object data) {
		setChanged();
		super.notifyObservers(data);
	}
}
