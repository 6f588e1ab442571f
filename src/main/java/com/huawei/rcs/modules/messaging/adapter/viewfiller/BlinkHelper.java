/*
 * Starts a blink on a view: a BlinkTimer runs for 2500 ms, ticks every 500 ms and swaps the view's
 * background among the three given resources.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.view.View;

public class BlinkHelper {

	public static void startBlink(View blink_view, int idle_rid,
			int two_ring_rid, int four_ring_rid) {
	    BlinkTimer timer = new BlinkTimer(2500L, 500L, blink_view,
	            idle_rid, two_ring_rid, four_ring_rid);
	    timer.start();
	}
}
