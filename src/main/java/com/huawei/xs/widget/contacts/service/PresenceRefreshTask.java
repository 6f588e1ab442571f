package com.huawei.xs.widget.contacts.service;

import com.huawei.rcs.contact.Phone;

class PresenceRefreshTask implements Runnable {
	final ContactLoader loader;
	private Phone phone;

	public PresenceRefreshTask(ContactLoader loader, Phone phone) {
		this.loader = loader;
		this.phone = phone;
	}

	public void run() {
		synchronized (loader.lock) {
			// The summaries and phones are reloaded before the phone entry is swapped and its cached portrait
			// is refreshed. Message 3 is sent afterwards.
			loader.onPhoneChanged(phone);
			loader.updatePhone(phone);
			loader.updatePhotoCache(phone);
			loader.handler.sendEmptyMessage(3);
		}
	}
}
