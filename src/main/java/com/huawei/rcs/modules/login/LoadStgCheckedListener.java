/*
 * Writes the checkbox state into the APP_RCS preferences under load_stg_api each time it changes,
 * so the setting persists without a separate save step.
 */
package com.huawei.rcs.modules.login;

import android.widget.CompoundButton;

import com.huawei.xs.widget.base.analysis.PreferencesCache;

class LoadStgCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final ACT_LoginNetworkSetting settingActivity;

  LoadStgCheckedListener(final ACT_LoginNetworkSetting settingActivity) {
    this.settingActivity = settingActivity;
  }

  @Override
  public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    PreferencesCache.getPreferences(this.settingActivity, "com.huawei.rcs.common.APP_RCS").putBoolean("load_stg_api",
        isChecked);
  }
}
