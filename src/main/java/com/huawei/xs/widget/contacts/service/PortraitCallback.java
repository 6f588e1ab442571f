package com.huawei.xs.widget.contacts.service;

import android.graphics.Bitmap;

/**
 * PortraitCallBack is used to update contact portrait
 */
public interface PortraitCallback {
	/**
	 * Callback to update contact portrait
	 * 
	 * @param contactId
	 *            id of contact to be updated
	 * @param bitmap
	 *            contact portrait to be updated
	 */
	public void onPortraitLoaded(long contactId, Bitmap bitmap);
}
