/*
 * Gives the terms-of-service text on the about screen a pressed look: dark green while a finger is
 * down, moving or hovering, and mid green for any other action.
 */
package com.huawei.rcs.modules.more;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.R;

class TextColorTouchListener implements View.OnTouchListener {
    
    final private ACT_MoreAboutRcs activity;
    
    TextColorTouchListener(ACT_MoreAboutRcs aboutRcs) {
        activity = aboutRcs;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent motionEvent)
    {
    	if (motionEvent.getAction()==MotionEvent.ACTION_DOWN 
    			|| motionEvent.getAction()==MotionEvent.ACTION_HOVER_ENTER 
    			|| motionEvent.getAction()==MotionEvent.ACTION_HOVER_MOVE 
    			|| motionEvent.getAction()==MotionEvent.ACTION_MOVE)
    	{
    		activity.termServiceText.setTextColor(activity.activity.getResources().getColor(R.color.rcs_dark_green));
    	}
    	else
    	{
    		activity.termServiceText.setTextColor(activity.activity.getResources().getColor(R.color.rcs_mid_green));
    	}
    	// Returns false so the touch is not consumed and the view's own click handling still runs.
    	return false;
    }

}
