/*
 * Runs loadGroupState on the loader's executor, refreshing the group list and its flag.
 */
package com.huawei.xs.widget.contacts.service;

class LoadGroupTask implements Runnable {
	final ContactLoader loader;

	LoadGroupTask(ContactLoader loader) {
		this.loader = loader;
	}

	public void run() {
		loader.loadGroupState();
	}
}
