/*
 * Ties the call settings screen's title bar to its activity, held from construction; only the left
 * button does anything, calling close on ACT_MoreCallSetting rather than finish, so whatever close
 * does runs on back.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreCallSetting: the left button goes back; the title and the right button do nothing.
 */
class CallSettingTitleBarListener implements TitlebarClickListener {
    final ACT_MoreCallSetting callSetting;

    CallSettingTitleBarListener(ACT_MoreCallSetting activity) {
        this.callSetting = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.callSetting.close();
    }
}
