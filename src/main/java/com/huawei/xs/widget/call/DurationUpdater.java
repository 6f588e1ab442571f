/*
 * Runs on the UI thread, formats the view's current duration as hours, minutes and seconds, and
 * sets it as the text.
 */
package com.huawei.xs.widget.call;

import com.huawei.xs.widget.base.analysis.TimeFormatUtil;

class DurationUpdater implements Runnable {
	final DurationTimerTask task;

	DurationUpdater(DurationTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		String dur = TimeFormatUtil
				.formatHms(task.timeView.getDuration());
		task.timeView.setText(dur);
	}
}
