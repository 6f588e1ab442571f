/*
 * Keeps the avatar grid's parent from taking over touch gestures, so the grid keeps receiving
 * them.
 */
package com.huawei.rcs.modules.messaging;

import android.view.MotionEvent;
import android.view.View;

/** 触摸拦截监听 */
class TouchInterceptListener implements View.OnTouchListener
{
	/**can see ACT_MessagingChatSetting.this*/
	final ACT_MessagingChatSetting setting;
	TouchInterceptListener(ACT_MessagingChatSetting _setting)
	{
		setting=_setting;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// 禁止 avatarGrid 的父控件拦截触摸事件
		setting.avatarGrid.getParent().requestDisallowInterceptTouchEvent(true);
		// Returning false leaves the event unconsumed, so the grid still handles it normally.
		return false;
	}
};
