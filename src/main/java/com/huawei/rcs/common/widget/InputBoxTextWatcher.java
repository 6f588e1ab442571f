/*
 * Keeps the owner's clear button and the selected state of its edit field in step with the text
 * after every change, then reports the new text to contentChangeListener with the owner as the
 * view. Only afterTextChanged does any work.
 */
package com.huawei.rcs.common.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class InputBoxTextWatcher implements TextWatcher {

    final XSWInputBox owner;
    
    /**
     * Constructor.
     * @param relatedObj related object
     */
    InputBoxTextWatcher(final XSWInputBox relatedObj) {
        owner = relatedObj;
    }

    @Override
    public void afterTextChanged(final Editable editable) {            
        // Empty text hides the button and unselects the field; any text shows the button and
        // selects the field, so both follow emptiness on every edit.
        if (true == TextUtils.isEmpty(editable)) {
            owner.clearButton.setVisibility(View.GONE);
            owner.editText.setSelected(false);
        } else {
            owner.clearButton.setVisibility(View.VISIBLE);
            owner.editText.setSelected(true);
        }
        
        // Transfer the content of changing to the listener
        if (null != owner.contentChangeListener) {
            owner.contentChangeListener.onInputChanged(owner, editable.toString());
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence text, final int start,
            final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
            final int before, final int count) {        
    }
}
