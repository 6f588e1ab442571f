/*
 * Click handler for the programmer tab: it asks the owner to rebuild its pages for the programmer
 * category and leaves only that tab selected.
 */
package com.huawei.xs.widget.face;

import android.view.View;

class ExpressionProgrammerClickListener implements android.view.View.OnClickListener {
	final XSPFaceInput owner;

	ExpressionProgrammerClickListener(XSPFaceInput input) {
		owner = input;
	}

	@Override
	public void onClick(View v) {
		owner.setFaceView("expression_programmer");
		owner.normalTab.setSelected(false);
		owner.programmerTab.setSelected(true);
		owner.sealsTab.setSelected(false);
	}

}
