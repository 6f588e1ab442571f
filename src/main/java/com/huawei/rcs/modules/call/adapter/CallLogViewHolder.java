/*
 * Caches one call-log row's views, stored as the row's tag so recycled rows skip findViewById.
 */
package com.huawei.rcs.modules.call.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CallLogViewHolder {
	public ImageView callTypeIcon;
	public LinearLayout itemLayout;
	public TextView contactName;
	public TextView contactNumber;
	public TextView callTime;
	public ImageView quickCallButton;
}
