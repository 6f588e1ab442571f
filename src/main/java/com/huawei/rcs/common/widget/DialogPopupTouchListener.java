/*
 * Dismisses the popup when a touch is released outside the bounds of its pop_layout view, and
 * consumes every touch event.
 */
package com.huawei.rcs.common.widget;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.R;

class DialogPopupTouchListener implements android.view.View.OnTouchListener {

	final XSPDiaLogPopupWindow popupWindow;

	DialogPopupTouchListener(XSPDiaLogPopupWindow cp) {
		this.popupWindow = cp;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// The bounds are read fresh on each event, so they follow layout changes. They are
		// parent-relative and are compared directly with the event's coordinates.
		int height_up = popupWindow.rootView.findViewById(R.id.pop_layout)
				.getTop();
		int height_b = popupWindow.rootView.findViewById(R.id.pop_layout)
				.getBottom();
		int width_l = popupWindow.rootView.findViewById(R.id.pop_layout)
				.getLeft();
		int width_r = popupWindow.rootView.findViewById(R.id.pop_layout)
				.getRight();

		int y = (int) event.getY();
		int x = (int) event.getX();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// A miss on either the vertical or the horizontal axis dismisses, and the else-if runs
			// the dismiss only once.
			if (y < height_up | y > height_b) {
				popupWindow.dismiss();
			} else if (x < width_l | x > width_r) {
				popupWindow.dismiss();
			}
		}
		// Returning true consumes all events, including releases inside the panel.
		return true;
	}
}
