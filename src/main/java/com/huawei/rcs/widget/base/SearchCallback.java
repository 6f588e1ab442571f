package com.huawei.rcs.widget.base;

/**
 * Callback of search body.
 */
public interface SearchCallback {

    /**
     * On search with text.
     * 
     * @param text
     *            Keyword to search.
     */
    void onSearch(String text);

    /**
     * On clear.
     */
    void onClear();

    /**
     * On cancel.
     */
    void onCancel();

}
