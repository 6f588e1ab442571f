package com.huawei.rcs.common.widget;

/**
 * The callback interface while state changed.
 * 
 */
public interface OnStateChangeListener {

    /**
     * Transfer the state changing.
     * 
     * @param isChecked the checked state
     */
    void onStateChanged(boolean isChecked);
}
