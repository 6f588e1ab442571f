/*
 * Base fragment that inflates its layout once and keeps the root view, running initView, initData
 * and setupListeners in that order on the first call only. Later onCreateView calls return the
 * same view after detaching it from its old parent, since a view can have only one parent.
 */
package com.huawei.xs.widget.base.frame;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class XSFragment extends Fragment
{
	private View rootView; // 布局View
	public Context context; // 上下文
	protected LayoutInflater inflater;

	protected abstract void initView(View rootView, Bundle savedInstanceState); // 初始化View
	protected abstract int getLayoutId(); // 获取布局Id
	protected abstract void setupListeners();	// 设置控件监听器
	protected abstract void initData();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		context = getActivity();
		this.inflater = inflater;
		if (rootView == null)
		{
			rootView = inflater.inflate(getLayoutId(), container, false);
			// savedInstanceState reaches initView only on this first inflation.
			initView(rootView, savedInstanceState);
			initData();
			setupListeners();
		}
		else 
		{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			
			if (parent != null)
			{
				parent.removeView(rootView);
			}
		}
		return rootView;
	}
	
	
}
