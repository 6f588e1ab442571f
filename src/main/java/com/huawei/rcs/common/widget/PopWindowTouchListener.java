/*
 * Dismisses the owner's pop-window when a touch is released above the top of its
 * choose_linearLayout, and consumes every touch event.
 */
package com.huawei.rcs.common.widget;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.R;

/**
 * Handle touch event.
 * 
 */
class PopWindowTouchListener implements View.OnTouchListener {
    
    final XSWChoosePopWindow owner;
    
    /**
     * Constructor.
     * @param owning related object
     */
    PopWindowTouchListener(final XSWChoosePopWindow owning) {
        owner = owning;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        final View linearLayout = owner.contentView
                .findViewById(R.id.choose_linearLayout);
        final int top = linearLayout.getTop();
        final int y = (int) event.getY();
        // The y of the touch is relative to the touched view and top is relative to the layout's
        // parent; with top 600, a release at y 400 dismisses and one at 700 does not.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < top) {
                owner.dismiss();
            }
        }
        return true;
    }    
}
