/*
 * Base list adapter using the view holder pattern. getView inflates getLayoutId only when there is
 * no recycled row and stores the subclass's ViewHolder in that row's tag. On every call it passes
 * the position, row and holder to bindView. Before that it applies the default density unless the
 * screen is low density.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.huawei.xs.widget.base.analysis.ScreenDensityUtil;

public abstract class ADA_Base extends BaseAdapter
{
	
	protected abstract void 		bindView(int position, View convertView, ViewGroup parent,	ViewHolder vHolder);
	protected abstract ViewHolder 	createViewHolder(View v);
	protected abstract int 			getLayoutId();
	protected abstract Context 		getContext();
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
	    if ( !ScreenDensityUtil.isLowDensity( this.getContext() ) )
	    {
	        ScreenDensityUtil.applyDefaultDensity( this.getContext() );
	    }
		ViewHolder vHolder;

		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
			vHolder = createViewHolder(convertView);
			convertView.setTag(vHolder);
		} else {
			// A recycled row was inflated by the branch above, so its tag holds the holder created
			// then.
			vHolder = (ViewHolder) convertView.getTag();
		}
		bindView(position, convertView, parent, vHolder);
		return convertView;
	}
}
