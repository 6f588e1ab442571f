/*
 * Runnable that empties the owning list's call log collection and then notifies the adapter, so
 * the list view redraws with no rows.
 */
package com.huawei.rcs.modules.call.widget;

class CallLogClearTask implements Runnable {

	final XSPCallLogList callLogList;
	
	CallLogClearTask(XSPCallLogList callLogList) {
		this.callLogList = callLogList;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		this.callLogList.callLogs.clear();
		this.callLogList.adapter.notifyDataSetChanged();
	}

}
