/*
 * Infers whether a soft keyboard is shown by comparing each changed layout's bottom edge with the
 * largest bottom seen so far. The first changed layout reports -1, a bottom more than 60 pixels
 * above that maximum reports -3, and a bottom back at the maximum after a -3 reports -2. Each
 * changed layout also posts LayoutRunnable so another layout is requested after this pass;
 * cancelLayout drops a pending one.
 */
package com.huawei.xs.widget.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.service.OrientationListener;

public class XSWResizableLayout extends RelativeLayout {

    /**
     * Largest bottom seen; it only grows, so it stands for the keyboard-hidden height.
     */
    private int maxBottom;

    private boolean initialized = false;
    private boolean keyboardShown = false;
    private OrientationListener keyboardListener;
    private Handler handler = new Handler();
    private Runnable layoutRunnable = new LayoutRunnable(this);

    public XSWResizableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    public XSWResizableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSWResizableLayout(Context context) {
        super(context);
    }

    private void notifyKeyboardState(int state) {
        if (keyboardListener != null) {
            keyboardListener.onOrientation(state);
        }
    }

    // States: -1 first layout, -3 keyboard shown, -2 keyboard hidden
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            super.onLayout(changed, l, t, r, b);
            if (changed) {
                if (!initialized) {
                    initialized = true;
                    maxBottom = b;
                    notifyKeyboardState(-1);
                } else {
                    maxBottom = (maxBottom < b) ? b : maxBottom;
                }

                // Example: maxBottom 1800 and b 1000 give a gap of 800, which is over 60, so -3 is
                // sent; it repeats on each further changed layout while the gap stays above 60.
                if (initialized && (maxBottom - b) > 60) {
                    keyboardShown = true;
                    notifyKeyboardState(-3);
                }
                // Only fires after a -3, so the first layout, where b equals maxBottom, never
                // reports -2.
                if (initialized && keyboardShown && maxBottom == b) {
                    keyboardShown = false;
                    notifyKeyboardState(-2);
                }

                handler.post(layoutRunnable);
            }
        } catch (Exception e) {
            LogApi.d("XSWResizableLayout", "onLayout get Exception: " + e.getStackTrace());
        }
    }

    public void cancelLayout() {
        handler.removeCallbacks(layoutRunnable);
    }

    public void setOnKeyboardStateChangedListener(OrientationListener listener) {
        keyboardListener = listener;
    }
}
