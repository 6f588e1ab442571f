/*
 * A Runnable that calls dismissWindow on the XSPDownUpPopupWindow given to its constructor
 * whenever it runs.
 */
package com.huawei.rcs.common.widget;

class DownUpPopupDismissTask implements Runnable {

	final XSPDownUpPopupWindow downUpPopupWindow;

	DownUpPopupDismissTask(XSPDownUpPopupWindow cp) {
		this.downUpPopupWindow = cp;
	}

	public void run() {
		downUpPopupWindow.dismissWindow();
	}
}
