/*
 * Infers soft keyboard state from height changes: the first size change reports -1, a drop of more
 * than 60 pixels from the previous height reports -3, and after that the first change that does
 * not shrink the height reports -2.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.huawei.xs.widget.base.service.OrientationListener;

public class XSWResizeScrollView extends ScrollView {
    private boolean initialized = false;
    private boolean keyboardShown = false;
    private OrientationListener keyboardListener;

    public XSWResizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void notifyKeyboardState(int state) {
        if (keyboardListener != null) {
            keyboardListener.onOrientation(state);
        }
    }

    // States: -1 first size, -3 keyboard shown, -2 keyboard hidden
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!this.initialized) {
            this.initialized = true;
            notifyKeyboardState(-1);
        } else {
            // Compares with the previous height only, not a running maximum: oldh 1600 and h 900
            // give a drop of 700, which is over 60, so -3 is sent.
            if ((oldh - h) > 60) {
                this.keyboardShown = true;
                notifyKeyboardState(-3);
            } else if (this.keyboardShown && oldh <= h) {
                this.keyboardShown = false;
                notifyKeyboardState(-2);
            }
        }
    }

    public void setOnKeyboardStateChangedListener(OrientationListener listener) {
        keyboardListener = listener;
    }
}
