/*
 * Listens to XSWSelectedButton's hide animation and sets the button GONE when it ends, so the view
 * stays visible while it slides out.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.view.View;
import android.view.animation.Animation;

class SelectedAnimationListener implements Animation.AnimationListener {
    final XSWSelectedButton button;

    SelectedAnimationListener(XSWSelectedButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Only the end needs handling; start and repeat are ignored.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        button.setVisibility(View.GONE);
    }
}
