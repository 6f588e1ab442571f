/*
 * Routes taps on the country list by position. A tap on a header row goes to
 * itemPositionClickListener when one is set. Other taps have the header count subtracted to get
 * the adapter index and are passed to selectCountry.
 */
package com.huawei.xs.widget.countrycode;

import android.view.View;
import android.widget.AdapterView;

class CountryItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final XSWCountryCodeList list;

    CountryItemClickListener(XSWCountryCodeList countrycodelist)
    {
        this.list = countrycodelist;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(i < list.getHeaderViewsCount() && list.itemPositionClickListener != null) {
            list.itemPositionClickListener.onItemPositionClicked(i);
            return;
        } else {
            list.selectCountry(i - list.getHeaderViewsCount());
            return;
        }
    }
}
