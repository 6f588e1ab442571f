/*
 * Callback that receives the position of a clicked row.
 */
package com.huawei.xs.widget.countrycode;

public interface OnItemPositionClickListener {

	public void onItemPositionClicked(int position);
	
}
