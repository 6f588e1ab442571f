package com.huawei.rcs.location;

import android.view.View;

/**
 * TitlebarClickHandler picks which callback to call from the clicked view's tag.
 */
public interface MapTitlebarListener {
	/**
	 * 左边的bar的点击event监听
	 * @param view
	 */
	public void onLeftButtonClick(View view);
	
	/**
	 * 中间titlebar的点击event监听
	 * @param view
	 */
	public void onTitleClick(View view);
	
	/**
	 * 其他控件的点击event监听
	 * @param view
	 */
	public void onOtherClick(View view);
}
