/*
 * A Runnable that calls dismissWindow on the XSPDiaLogWindow passed to its constructor each time
 * it runs.
 */
package com.huawei.rcs.common.widget;

class DialogWindowDismissTask implements Runnable {

	final XSPDiaLogWindow dialogWindow;

	DialogWindowDismissTask(XSPDiaLogWindow cp) {
		this.dialogWindow = cp;
	}

	public void run() {
		dialogWindow.dismissWindow();
	}
}
