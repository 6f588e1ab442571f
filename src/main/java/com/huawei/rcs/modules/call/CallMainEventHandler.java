/*
 * Intent listener for call log events in FRA_CallMain: it opens detail pages, refreshes the left
 * icon when loading completes, deletes a number's history, and starts a call from a tapped list
 * item.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.IntentListener;

class CallMainEventHandler implements IntentListener {
	final FRA_CallMain owner;

	CallMainEventHandler(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onIntent(Intent intent) {
		// Every check compares the same action string, so at most one branch runs per intent, even
		// though the later checks are not chained with else.
		if ("EVENT_ITEM_BUTTON_CLICK".equals(intent.getAction())) {
			String number = intent.getStringExtra("peer_num");
			CallNavigator.openCallLogDetailByNumber(owner.getActivity(), number);
		} else if ("CALLLOG_LOAD_COMPLETED".equals(intent.getAction())) {
			owner.updateLeftIcon();
		}
		if ("DELETE_CONTACT_CALLLOG".equals(intent.getAction())) {
			String number = intent.getStringExtra("peer_num");
			CallLogApi.removeAllByNumber(number);
		}
		if ("EVENT_LIST_ITEM_CLICK".equals(intent.getAction())) {
			String number = intent.getStringExtra("peer_num");
			// A missing LAST_CALL_TYPE extra yields -1, which takes the branch that reports
			// Call_CreateAudio and passes 101. For example, type 4 reports Call_CreateVideo and
			// passes 102.
			int type = intent.getIntExtra("LAST_CALL_TYPE", -1);
			if (type <= 3) {
				AnalysisEvents.reportClickCountOne(owner.getActivity(),
						"Call_CreateAudio", "CallLog");
				CallLauncher.startCallActivity(
						owner.getActivity(),
						new CallEntity(number, 101));
			} else {
				AnalysisEvents.reportClickCountOne(owner.getActivity(),
						"Call_CreateVideo", "CallLog");
				CallLauncher.startCallActivity(
						owner.getActivity(),
						new CallEntity(number, 102));
			}
		}
	}
}
