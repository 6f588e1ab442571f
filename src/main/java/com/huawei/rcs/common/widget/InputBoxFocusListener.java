/*
 * Shows the owner's clear button when its edit field gains focus while holding text, and hides it
 * whenever focus is lost; gaining focus with empty text leaves the button as it was.
 */
package com.huawei.rcs.common.widget;

import android.text.TextUtils;
import android.view.View;

class InputBoxFocusListener implements View.OnFocusChangeListener {

    final XSWInputBox owner;
    
    /**
     * Constructor.
     * @param relatedObj related object
     */
    InputBoxFocusListener(final XSWInputBox relatedObj) {
        owner = relatedObj;
    }

    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            if (false == TextUtils.isEmpty(owner.editText.getText().toString())) {
                owner.clearButton.setVisibility(View.VISIBLE);
            }
        } else {
            owner.clearButton.setVisibility(View.GONE);
        }
    }
}
