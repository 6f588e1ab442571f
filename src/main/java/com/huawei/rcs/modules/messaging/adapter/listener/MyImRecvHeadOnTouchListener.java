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
		// MotionEvent 1 and 3 are ACTION_UP and ACTION_CANCEL; either one clears keyboardShown.
		if (1 == event.getAction()
				|| 3 == event.getAction())
		{
			((ACT_MessgingBase) context).keyboardShown = false;
		}
		// Returning false leaves the touch unconsumed, so click and long-click listeners still
		// fire.
		return false;
	}

}
