package com.huawei.rcs.common.widget;

import android.view.View;

/**
 * The callback while content changed.
 * 
 */
public interface OnInputChangeListener {

    /**
     * Transmit the changing text of the input-box.
     * @param clickedView the clicked view (parent)
     * @param textString the string of changing
     */
    void onInputChanged(final View clickedView, final String textString);
}
