/*
 * Observer that, on any data update, marks a scroll as pending on the contacts fragment before
 * telling it the data is ready.
 */
package com.huawei.rcs.modules.contacts;

import java.util.Observable;
import java.util.Observer;

class ContactsDataObserver implements Observer {
	final FRA_ContactsBase base;

	ContactsDataObserver(FRA_ContactsBase _base) {
		base = _base;
	}

	@Override
	public void update(Observable observable, Object data) {
		base.scrollPending = true;
		base.onDataReady();
	}

}
