/*
 * Looks up a custom parameter as the user types its numeric id. On each text change the id field
 * is parsed and the stored value for that id is shown in the value field; when there is no value,
 * the field is cleared.
 */
package com.huawei.rcs.modules.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.rcs.system.SysApi;

class CustomParaTextWatcher implements TextWatcher {
	final ACT_LoginNetworkSetting settingActivity;

	CustomParaTextWatcher(final ACT_LoginNetworkSetting settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void afterTextChanged(final Editable s) {

	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count,
			final int after) {

	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before,
			final int count) {
		String value;
		// Reads the id edit text directly instead of using s, so this watcher only fits that
		// field.
		String strCustomPara = this.settingActivity.customParaNameEdit.getText().toString().trim();
		try {
			value = SysApi.getCustomPara(Long.parseLong(strCustomPara));
		} catch (final NumberFormatException e) {
			e.printStackTrace();
			value = null;
		}
		// A null value and an empty value both end with an empty value field.
		if (value != null && value.length() > 0) {
			this.settingActivity.customParaValueEdit.setText(value);
		} else {
			this.settingActivity.customParaValueEdit.setText("");
		}
	}
}
