/*
 * Caches one detail call-log row's views, kept in the row tag for reuse.
 */
package com.huawei.rcs.modules.call.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DetailCallLogViewHolder {
	public TextView dateText;
	public ImageView callTypeIcon;
	public TextView callTypeText;
	public TextView durationText;
	public TextView dateYmdText;
}
