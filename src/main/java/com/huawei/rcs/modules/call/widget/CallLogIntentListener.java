/*
 * Relays two adapter actions, item button click and list item click, to the owning list's event
 * listener as new intents with the same action. Only the peer number is copied across, plus the
 * last call type for list item clicks. Other extras and any other action are dropped.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

class CallLogIntentListener implements IntentListener {

	final XSPCallLogList callLogList;
	
	CallLogIntentListener(XSPCallLogList callLogList) {
		this.callLogList = callLogList;
	}

	/* (non-Javadoc)
	 * @see com.huawei.xs.widget.base.frame.IntentListener#onIntent(android.content.Intent)
	 */
	@Override
	public void onIntent(Intent intent) {
		if ("EVENT_ITEM_BUTTON_CLICK".equals(intent.getAction())) {
			if (this.callLogList.eventListener != null) {
				Intent intent2 = new Intent("EVENT_ITEM_BUTTON_CLICK");
				intent2.putExtra("peer_num", intent.getStringExtra("peer_num"));
				this.callLogList.eventListener.onIntent(intent2);
			}
		} else if ("EVENT_LIST_ITEM_CLICK".equals(intent.getAction())) {
			if (this.callLogList.eventListener != null) {
				Intent intent2 = new Intent("EVENT_LIST_ITEM_CLICK");
				intent2.putExtra("peer_num", intent.getStringExtra("peer_num"));
				// Falls back to -1 when the incoming intent carries no LAST_CALL_TYPE extra.
				intent2.putExtra("LAST_CALL_TYPE", intent.getIntExtra("LAST_CALL_TYPE", -1));
				this.callLogList.eventListener.onIntent(intent2);
			}			
		}
	}

}
