/*
 * Runs on the Timer thread and posts a DurationUpdater to the view's UI handler, so the text is
 * set on the main thread.
 */
package com.huawei.xs.widget.call;

import java.util.TimerTask;

class DurationTimerTask extends TimerTask {
	final XSWCallTimeTextView timeView;

	DurationTimerTask(XSWCallTimeTextView timeView) {
		this.timeView = timeView;
	}

	@Override
	public void run() {
		this.timeView.uiHandler.post(new DurationUpdater(DurationTimerTask.this));
	}
}
