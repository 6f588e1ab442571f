/*
 * Delivers portraits from PortraitLoadTask to the loader's current callback on the handler's
 * thread, taking the contact ID from arg1 and the bitmap from obj. With no callback set, the
 * result is dropped.
 */
package com.huawei.xs.widget.contacts.service;

import android.graphics.Bitmap;
import android.os.Message;

class PortraitHandler extends android.os.Handler {
	final XSContactPortraitLoader loader;

	PortraitHandler(XSContactPortraitLoader loader) {
		this.loader = loader;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		int contactId = message.arg1;
		Bitmap bitmap = (Bitmap) message.obj;
		if (loader.callback != null) {
			loader.callback.onPortraitLoaded(contactId, bitmap);
		}
	}
}
