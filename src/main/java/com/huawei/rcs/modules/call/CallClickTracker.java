/*
 * Click listener that reports one analytics click event to the owner's activity, using the event
 * name and parameter given at construction.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class CallClickTracker implements View.OnClickListener {
	final FRA_CallOutgoingCallMenu owner;
	private boolean clicked;
	private String eventName;
	private String eventParam;

	public CallClickTracker(FRA_CallOutgoingCallMenu owner, String eventName,
			String eventParam) {
		this.owner = owner;
		this.eventName = eventName;
		this.eventParam = eventParam;
	}

	@Override
	public void onClick(View v) {
		// clicked is never reset, so each instance reports only on its first click, and later
		// clicks do nothing.
		if (!clicked) {
			clicked = true;
			AnalysisEvents.reportClickCountOne(owner.getActivity(), eventName,
					eventParam);
		}
	}
}
