package com.huawei.rcs.widget.base;

import android.view.View;

/**
 * Dispatcher of click listener.
 */
class TitlebarClickDispatcher implements View.OnClickListener {

    /**
     * Title bar view.
     */
    final XSPTitlebarView titlebarView;

    /**
     * Constructor.
     * 
     * @param view
     *            Title bar view.
     */
    TitlebarClickDispatcher(XSPTitlebarView view) {
        this.titlebarView = view;
    }

    /**
     * Click dispatcher.
     * 
     * @param view
     *            Clicked view.
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // The listener is read at click time, so it may be set after construction; without it,
        // clicks are ignored.
        if (null != titlebarView.titlebarClickListener) {
            // A non-String tag throws ClassCastException; a null or unmatched tag goes to the
            // right button.
            String tag = (String) view.getTag();
            if ("tag_left_button".equals(tag)) {
                titlebarView.titlebarClickListener.onLeftButtonClick(view);
            } else if ("tag_title_textview".equals(tag)) {
                titlebarView.titlebarClickListener.onTitleClick(view);
            } else {
                titlebarView.titlebarClickListener.onRightButtonClick(view);
            }
        }
    }
}
