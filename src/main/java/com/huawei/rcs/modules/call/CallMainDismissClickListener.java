/*
 * Click handler whose only effect is to dismiss the owner's delete-all popup.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallMainDismissClickListener implements View.OnClickListener {
	final FRA_CallMain owner;

	CallMainDismissClickListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.deleteAllPopup.dismiss();
	}
}
