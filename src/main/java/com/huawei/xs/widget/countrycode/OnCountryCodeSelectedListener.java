/*
 * Callback that receives a chosen country code as a string.
 */
package com.huawei.xs.widget.countrycode;

public interface OnCountryCodeSelectedListener {

	public void onCodeSelected(String code);
	
}
