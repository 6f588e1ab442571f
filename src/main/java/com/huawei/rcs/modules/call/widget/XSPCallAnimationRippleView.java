/*
 * Wraps three stacked image layers in a relative layout and ties a ripple animation to the view's
 * visibility. The constructor inflates the layers and loads a separate alpha-scale animation for
 * each, attaching a RippleAnimationListener only to the first. setVisibility then starts the first
 * layer's animation when the view becomes visible and clears all three layers otherwise.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.rcs.R;

public class XSPCallAnimationRippleView extends RelativeLayout{
	ImageView layer1Image,layer2Image,layer3Image;
	Animation layer1Animation,layer2Animation,layer3Animation;
	Handler rippleHandler = new RippleAnimationHandler(this);

	public XSPCallAnimationRippleView(Context context) {
		this(context, null);
	}

	public XSPCallAnimationRippleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public XSPCallAnimationRippleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.call_xsp_009_ripple_relative_layout, this, true);
		layer1Image = (ImageView) findViewById(R.id.iv_layer1);
		layer2Image = (ImageView) findViewById(R.id.iv_layer2);
		layer3Image = (ImageView) findViewById(R.id.iv_layer3);
        layer1Animation = AnimationUtils.loadAnimation(getContext(), R.anim.call_alpha_scale);
        // Only the first layer's animation gets a listener, so it alone reports its progress back
        // to this view through RippleAnimationListener.
        layer1Animation.setAnimationListener(new RippleAnimationListener(this));
        layer2Animation = AnimationUtils.loadAnimation(getContext(), R.anim.call_alpha_scale);
        layer3Animation = AnimationUtils.loadAnimation(getContext(), R.anim.call_alpha_scale);
	}

	private void startRipple() {
		layer1Image.startAnimation(layer1Animation);
	}

	/**
	 * Clears every layer, not only the one that startRipple starts.
	 */
	private void stopRipple() {
		layer1Image.clearAnimation();
		layer2Image.clearAnimation();
		layer3Image.clearAnimation();
	}

	/**
	 * The ripple runs only after an explicit setVisibility(VISIBLE), even if the view starts out
	 * visible. INVISIBLE and GONE both clear it, and the start or stop happens before the
	 * superclass applies the new visibility.
	 */
	@Override
	public void setVisibility(int visibility) {
		if (visibility == RelativeLayout.VISIBLE) {
			startRipple();
		} else {
			stopRipple();
		}
		super.setVisibility(visibility);
	}
}
