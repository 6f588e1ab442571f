/*
 * Delivers one outcome as an int code, two long counts and an error object.
 */
package com.huawei.rcs.message;

public abstract interface ResultCallback {
	public abstract void onResult(int result, long filesize, long transfered, Object error);
}
