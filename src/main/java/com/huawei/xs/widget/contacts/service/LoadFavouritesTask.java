/*
 * Reloads only favourites under the loader's lock from the cached contact and phone maps, then
 * sends message 2.
 */
package com.huawei.xs.widget.contacts.service;

class LoadFavouritesTask implements Runnable {
	final ContactLoader loader;

	LoadFavouritesTask(ContactLoader loader) {
		this.loader = loader;
	}

	public void run() {
		synchronized (loader.lock) {
			loader.loadFavouriteContacts();
			loader.handler.sendEmptyMessage(2);
		}
	}
}
