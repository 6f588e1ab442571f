/*
 * Dismisses the popup only when a touch is released above the top edge of pop_layout. Releases
 * below or beside it, and all other actions, are consumed without effect.
 */
package com.huawei.rcs.common.widget;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.R;

class DownUpPopupTouchListener implements android.view.View.OnTouchListener {

	final XSPDownUpPopupWindow downUpPopupWindow;

	DownUpPopupTouchListener(XSPDownUpPopupWindow cp) {
		this.downUpPopupWindow = cp;
	}

	public boolean onTouch(View v, MotionEvent event) {
		int height_up = downUpPopupWindow.rootView.findViewById(
				R.id.pop_layout).getTop();

		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height_up) {
				downUpPopupWindow.dismiss();
			}
		}
		return true;
	}
}
