/*
 * Holds one row's title section, title, name, code and divider views, so recycled rows are bound
 * without repeated lookups.
 */
package com.huawei.xs.widget.countrycode;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder {

    public LinearLayout groupTitleLayout;
    public TextView groupTitleView;
    public TextView nameView;
    public TextView codeView;
    public ImageView dividerView;

}
