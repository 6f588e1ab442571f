/*
 * Whenever the spinner selection changes, converts the position to a mode value through
 * modeIndexToLong and shows the settings layout for that mode.
 */
package com.huawei.rcs.modules.login;

import android.view.View;
import android.widget.AdapterView;

class NetworkSettingItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final ACT_LoginNetworkSetting settingActivity;

	NetworkSettingItemSelectedListener(final ACT_LoginNetworkSetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		this.settingActivity.showModeLayout((this.settingActivity.modeIndexToLong(position)));
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent) {

	}
}
