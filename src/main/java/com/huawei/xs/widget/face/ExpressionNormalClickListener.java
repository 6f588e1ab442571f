/*
 * Click handler for the normal tab: it rebuilds the owner's face pages for the normal category,
 * then leaves only the normal tab selected.
 */
package com.huawei.xs.widget.face;

import android.view.View;

class ExpressionNormalClickListener implements android.view.View.OnClickListener {
	final XSPFaceInput owner;

	ExpressionNormalClickListener(XSPFaceInput input) {
		owner = input;
	}

	@Override
	public void onClick(View v) {
		owner.setFaceView("expression_normal");
		owner.normalTab.setSelected(true);
		owner.programmerTab.setSelected(false);
		owner.sealsTab.setSelected(false);
	}
}
