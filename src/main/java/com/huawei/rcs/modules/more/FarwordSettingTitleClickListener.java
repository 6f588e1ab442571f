/*
 * Connects the ACT_MoreFarwordSetting title bar to its activity: the reference is held in a final
 * field from construction, a left-button tap calls the activity's close, and taps on the title or
 * right button reach empty methods.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MoreFarwordSetting: the left button goes back; the title and the right button do nothing.
 */
class FarwordSettingTitleClickListener implements TitlebarClickListener {
    final ACT_MoreFarwordSetting farwordSetting;

    FarwordSettingTitleClickListener(ACT_MoreFarwordSetting activity) {
        this.farwordSetting = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.farwordSetting.close();
    }
}
