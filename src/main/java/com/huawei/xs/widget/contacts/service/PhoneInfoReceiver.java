/*
 * Receives local broadcasts for the change listener. A contacts-changed event sends message 1 at
 * once. Any other broadcast with a phone extra replaces the pending message 3 with one for that
 * phone, so only the latest phone reaches the handler.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;

class PhoneInfoReceiver extends BroadcastReceiver {
	final XSContactChangeListener listener;

	PhoneInfoReceiver(XSContactChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ContactApi.EVENT_CONTACTS_CHANGED.equals(intent.getAction())) {
			listener.handler.sendEmptyMessage(1);
			return;
		}
		Phone object = (Phone) intent.getSerializableExtra("phone");
		if (object != null) {
			listener.changeCount++;
			// message 3: phone presence changed; only the latest one is kept
			if (listener.handler.hasMessages(3)) {
				listener.handler.removeMessages(3);
			}
			Message message = listener.handler.obtainMessage();
			message.what = 3;
			message.obj = object;
			// dispatch at once after many changes, otherwise batch them with a delay
			if (listener.changeCount > 20) {
				listener.handler.sendMessage(message);
			} else {
				listener.handler.sendMessageDelayed(message, 10000L);
			}
		}
	}
}
