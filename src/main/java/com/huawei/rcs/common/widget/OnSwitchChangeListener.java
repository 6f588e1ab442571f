package com.huawei.rcs.common.widget;

import android.view.View;

/**
 * The callback interface for switch state changing.
 * 
 */
public interface OnSwitchChangeListener {

    /**
     * Transfer while switch state changed.
     * @param clickedView the clicked view
     * @param isChecked ON (true) or OFF (false)
     */
    void onSwitchChanged(View clickedView, boolean isChecked);

}
