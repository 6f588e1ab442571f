/*
 * Toggles the owner's content text between single-line and multi-line on each click; setSingleLine
 * gets the negated flag before the flag flips, so the two agree afterwards. Nothing happens when
 * contentText is null.
 */
package com.huawei.rcs.common.widget;

import android.view.View;

/**
 * Handle toggle max lines.
 * 
 */
class ToggleLineClickListener implements View.OnClickListener {

    final XSPInfoItemView owner;
    
    /**
     * Constructor.
     * @param owningObject related object
     */
    ToggleLineClickListener(final XSPInfoItemView owningObject) {
        this.owner = owningObject;
    }

    @Override
    public void onClick(final View view) {
        if (null != owner.contentText) {
            owner.contentText.setSingleLine(!owner.singleLine);
            owner.singleLine = !owner.singleLine;
        }
    }
}
