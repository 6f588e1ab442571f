/*
 * Callback that receives the whole chosen country item.
 */
package com.huawei.xs.widget.countrycode;

public interface OnCountryEntrySelectedListener
{
    public abstract void onCountryEntrySelected(CountryCodeItem countrycodeitem);
}
