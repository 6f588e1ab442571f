/*
 * Stores the spinner choice as is_exhibition_mode in the APP_RCS preferences. Android also calls
 * onItemSelected for the initial selection, so opening the screen writes the flag once.
 */
package com.huawei.rcs.modules.login;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.xs.widget.base.analysis.PreferencesCache;

class ExhibitionModeSelectedListener implements AdapterView.OnItemSelectedListener {
	final ACT_LoginNetworkSetting settingActivity;

	ExhibitionModeSelectedListener(final ACT_LoginNetworkSetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		// Only position 0 stores false; position 1 stores true, and so would any entry added
		// later.
		if (position == 0) {
			PreferencesCache.getPreferences(this.settingActivity.activity, "com.huawei.rcs.common.APP_RCS").putBoolean(
					"is_exhibition_mode", false);
		} else {
			PreferencesCache.getPreferences(this.settingActivity.activity, "com.huawei.rcs.common.APP_RCS").putBoolean(
					"is_exhibition_mode", true);
		}
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent) {

	}

}
