/*
 * Touch listener attached to the remote and local video surfaces. It logs each touch event and
 * returns false, so the event is left to the view's other handling.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class VideoFrameTouchListener implements View.OnTouchListener {

	final XSPShowVideo showVideo;
	
	VideoFrameTouchListener(XSPShowVideo showVideo) {
		this.showVideo = showVideo;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        LogApi.d("OneUIPageShowVideo", "onClick_videoFrame");
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
		return false;
	}

}
