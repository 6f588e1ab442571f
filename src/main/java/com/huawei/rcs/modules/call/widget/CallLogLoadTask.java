/*
 * Fetches the contact call log list from CallLogApi for the stored position argument and stores it
 * on the owning list. It then posts a CallLogLoadedTask through the list's handler to apply the
 * data to the view.
 */
package com.huawei.rcs.modules.call.widget;

import com.huawei.rcs.call.CallLogApi;

class CallLogLoadTask implements Runnable {

	final XSPCallLogList callLogList;
	
	final int position;
	
	CallLogLoadTask(XSPCallLogList callLogList, int position) {
		this.callLogList = callLogList;
		this.position = position;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		// Nothing is fetched or posted while the list view is null.
		if (this.callLogList.recordList != null) {
			this.callLogList.callLogs = CallLogApi.getContactCallLogList(this.position, 0);
			this.callLogList.handler.post(new CallLogLoadedTask(this));
		}
	}

}
