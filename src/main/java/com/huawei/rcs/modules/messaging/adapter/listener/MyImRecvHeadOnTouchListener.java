/*
 * Clears the hosting activity's keyboardShown flag when a touch on the avatar ends or is
 * cancelled. That flag is set by the avatar long-press handler.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.modules.messaging.ACT_MessgingBase;

public class MyImRecvHeadOnTouchListener implements View.OnTouchListener {

	private Context context;

	public MyImRecvHeadOnTouchListener(Context context) {
		this.context = context;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_UP or ACTION_CANCEL clears keyboardShown.
		if (MotionEvent.ACTION_UP == event.getAction()
				|| MotionEvent.ACTION_CANCEL == event.getAction())
		{
			((ACT_MessgingBase) context).keyboardShown = false;
		}
		// Returning false never consumes the event, so click and long-click listeners on the same
		// view still receive it.
		return false;
	}

}
