/*
 * Factory that XSBaseAdapter asks for a new row holder for a view type; returning null makes the
 * adapter show a placeholder.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Context;

public interface ItemViewFactory {
	public ItemViewHolder createItemView(Context context, String viewType);
}
