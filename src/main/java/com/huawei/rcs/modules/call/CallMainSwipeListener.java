package com.huawei.rcs.modules.call;

import android.view.MotionEvent;
import android.view.View;

class CallMainSwipeListener implements View.OnTouchListener {
	final FRA_CallMain owner;

	CallMainSwipeListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The Y coordinate of the press is stored in touchDownX; later events compare against
			// it.
			owner.touchDownX = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			owner.touchDownY = event.getY();
			// More than 80 pixels of vertical travel hides the keyboard, e.g. down at 100, now at
			// 185.
			if (Math.abs(owner.touchDownX - owner.touchDownY) > 80) {
				// vertical swipe, hide keyboard
				owner.hideDialKeyboard();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			owner.touchDownY = event.getY();
			if (Math.abs(owner.touchDownX - owner.touchDownY) > 80) {
				owner.hideDialKeyboard();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		// Never consumes the event.
		return false;
	}
}
