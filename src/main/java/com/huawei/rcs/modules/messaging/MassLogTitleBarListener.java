/*
 * Title bar callback of ACT_MessagingShowNoMassMessageLog. Of its three clicks only the left one
 * acts and closes that screen, while title and right clicks do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of the empty mass-message log: the left button closes it.
 */
class MassLogTitleBarListener implements TitlebarClickListener {
    final ACT_MessagingShowNoMassMessageLog activity;

    MassLogTitleBarListener(ACT_MessagingShowNoMassMessageLog activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightButtonClick(View v) {
    }

    @Override
    public void onLeftButtonClick(View v) {
        activity.finish();
    }
}
