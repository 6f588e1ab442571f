/*
 * Receiver that XSPShowVideo registers for video stream arrival broadcasts. On each broadcast it
 * only prints a line to standard output and leaves the view unchanged.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VideoArrivedReceiver extends BroadcastReceiver {

	final XSPShowVideo showVideo;
	
	VideoArrivedReceiver(XSPShowVideo showVideo) {
		this.showVideo = showVideo;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("###  xspshowvideo     onVideoArrived(); ");
	}

}
