/*
 * Keeps the letter index in step with the country list. On each scroll it looks up the first
 * visible country and highlights the first character of that country's sort key.
 */
package com.huawei.rcs.modules.login;

import android.widget.AbsListView;

import com.huawei.xs.widget.countrycode.CountryCodeItem;

class CountryLetterScrollListener implements AbsListView.OnScrollListener {
	final ACT_LoginSelectCountryCode selectCountryActivity;

	CountryLetterScrollListener(final ACT_LoginSelectCountryCode selectCountryActivity) {
		this.selectCountryActivity = selectCountryActivity;
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
			final int totalItemCount) {
		CountryCodeItem item = this.selectCountryActivity.countryCodeList.getCountryItem(firstVisibleItem);
		// A null item leaves the current highlight as it was; a non-null item needs a non-empty
		// sort key, because substring(0, 1) on an empty string throws.
		if (item != null) {
			// highlight the index letter of the first visible country
			this.selectCountryActivity.letterIndex.highlightLetter(item.getSortKey().substring(0, 1));
		}
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {

	}
}
