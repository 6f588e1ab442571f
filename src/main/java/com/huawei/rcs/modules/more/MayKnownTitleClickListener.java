/*
 * Connects the ACT_MoreMayKnown title bar to its activity, held from construction; the left button
 * calls close on it, and the title and right-button methods are empty so those taps change
 * nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreMayKnown: the left button goes back; the title and the right button do nothing.
 */
class MayKnownTitleClickListener implements TitlebarClickListener {
    final ACT_MoreMayKnown mayKnown;

    MayKnownTitleClickListener(ACT_MoreMayKnown activity) {
        this.mayKnown = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.mayKnown.close();
    }
}
