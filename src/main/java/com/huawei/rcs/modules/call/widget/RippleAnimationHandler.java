/*
 * Handler that restarts a ripple layer animation when a message arrives: what 0 restarts layer
 * two, what 1 restarts layer three, and other values are ignored. Its implicit no-argument Handler
 * constructor binds it to the looper of the thread that creates it.
 */
package com.huawei.rcs.modules.call.widget;

import android.os.Handler;
import android.os.Message;

class RippleAnimationHandler extends Handler {
	final XSPCallAnimationRippleView rippleView;
	
	RippleAnimationHandler(XSPCallAnimationRippleView rippleView) {
		this.rippleView = rippleView;
	}
	
	@Override
	public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0 :
            	// Clearing first stops any run still in progress, so the animation restarts from
            	// its beginning.
            	this.rippleView.layer2Image.clearAnimation();
            	this.rippleView.layer2Image.startAnimation(
            		this.rippleView.layer2Animation
            	);
                break;
            case 1:
                this.rippleView.layer3Image.clearAnimation();
                this.rippleView.layer3Image.startAnimation(
                	this.rippleView.layer3Animation
                );
                break;
            default:
            	break;
        }
	}
	
	

}
