/*
 * Keeps the report activity handed to its constructor and, on a left-button press, calls its
 * closeReport, so how the screen closes is left to that activity.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreNewMsgReport: the left button goes back; the title and the right button do nothing.
 */
class NewMsgReportTitleBarClickListener implements TitlebarClickListener {
    final ACT_MoreNewMsgReport newMsgReport;

    NewMsgReportTitleBarClickListener(ACT_MoreNewMsgReport activity) {
        this.newMsgReport = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.newMsgReport.closeReport();
    }
}
