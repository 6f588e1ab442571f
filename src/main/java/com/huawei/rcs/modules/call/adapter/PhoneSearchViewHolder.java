/*
 * Caches a phone search row's name, number and more-button views.
 */
package com.huawei.rcs.modules.call.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhoneSearchViewHolder {
	ImageView moreButton;
	TextView nameText;
	TextView numberText;
}
