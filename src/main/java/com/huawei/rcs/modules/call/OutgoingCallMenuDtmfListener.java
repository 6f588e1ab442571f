/*
 * Listener on the in-call keypad input that reports DTMF use to analytics once, and resizes the
 * digits to fit the text length.
 */
package com.huawei.rcs.modules.call;

import android.text.TextUtils;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.call.OnInputTextChangedListener;

class OutgoingCallMenuDtmfListener implements OnInputTextChangedListener {

	final FRA_CallOutgoingCallMenu owner;

	OutgoingCallMenuDtmfListener(FRA_CallOutgoingCallMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onInputTextChanged(String text) {
		// owner.menuFlag is set on the first non-empty text and is not cleared here, so later
		// keypresses on the same owner send no further report.
		if (!owner.menuFlag && !TextUtils.isEmpty(text)) {
			owner.menuFlag = true;
			AnalysisEvents.reportClickCountOne(owner.getActivity(),
					"Call_AudioCalling_Operation", "DTMF");
		}
		if (owner.keyboardInputView != null) {
			// Change the size of input number by textSize;
			owner.adjustDigitSize(text.length());
		}
	}
}
