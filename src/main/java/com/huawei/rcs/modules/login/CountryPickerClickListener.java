/*
 * Opens the country picker when the country row is tapped, passing the current selection so the
 * result returns to the fragment's onActivityResult.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class CountryPickerClickListener implements
		View.OnClickListener {

	final FRA_RegisterInputUsername fragment;

	CountryPickerClickListener(FRA_RegisterInputUsername aFRA_RegisterInputUsername) {
		fragment = aFRA_RegisterInputUsername;
	}

	@Override
	public void onClick(View view) {
		ActivityLauncher.launchCountrySelectForResult(
				fragment, fragment.country,
				FRA_RegisterInputUsername.countryRequestCode);
	}

}
