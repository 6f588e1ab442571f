package com.huawei.xs.widget.contacts.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.base.service.ImageCache;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class is used to get/load the portrait of a contact in a background
 * thread
 * 
 */
public class XSContactPortraitLoader {
	/**
	 * ImageCache is used to cache every contact"s portrait
	 */
	ImageCache cache;

	/**
	 * Executor to perform portrait loading task in safe threads
	 */
	private ExecutorService executor;

	/**
	 * application context
	 */
	Context context;

	/**
	 * Handler delivering loaded portraits to the callback
	 */
	Handler handler = new PortraitHandler(this);

	/**
	 * Portrait call back to update contact portrait
	 */
	PortraitCallback callback;

	/**
	 * Constructs a new instance of {@code XSContactPortraitLoader}.
	 */
	public XSContactPortraitLoader(Context context) {
		this.context = context;
		cache = ImageCache.getInstance();
	}

	/**
	 * Load a portrait bitmap from either contact summary or contact detail or
	 * phone call log
	 * 
	 * @param context
	 *            application context
	 * @param contact
	 *            object
	 */
	Bitmap loadPhotoBitmap(Context context, Object contact) {
		Bitmap bitmap = null;
		if (contact != null) {
			if (contact instanceof ContactSummary) {
				// Whatever the caller passes as context, the photo is read with the loader's own
				// context.
				bitmap = ((ContactSummary) contact).getPhoto(this.context);
			} else if (contact instanceof Phone) {
				bitmap = ((Phone) contact).getPhoto(this.context);
			} else if (contact instanceof ContactCallLog) {
				// A call log has no contact of its own, so the phone is looked up from the peer
				// info first.
				Phone detail = ContactApi.getPhone(((ContactCallLog) contact).getPeerInfo().getAddress());
				bitmap = detail.getPhoto(this.context);
			}
		}
		return bitmap;
	}

	/**
	 * Check if two bitmaps are same
	 * 
	 * @param b1
	 *            first bitmap
	 * @param b2
	 *            second bitmap
	 */
	boolean isSameBitmap(Bitmap b1, Bitmap b2) {
		// Either bitmap null counts as different, so a first load with nothing cached is never
		// treated as "same".
		boolean sameBitmap = false;
		if (b1 != null && b2 != null) {
			// Buffer size is rows times bytes per row. For example, 100 rows of 400 bytes need
			// 40000 bytes. Pixels are compared, not dimensions or config.
			ByteBuffer bf1 = ByteBuffer.allocate(b1.getHeight() * b1.getRowBytes());
			b1.copyPixelsToBuffer(bf1);
			ByteBuffer bf2 = ByteBuffer.allocate(b2.getHeight() * b2.getRowBytes());
			b2.copyPixelsToBuffer(bf2);
			sameBitmap = Arrays.equals(bf1.array(), bf2.array());
		}
		return sameBitmap;
	}

	/**
	 * Get executor to perform portrait loading task in safe threads
	 * 
	 * @return executor to perform loading task
	 */
	private ExecutorService getExecutor() {
		synchronized (ExecutorService.class) {
			if (null == executor) {
				// Up to five portraits load at once. The pool is created on first request and
				// created again after shutdown().
				executor = Executors.newFixedThreadPool(5);
			}
		}
		return executor;
	}

	/**
	 * Get contact ID from its summary and phone
	 * 
	 * @param contact
	 *            summary and phone
	 * @return the unique contact ID
	 */
	final long getContactId(Object contact) {
		// Any other type, and a call log whose peer has no phone entry, yields 0. Such contacts
		// share the cache key "0".
		long contactId = 0;
		if (contact != null) {
			if (contact instanceof ContactSummary) {
				contactId = ((ContactSummary) contact).getContactId();
			} else if (contact instanceof Phone) {
				contactId = ((Phone) contact).getContactId();
			} else if (contact instanceof ContactCallLog) {
				Phone detail = ContactApi.getPhone(((ContactCallLog) contact).getPeerInfo().getAddress());
				if (detail != null) {
					contactId = detail.getContactId();
				}
			}
		}
		return contactId;
	}

	/**
	 * Get a portrait bitmap from contact summary and phone
	 * 
	 * @param contact
	 *            summary and phone
	 * @return a portrait bitmap
	 */
	public Bitmap getPortrait(Object contact) {
		long contactId = getContactId(contact);
		// Only reads the cache and never starts a load. Use requestPortrait to fetch a missing
		// portrait.
		Bitmap thumb = cache.getBitmap(Long.toString(contactId));
		if (thumb == null || thumb.isRecycled()) {
			thumb = FrameBitmaps.getFrame(contactId);
		}
		return thumb;
	}

	/**
	 * Shutdown executor to stop all task threads
	 */
	public synchronized void shutdown() {
		if (executor != null) {
			executor.shutdown();
			executor = null;
		}
	}

	/**
	 * Set portrait call back to update contact portrait
	 * 
	 * @param callback
	 *            portrait callback
	 */
	public void setCallback(PortraitCallback callback) {
		this.callback = callback;
	}

	/**
	 * Load a portrait bitmap from contact summary and phone.
	 * 
	 * @param contact
	 *            summary and phone
	 * @return a portrait bitmap
	 */
	public Bitmap requestPortrait(Object contact) {
		if (null == contact) {
			return null;
		}
		long contactId = getContactId(contact);
		Bitmap bitmap = cache.getBitmap(Long.toString(contactId));
		if (bitmap == null || bitmap.isRecycled()) {
			// A miss or a recycled bitmap queues a background load. The frame placeholder is
			// returned meanwhile, and the real portrait arrives through the callback.
			getExecutor().submit(new PortraitLoadTask(this, contact));
			bitmap = FrameBitmaps.getFrame(contactId);
		}
		return bitmap;
	}

}
