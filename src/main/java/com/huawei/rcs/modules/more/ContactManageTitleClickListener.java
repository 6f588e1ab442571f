/*
 * Connects the contact manage screen's title bar to its activity; the left button calls
 * ACT_MoreContactManage.close, and the title and right-button callbacks are empty, so those taps
 * change nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreContactManage: the left button goes back; the title and the right button do nothing.
 */
class ContactManageTitleClickListener implements TitlebarClickListener {
    final ACT_MoreContactManage contactManage;

    ContactManageTitleClickListener(ACT_MoreContactManage activity) {
        this.contactManage = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.contactManage.close();
    }
}
