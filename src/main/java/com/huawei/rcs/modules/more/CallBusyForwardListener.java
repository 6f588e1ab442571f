/*
 * Handles a click on the busy-forward row. While always-forward has a number, it shows the disable
 * tip instead. Otherwise it opens ACT_MoreFarwordSetting with FARWORDTYPE 3.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CallBusyForwardListener implements View.OnClickListener
{
    final ACT_MoreCallSetting callSetting;
    
    CallBusyForwardListener(ACT_MoreCallSetting setting)
    {
    	this.callSetting = setting;
    }
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v)
	{
		Log.d("ACT_MoreCallSetting", "onBusyClickListener enter");
		// The editor opens only when isNoNumber reports that alwaysValue has no number. Any other
		// value shows the tip instead.
		if (!this.callSetting.isNoNumber(this.callSetting.alwaysValue))
			this.callSetting.showDisableTips();
		else
		{
        Intent intent = new Intent(callSetting, ACT_MoreFarwordSetting.class);
        intent.putExtra("FARWORDTYPE", 3);
        callSetting.startActivity(intent);
		}
	}

}
