/*
 * Intent listener that opens the call log detail page for a number when a list item's button is
 * clicked; any other action is ignored.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.IntentListener;

class CallMainDetailEventHandler implements IntentListener {
	final FRA_CallMain owner;

	CallMainDetailEventHandler(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onIntent(Intent intent) {
		// jump to call log detail page
		if ("EVENT_ITEM_BUTTON_CLICK".equals(intent.getAction())) {
			// The analytics calls come first: the click count and page-switch marker are recorded,
			// and only then does the detail page open for the peer_num extra.
			AnalysisEvents.reportClickCountTwo(owner.context, "Contact_Enter_Detail",
					"CallLog");
			String number = intent.getStringExtra("peer_num");
			AnalysisEvents.startPageSwitchFirst("Enter_Detail_CallLog");
			CallNavigator.openCallLogDetailByNumber(owner.getActivity(), number);
		}
	}
}
