/*
 * Runs the country picker's search. Each keyword filters the full list held in countryCodes and
 * shows the matches, while the full list itself is left unchanged. Clearing the search restores
 * the title bar and header and hides the search bar and cover.
 */
package com.huawei.rcs.modules.login;

import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.widget.base.SearchCallback;
import com.huawei.xs.widget.countrycode.CountryCodeFilter;
import com.huawei.xs.widget.countrycode.CountryCodeItem;

import java.util.List;

class CountrySearchListener implements SearchCallback {
	final ACT_LoginSelectCountryCode selectCountryActivity;

	CountrySearchListener(final ACT_LoginSelectCountryCode selectCountryActivity) {
		this.selectCountryActivity = selectCountryActivity;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onSearch(final String keyWord) {
		// Callbacks that arrive while the search bar is not on screen leave the displayed list
		// untouched.
		if (this.selectCountryActivity.searchBar.isShown()) {
			List<CountryCodeItem> result;
			// An empty keyword shows every country and keeps the cover visible. A non-empty
			// keyword shows only the filtered matches and removes the cover.
			if (TextUtils.isEmpty(keyWord)) {
				result = this.selectCountryActivity.countryCodes;
				this.selectCountryActivity.transparentCover.setVisibility(View.VISIBLE);
			} else {
				result = CountryCodeFilter.filter(keyWord,
						this.selectCountryActivity.countryCodes);
				this.selectCountryActivity.transparentCover.setVisibility(View.GONE);
			}
			this.selectCountryActivity.countryCodeList.setCountryList(result);
		}
	}

	@Override
	public void onClear() {
		// Undoes each change CountryPanelStateListener makes when search mode opens, including the
		// header's negative padding.
		this.selectCountryActivity.titleBar.setVisibility(View.VISIBLE);
		this.selectCountryActivity.searchHeaderView.setPadding(0, 0, 0, 0);
		this.selectCountryActivity.searchHeaderView.setVisibility(View.VISIBLE);
		this.selectCountryActivity.searchBar.setVisibility(View.GONE);
		this.selectCountryActivity.transparentCover.setVisibility(View.GONE);
	}
}
