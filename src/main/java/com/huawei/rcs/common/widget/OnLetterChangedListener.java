package com.huawei.rcs.common.widget;

/**
 * The letter changed listener interface.
 * 
 */
public interface OnLetterChangedListener {
    
    /**
     * When one letter is selected.
     * @param currentLetter the letter is newly selected
     */
    void onLetterChanged(String currentLetter);
}
