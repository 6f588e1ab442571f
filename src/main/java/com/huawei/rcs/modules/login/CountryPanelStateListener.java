/*
 * Puts the country picker into search mode when position 0 is clicked. The title bar and search
 * header are removed, the search bar opens, and a transparent cover is shown over the list.
 * CountrySearchListener.onClear reverses each of these changes.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.xs.widget.countrycode.OnItemPositionClickListener;

class CountryPanelStateListener implements OnItemPositionClickListener {
  final ACT_LoginSelectCountryCode selectCountryActivity;

  CountryPanelStateListener(final ACT_LoginSelectCountryCode selectCountryActivity) {
    this.selectCountryActivity = selectCountryActivity;
  }

  @Override
  public void onItemPositionClicked(final int position) {
    if (position == 0) {
      this.selectCountryActivity.titleBar.setVisibility(View.GONE);
      // The negative top padding, equal to the header's own height, collapses the header; onClear
      // sets the padding back to zero.
      this.selectCountryActivity.searchHeaderView.setPadding(0,
          -this.selectCountryActivity.searchHeaderView.getHeight(), 0, 0);
      this.selectCountryActivity.searchHeaderView.setVisibility(View.GONE);
      this.selectCountryActivity.searchBar.setVisibility(View.VISIBLE);
      this.selectCountryActivity.searchBar.showSearchBar();
      this.selectCountryActivity.transparentCover.setVisibility(View.VISIBLE);
    }
  }
}
