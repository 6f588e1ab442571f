/*
 * Shared click handler for the title bar's views that routes each click by the view's string tag.
 * The left button and the title text each have their own callback, and any other tag, including no
 * tag, goes to onOtherClick.
 */
package com.huawei.rcs.huaweibaidumap;

import android.view.View;

class TitlebarClickListener implements View.OnClickListener {
    final BaiduMapTitlebarView titlebarView;

    TitlebarClickListener(BaiduMapTitlebarView titlebarView) {
        this.titlebarView = titlebarView;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is registered on the title bar view.
        if (titlebarView.listener == null) return;
        String tag = (String) v.getTag();
        if ("tag_left_button".equals(tag)) {
            titlebarView.listener.onLeftButtonClick(v);
        } else if ("tag_title_textview".equals(tag)) {
            titlebarView.listener.onTitleClick(v);
        } else {
            titlebarView.listener.onOtherClick(v);
        }
    }

}
