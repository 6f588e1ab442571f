package com.huawei.rcs.common.widget;

import android.view.View;

/**
 * Simply to hide the view in the pipe flow.
 * 
 */
class TipsBarHideTask implements Runnable {

    final XSWTipsBarView owner;
    
    /**
     * Constructor.
     * @param owningObject related object
     */
    TipsBarHideTask(final XSWTipsBarView owningObject) {
        this.owner = owningObject;
    }
    
    @Override
    public void run() {
        // Runnable form so hiding can be scheduled; it sets GONE directly without animation.
        owner.setVisibility(View.GONE);
    }
}
