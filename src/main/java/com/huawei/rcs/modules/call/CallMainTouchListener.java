/*
 * Touch listener that hides the owner's dial keyboard on every touch event, then returns false so
 * the view still handles the touch as usual.
 */
package com.huawei.rcs.modules.call;

import android.view.MotionEvent;
import android.view.View;

class CallMainTouchListener implements View.OnTouchListener {
	final FRA_CallMain owner;

	CallMainTouchListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.hideDialKeyboard();
		return false;
	}
}
