package com.huawei.rcs.widget.base;

import android.view.View;

/**
 * Listener of title click.
 */
public interface TitlebarClickListener {

    /**
     * Title click.
     * 
     * @param view
     *            Clicked view.
     */
    void onTitleClick(View view);

    /**
     * Right button click.
     * 
     * @param view
     *            Clicked view.
     */
    void onRightButtonClick(View view);

    /**
     * Left Button clicked.
     * 
     * @param view
     *            Clicked view.
     */
    void onLeftButtonClick(View view);
}
