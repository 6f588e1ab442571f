/*
 * Touch listener on the video call view that forwards a touch-down to the owner's intent listener
 * as an EVENT_TOUCH_DOWN intent.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.call.CallSession;

class CallVideoTouchListener implements View.OnTouchListener {
	final FRA_CallVideoCall owner;

	CallVideoTouchListener(FRA_CallVideoCall owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// With a listener set, every ACTION_DOWN is consumed, but the intent is sent only while
		// the session is connected and of video type. Without a listener, nothing is consumed.
		if (owner.intentListener != null
				&& event.getAction() == MotionEvent.ACTION_DOWN) {
			if (CallSession.STATUS_CONNECTED == owner.callSession.getStatus()
					&& CallSession.TYPE_VIDEO == owner.callSession.getType()) {
				owner.intentListener.onIntent(new Intent(
						"com.huawei.rcs.modules.call.biz.BIZ_Call.EVENT_TOUCH_DOWN"));
			}
			return true;
		}
		return false;
	}
}
