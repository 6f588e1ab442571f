/*
 * Click handler for the copy entry of the copy/paste popup: it reports the copy analytics event,
 * puts the entered text on the owner's clipboard, then closes the popup.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class CallMainCopyClickListener implements View.OnClickListener {
	final FRA_CallMain owner;

	CallMainCopyClickListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AnalysisEvents.reportClickCountOne(owner.getActivity(),
				"SuperDial_Copy_Paste", "Copy");
		owner.clipboard.setText(owner.enteredText.getText());
		owner.copyPastePopup.dismiss();
	}
}
