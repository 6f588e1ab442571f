/*
 * Treats the reported layout state as a row index. The call log at that index is removed from the
 * owning list and the adapter is refreshed. Then a DELETE_CONTACT_CALLLOG intent carrying the
 * entry's peer address is forwarded to the list's event listener.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;

import com.huawei.rcs.call.ContactCallLog;
import com.huawei.xs.widget.base.LayoutStateListener;

class CallLogDeleteCallback implements LayoutStateListener {

	final XSPCallLogList callLogList;
	
	CallLogDeleteCallback(XSPCallLogList callLogList) {
		this.callLogList = callLogList;
	}

	/* (non-Javadoc)
	 * @see com.huawei.xs.widget.base.LayoutStateListener#onStateChanged(int)
	 */
	@Override
	public void onStateChanged(int state) {
		// The address is read before the removal, because after remove the same index points at a
		// different entry or at none.
		String contact = ((ContactCallLog)this.callLogList.callLogs.get(state)).getPeerInfo().getAddress();
		this.callLogList.callLogs.remove(state);
		this.callLogList.adapter.notifyDataSetChanged();
		// The intent is skipped when the entry had no address or no listener is set; the row is
		// removed either way.
		if (contact != null && this.callLogList.eventListener != null) {
			Intent intent = new Intent("DELETE_CONTACT_CALLLOG");
			intent.putExtra("peer_num", contact);
			this.callLogList.eventListener.onIntent(intent);
		}
	}

}
