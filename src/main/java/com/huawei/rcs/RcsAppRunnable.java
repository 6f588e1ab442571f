/*
 * Runnable whose run calls clearAppData on the application passed to it.
 */
package com.huawei.rcs;

final class RcsAppRunnable implements Runnable {
	private RCSApplication application;
	
	RcsAppRunnable(RCSApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		application.clearAppData();
	}
}
