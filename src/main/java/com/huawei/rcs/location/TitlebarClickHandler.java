/*
 * Routes title bar clicks by the clicked view's String tag. "tag_left_button" goes to
 * onLeftButtonClick, "tag_title_textview" goes to onTitleClick, and any other tag, including none,
 * goes to onOtherClick. Nothing happens while the bar has no listener.
 */
package com.huawei.rcs.location;

import android.view.View;

class TitlebarClickHandler implements View.OnClickListener {
	
	final MapTitlebarView titlebarView;

	TitlebarClickHandler(MapTitlebarView view) {
		titlebarView = view; 
	}
	
	@Override
	public void onClick(View view) {		
		if (null != titlebarView.titleBarClickListener) {
			String tag = (String)view.getTag();

			if ("tag_left_button".equals(tag)) {
				titlebarView.titleBarClickListener.onLeftButtonClick(view);
			} else if ("tag_title_textview".equals(tag)) {
				titlebarView.titleBarClickListener.onTitleClick(view);
			} else {
				titlebarView.titleBarClickListener.onOtherClick(view);
			}
		}	
	}
}
