/*
 * Keeps no state of its own; all timing goes through the rippleHandler of the view passed in.
 * onAnimationEnd schedules nothing new.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.animation.Animation;

/**
 * Follows layer 1 of the ripple: once it starts, layer 2 and then layer 3 are started a third of
 * its duration apart (rippleHandler messages 0 and 1), so the three rings spread one after another.
 */
class RippleAnimationListener implements Animation.AnimationListener {
	final XSPCallAnimationRippleView rippleView;

	RippleAnimationListener(XSPCallAnimationRippleView rippleView) {
		this.rippleView = rippleView;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Integer division: a 1000 ms duration gives a step of 333, so messages 0 and 1 fire after
		// 333 and 666 ms.
		long step = animation.getDuration() / 3;
		rippleView.rippleHandler.sendEmptyMessageDelayed(0, step);
		rippleView.rippleHandler.sendEmptyMessageDelayed(1, 2 * step);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		// Each repeat of layer 1 schedules both messages again, so the offsets restart with every
		// cycle.
		onAnimationStart(animation);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
