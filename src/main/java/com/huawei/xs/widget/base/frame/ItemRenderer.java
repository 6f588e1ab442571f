/*
 * Callback that XSBaseAdapter calls to fill a row's holder with the list item at a position.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Context;

public interface ItemRenderer
{
	public void bindItem(Context context, int pos, ListItem item, ItemViewHolder vHolder, XSBaseAdapter adapter);
}
