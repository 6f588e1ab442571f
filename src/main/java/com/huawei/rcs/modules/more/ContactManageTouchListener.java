/*
 * Gives the terms-of-service text pressed-state feedback. Touch-down, move and hover enter/move
 * tint it dark green. Every other action, such as up or cancel, sets it back to mid green.
 */
package com.huawei.rcs.modules.more;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.R;

class ContactManageTouchListener implements View.OnTouchListener
{
    final ACT_MoreContactManage contactManage;
    
    ContactManageTouchListener(ACT_MoreContactManage manage)
    {
    	this.contactManage = manage;
    }
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// getAction() is compared with each constant directly, so any action not listed here takes
		// the mid-green branch.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_HOVER_ENTER
				|| event.getAction() == MotionEvent.ACTION_HOVER_MOVE
				|| event.getAction() == MotionEvent.ACTION_MOVE)
		{
			this.contactManage.termServiceText
					.setTextColor(this.contactManage.activity.getResources()
							.getColor(R.color.rcs_dark_green));
		} else
		{
			this.contactManage.termServiceText
					.setTextColor(this.contactManage.activity.getResources()
							.getColor(R.color.rcs_mid_green));
		}
		// Returning false leaves the event unconsumed, so the view's normal click handling still
		// receives it.
		return false;
	}

}
