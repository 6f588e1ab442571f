/*
 * Keeps the plugin settings activity handed to its constructor and, on a left-button press, calls
 * its finish, so going back simply ends that activity.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of ACT_MorePluginSetting: the left button goes back; the title and the right button do nothing.
 */
class PluginSettingTitleClick implements TitlebarClickListener {
    final ACT_MorePluginSetting pluginSetting;

    PluginSettingTitleClick(ACT_MorePluginSetting activity) {
        this.pluginSetting = activity;
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightButtonClick(View view) {
    }

    @Override
    public void onLeftButtonClick(View view) {
        this.pluginSetting.finish();
    }
}
