/*
 * Forwards each click to the owner's clickCallback with the clicked view; the callback is read at
 * click time, and a null callback makes the click do nothing.
 */
package com.huawei.rcs.common.widget;

import android.view.View;

/**
 * Handle info item clicked.
 * 
 */
class InfoItemClickListener implements View.OnClickListener {

    final XSPInfoItemView owner;
    
    /**
     * Constructor.
     * @param owningObject related object
     */
    InfoItemClickListener(final XSPInfoItemView owningObject) {
        this.owner = owningObject;
    }

    @Override
    public void onClick(final View v) {
        if (null != owner.clickCallback) {
            owner.clickCallback.onItemClick(v);
        }
    }
}
