/*
 * Moves the country list to the letter tapped on the letter index. It logs the letter first and
 * leaves the positioning to the list's setSelectionLetter.
 */
package com.huawei.rcs.modules.login;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.countrycode.OnCountryCodeSelectedListener;

class IndexLetterClickListener implements OnCountryCodeSelectedListener {
	final ACT_LoginSelectCountryCode selectCountryActivity;

	IndexLetterClickListener(final ACT_LoginSelectCountryCode selectCountryActivity) {
		this.selectCountryActivity = selectCountryActivity;
	}

	@Override
	public void onCodeSelected(final String letter) {
		LogApi.d("ACT_LoginSelectCountryCode", "Index letter onclicked: " + letter);
		this.selectCountryActivity.countryCodeList.setSelectionLetter(letter);
	}
}
