/*
 * Connects the common settings title bar to ACT_MoreCommonSetting; the activity reference is fixed
 * at construction and used only by the left button, which calls close, while taps on the title or
 * right button have no effect.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreCommonSetting: the left button goes back; the title and the right button do nothing.
 */
class CommonSettingTitleBarListener implements TitlebarClickListener {
    final ACT_MoreCommonSetting commonSetting;

    CommonSettingTitleBarListener(ACT_MoreCommonSetting activity) {
        this.commonSetting = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.commonSetting.close();
    }
}
