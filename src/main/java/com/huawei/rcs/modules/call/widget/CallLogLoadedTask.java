/*
 * Applies freshly loaded call logs to the owning list. On the first load it builds the adapter,
 * wires its event listener and attaches it to the list view. On later loads it swaps the data into
 * the existing adapter. Either way it then refreshes the empty view and sends
 * CALLLOG_LOAD_COMPLETED to the event listener.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;

import com.huawei.rcs.modules.call.adapter.XSPCallLogListAdapter;

class CallLogLoadedTask implements Runnable {
	final CallLogLoadTask loadTask;
		
	CallLogLoadedTask(CallLogLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// The adapter being null marks the first load; the listener must be set before setAdapter
		// so no adapter event is missed.
		if (this.loadTask.callLogList.adapter == null) {
			this.loadTask.callLogList.adapter = new XSPCallLogListAdapter(this.loadTask.callLogList.context, this.loadTask.callLogList.callLogs);
			this.loadTask.callLogList.adapter.setEventListener(this.loadTask.callLogList.adapterListener);
			this.loadTask.callLogList.recordList.setAdapter(this.loadTask.callLogList.adapter);
		} else {
			this.loadTask.callLogList.adapter.setCallLogs(this.loadTask.callLogList.callLogs);
			// The name cache is cleared on every reload before the redraw, so rows are rebuilt
			// against the new entries.
			this.loadTask.callLogList.adapter.clearNameCache();
			this.loadTask.callLogList.adapter.notifyDataSetChanged();				
		}
		
		this.loadTask.callLogList.refreshEmptyView();
		
		if (this.loadTask.callLogList.eventListener != null) {
			Intent intent = new Intent("CALLLOG_LOAD_COMPLETED");
			this.loadTask.callLogList.eventListener.onIntent(intent);
		}
		
	}

}
