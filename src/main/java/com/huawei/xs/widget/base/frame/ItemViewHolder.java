/*
 * Base row holder for XSBaseAdapter. The constructor inflates the layout, tags the root view with
 * the holder so recycled rows can be matched by type, and then calls initViews.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ItemViewHolder {
	public Context context;
	public View rootView;
	public String viewType;
	
	public abstract void initViews();
	
	public ItemViewHolder(Context context, int layoutId, String viewType)
	{
		this.context 	= context;
		this.viewType 	= viewType;
		rootView = LayoutInflater.from(this.context).inflate(layoutId, null);
		rootView.setTag(this);
		// Runs inside the base constructor, before a subclass's field initializers and constructor
		// body, so initViews must not depend on state set there.
		initViews();
	}
	
	public String getViewType()
	{
		return viewType;
	}
	
}
