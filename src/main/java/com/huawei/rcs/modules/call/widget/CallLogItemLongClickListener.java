/*
 * Long-press handler for call log rows that only writes a debug log line.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.log.LogApi;

class CallLogItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final XSPCallLogList callLogList;
	
	CallLogItemLongClickListener(XSPCallLogList callLogList) {
		this.callLogList = callLogList;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		LogApi.d(this.callLogList.logTag, "callLogItem long clicked");
		// Returning true marks the long press as handled, so the same press is not also delivered
		// as an item click.
		return true;
	}

}
