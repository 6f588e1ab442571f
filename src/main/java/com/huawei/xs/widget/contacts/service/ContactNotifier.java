/*
 * A single process-wide Observable. setChanged is widened to public because Observable keeps it
 * protected, and notifyObservers does nothing until it has been called.
 */
package com.huawei.xs.widget.contacts.service;

import java.util.Observable;

/**
 * Tells the screens that the loaded contact data changed (CONTACT_CHANGED,
 * FAVOURITES_CONTACT_CHANGED, CONTACT_PRESENCE_CHANGED) and the loader that the group contacts
 * changed (GROUP_CONTACT_CHANGED). A sender calls setChanged before notifyObservers.
 */
public class ContactNotifier extends Observable {
	private static final ContactNotifier INSTANCE = new ContactNotifier();

	public static ContactNotifier getInstance() {
		return INSTANCE;
	}

	@Override
	public void setChanged() {
		super.setChanged();
	}
}
