/*
 * Holds the views of one member grid cell so GridAdapter finds them once per inflated cell and
 * reuses them from the cell's tag.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GridItemHolder {
	public RelativeLayout avatarLayout;
	public ImageView avatarImage;
	public ImageView deleteImage;
	public TextView nameText;
	public ImageView statusImage;
	final XSWGridViewNoScroll gridView;

	GridItemHolder(XSWGridViewNoScroll gridView) {
		this.gridView = gridView;
	}
}
