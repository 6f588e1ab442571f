/*
 * Handles a tap on a row's action: passes the list view's slidePosition to its
 * onActionClickListener, then closes the slid item; that listener must be set before any click.
 */
package com.huawei.xs.widget.base;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final XSWLeftSlidingActionListView listView;

    ActionClickListener(XSWLeftSlidingActionListView paramLeftSlidingActionListView) {
        this.listView = paramLeftSlidingActionListView;
    }

    @Override
    public void onClick(View paramView) {
        this.listView.onActionClickListener.onStateChanged(this.listView.slidePosition);
        this.listView.closeSlidingItem();
    }
}
