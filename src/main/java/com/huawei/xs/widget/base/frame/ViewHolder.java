/*
 * Base holder that ADA_Base stores in each row's tag, keeping a reference to the adapter that made
 * it.
 */
package com.huawei.xs.widget.base.frame;

public class ViewHolder
{
	final ADA_Base adapter; 

	public ViewHolder(ADA_Base adapter) {
		this.adapter = adapter;
	}
}
