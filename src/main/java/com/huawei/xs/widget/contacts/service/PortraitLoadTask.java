/*
 * Loads one contact's portrait on the portrait loader's pool and crops it to a circle. When it
 * differs from the cached copy, it is stored under the contact ID and posted to the handler, which
 * passes it to the callback.
 */
package com.huawei.xs.widget.contacts.service;

import android.graphics.Bitmap;
import android.os.Message;

import com.huawei.xs.widget.base.analysis.BitmapUtil;

class PortraitLoadTask implements Runnable {
	final XSContactPortraitLoader loader;

	/**
	 * contact summary or phone whose portrait is loaded
	 */
	private Object contact;

	/**
	 * @param contact
	 *            contact summary or phone whose portrait is loaded
	 */
	public PortraitLoadTask(XSContactPortraitLoader loader, Object contact) {
		this.loader = loader;
		this.contact = contact;
	}

	@Override
	public void run() {
		Bitmap original = loader.loadPhotoBitmap(loader.context, contact);
		Bitmap contactPortait = BitmapUtil.cropCircleBitmap(original);
		long contactId = loader.getContactId(contact);
		Bitmap cachedBitmap = loader.cache.getBitmap(Long.toString(contactId));
		// A recycled cached bitmap counts as absent, so the fresh portrait replaces it.
		if (cachedBitmap != null && cachedBitmap.isRecycled()) {
			cachedBitmap = null;
		}
		// isSameBitmap is false when either side is null, so an absent cache entry leads to a
		// store. A pixel-equal portrait neither replaces the entry nor triggers the callback, and
		// a null portrait is never stored.
		if (!loader.isSameBitmap(contactPortait, cachedBitmap) && contactPortait != null) {
			loader.cache.putBitmap(Long.toString(contactId), contactPortait);
			Message message = loader.handler.obtainMessage();
			message.arg1 = (int) contactId;
			message.obj = contactPortait;
			loader.handler.sendMessage(message);
		}
	}
}
