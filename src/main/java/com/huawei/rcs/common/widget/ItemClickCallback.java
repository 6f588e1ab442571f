package com.huawei.rcs.common.widget;

import android.view.View;

/**
 * Interface callback for item-click of the view.
 * 
 */
public interface ItemClickCallback {

    /**
     * Implement this method to response the clicking event.
     * @param clickedView the owning view
     */
    void onItemClick(View clickedView);
}
