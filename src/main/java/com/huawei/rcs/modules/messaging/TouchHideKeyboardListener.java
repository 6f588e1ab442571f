/*
 * Touch listener that hides the soft keyboard for the fragment's activity on every touch event,
 * then returns false so the touched view still handles the event.
 */
package com.huawei.rcs.modules.messaging;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class TouchHideKeyboardListener implements View.OnTouchListener {
    final FRA_MessagingMain fragment;

    TouchHideKeyboardListener(FRA_MessagingMain fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(fragment.getActivity());
        return false;
    }
}
