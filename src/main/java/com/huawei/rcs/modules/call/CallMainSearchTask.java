/*
 * Runnable that searches contacts for owner.pendingQuery, stores the list in owner.searchResults,
 * then sends message code 2, the code CallMainSearchHandler acts on.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.contact.ContactApi;

class CallMainSearchTask implements Runnable {
	final FRA_CallMain owner;

	CallMainSearchTask(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refreshIdle = true;
		owner.searchResults = ContactApi.searchPhone(owner.pendingQuery, 1,
				true);
		owner.refreshHandler.sendEmptyMessage(2);
	}
}
