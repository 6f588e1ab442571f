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
			// The Y coordinate of the press is stored in touchDownY; later events compare against
			// it.
			owner.touchDownY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			owner.touchLastY = event.getY();
			// More than 80 pixels of vertical travel hides the keyboard, e.g. down at 100, now at
			// 185.
			if (Math.abs(owner.touchDownY - owner.touchLastY) > 80) {
				// vertical swipe, hide keyboard
				owner.hideDialKeyboard();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			owner.touchLastY = event.getY();
			if (Math.abs(owner.touchDownY - owner.touchLastY) > 80) {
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
