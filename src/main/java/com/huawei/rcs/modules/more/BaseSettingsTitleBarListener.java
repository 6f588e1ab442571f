/*
 * Ties the base settings screen's title bar to its activity: a left-button tap calls finish
 * directly, the standard Activity call that ends the screen, while title and right-button taps are
 * ignored.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreBaseSettings: the left button goes back; the title and the right button do nothing.
 */
class BaseSettingsTitleBarListener implements TitlebarClickListener {
    final ACT_MoreBaseSettings baseSettings;

    BaseSettingsTitleBarListener(ACT_MoreBaseSettings activity) {
        this.baseSettings = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.baseSettings.finish();
    }
}
