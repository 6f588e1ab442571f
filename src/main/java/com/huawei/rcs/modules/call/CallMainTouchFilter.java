/*
 * Touch listener that consumes each ACTION_DOWN by returning true, so the view's own touch
 * handling never sees it; all other actions pass through.
 */
package com.huawei.rcs.modules.call;

import android.view.MotionEvent;
import android.view.View;

class CallMainTouchFilter implements View.OnTouchListener {
	final FRA_CallMain owner;

	CallMainTouchFilter(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return event.getAction() == MotionEvent.ACTION_DOWN;
	}
}
