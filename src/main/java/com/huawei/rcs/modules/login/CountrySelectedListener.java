/*
 * Returns the tapped country to the screen that launched the picker. The item goes into the result
 * intent under the same extra key ActivityLauncher sends the current choice with, the result code
 * is RESULT_OK, and the picker closes.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.countrycode.CountryCodeItem;
import com.huawei.xs.widget.countrycode.OnCountryEntrySelectedListener;

class CountrySelectedListener implements OnCountryEntrySelectedListener {
	final ACT_LoginSelectCountryCode selectCountryActivity;

	CountrySelectedListener(final ACT_LoginSelectCountryCode selectCountryActivity) {
		this.selectCountryActivity = selectCountryActivity;
	}

	@Override
	public void onCountryEntrySelected(final CountryCodeItem item) {
		LogApi.d("ACT_LoginSelectCountryCode", "ACT_LoginSelectCountryCode country: "
				+ item.getName());
		Intent intent = new Intent();
		intent.putExtra("com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY", item);
		// setResult has to come before finish for the caller to receive this intent.
		this.selectCountryActivity.setResult(Activity.RESULT_OK, intent);
		this.selectCountryActivity.finish();
	}
}
