package com.huawei.rcs.common.widget;

/**
 * The letter selected listener interface.
 */
public interface OnLetterSelectedListener {
    
    /**
     * When one letter is selected.
     * @param letter the letter is newly selected
     */
    void onLetterSelected(String letter);
}
