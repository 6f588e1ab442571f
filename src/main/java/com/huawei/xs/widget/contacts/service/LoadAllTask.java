/*
 * Full reload on the loader's executor under its lock. Contacts and phones load first because
 * favourites are picked from both maps, and message 1 is sent last.
 */
package com.huawei.xs.widget.contacts.service;

class LoadAllTask implements Runnable {
	final ContactLoader loader;

	LoadAllTask(ContactLoader loader) {
		this.loader = loader;
	}

	public void run() {
		synchronized (loader.lock) {
			loader.loadContacts();
			loader.loadSearchedPhones();
			loader.loadFavouriteContacts();
			loader.saveNumberMappings();
			loader.handler.sendEmptyMessage(1);
		}
	}
}
