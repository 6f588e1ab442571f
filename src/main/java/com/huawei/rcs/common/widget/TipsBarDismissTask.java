package com.huawei.rcs.common.widget;

import android.view.View;

/**
 * Dismiss the view at a moment.
 * 
 */
class TipsBarDismissTask implements Runnable {

    final XSWTipsBarView owner;
    
    /**
     * Constructor.
     * @param owningObject related object
     */
    TipsBarDismissTask(final XSWTipsBarView owningObject) {
        this.owner = owningObject;
    }    
    
    @Override
    public void run() {
        // The animated hide runs only when dismissOnHide is set; GONE is set straight after either
        // way.
        if (owner.dismissOnHide) {
            owner.hideAnimated();
        }
        
        // Hide the view in any case
        owner.setVisibility(View.GONE);
    }
}
