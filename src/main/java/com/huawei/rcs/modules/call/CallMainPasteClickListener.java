/*
 * Click handler for the paste entry of the copy/paste popup: it reports the paste event and puts
 * the clipboard text into the dial keyboard input.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class CallMainPasteClickListener implements View.OnClickListener {
	final FRA_CallMain owner;

	CallMainPasteClickListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AnalysisEvents.reportClickCountOne(owner.getActivity(),
				"SuperDial_Copy_Paste", "Paste");
		CharSequence edit = owner.enteredText.getText();
		CharSequence paste = owner.clipboard.getText();
		// The paste happens only when both the current text and the clipboard text are non-null,
		// but the popup is dismissed in every case.
		if (edit != null && paste != null) {
			owner.dialKeyboard.setKeyboardInputText(paste);
		}
		owner.copyPastePopup.dismiss();
	}
}
