/*
 * Turns a tap on a call log row into an EVENT_LIST_ITEM_CLICK intent for the owning list's event
 * listener. The intent carries the tapped entry's peer address and its last call type.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.log.LogApi;

class CallLogItemClickListener implements AdapterView.OnItemClickListener {
	final XSPCallLogList callLogList;
	
	CallLogItemClickListener(XSPCallLogList callLogList) {
		this.callLogList = callLogList;
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// The adapter position indexes the list's callLogs directly, so rows and collection
		// entries must stay in the same order with no extra header rows.
		ContactCallLog log = (ContactCallLog)this.callLogList.callLogs.get(position);
		String contact = log.getPeerInfo().getAddress();
		int calltype = ((ContactCallLog)this.callLogList.callLogs.get(position)).getLastCallType();
		LogApi.d(this.callLogList.logTag, "callLogItem clicked, contact = " + contact);
		// When the entry has no address or no listener is set, the tap is only logged and no
		// intent is sent.
		if (contact != null && this.callLogList.eventListener != null) {					
			Intent intent = new Intent("EVENT_LIST_ITEM_CLICK");
			intent.putExtra("peer_num", contact);
			intent.putExtra("LAST_CALL_TYPE", calltype);
			this.callLogList.eventListener.onIntent(intent);
		}
	}

}
