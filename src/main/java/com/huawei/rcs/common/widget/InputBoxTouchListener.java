/*
 * Makes the owner's edit field focusable, also in touch mode, on any touch; returning false leaves
 * the event unconsumed, so the field's own handling still runs.
 */
package com.huawei.rcs.common.widget;

import android.view.MotionEvent;
import android.view.View;

class InputBoxTouchListener implements View.OnTouchListener {

    final XSWInputBox owner;
    
    /**
     * Constructor.
     * @param relatedObj related object
     */
    InputBoxTouchListener(final XSWInputBox relatedObj) {
        owner = relatedObj;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        owner.editText.setFocusable(true);
        owner.editText.setFocusableInTouchMode(true);
        return false;
    }
}
