/*
 * Animation listener that shows the owner's animation background while an animation runs and hides
 * it when the animation ends; INVISIBLE keeps the layout space, and repeats change nothing.
 */
package com.huawei.rcs.modules.call;

import android.view.View;
import android.view.animation.Animation;

class CallTopInfoAnimationListener implements Animation.AnimationListener {
	final FRA_CallTopInfo owner;

	CallTopInfoAnimationListener(FRA_CallTopInfo owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		owner.animationBackground.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.animationBackground.setVisibility(View.INVISIBLE);
	}

}
