/*
 * Keeps the terms-of-service activity handed to its constructor and, on a left-button press, calls
 * its close, so how the screen ends is left to that activity.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreTermService: the left button goes back; the title and the right button do nothing.
 */
class TermServiceTitleClick implements TitlebarClickListener {
    final ACT_MoreTermService termService;

    TermServiceTitleClick(ACT_MoreTermService activity) {
        this.termService = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.termService.close();
    }
}
