/*
 * Empty final class with only a public no-argument constructor; it holds no state.
 */
package com.huawei.rcs.image;

public final class PlaceholderHolder {
	public PlaceholderHolder() {
	}
}
