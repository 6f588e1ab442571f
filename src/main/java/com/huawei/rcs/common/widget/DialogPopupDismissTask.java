/*
 * A Runnable that calls dismissWindow on the XSPDiaLogPopupWindow passed to its constructor each
 * time it runs.
 */
package com.huawei.rcs.common.widget;

class DialogPopupDismissTask implements Runnable {

	final XSPDiaLogPopupWindow popupWindow;

	DialogPopupDismissTask(XSPDiaLogPopupWindow cp) {
		popupWindow = cp;
	}

	public void run() {
		popupWindow.dismissWindow();
	}

}
