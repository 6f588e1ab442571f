/*
 * Clears the owning input box's text on each click by calling its clearText.
 */
package com.huawei.rcs.common.widget;

import android.view.View;

class InputBoxClearListener implements View.OnClickListener {

    final XSWInputBox owner;
    
    /**
     * Constructor.
     * @param relatedObj related object
     */
    InputBoxClearListener(final XSWInputBox relatedObj) {
        owner = relatedObj;
    }

    @Override
    public void onClick(final View view) {
        owner.clearText();
    }
}
