/*
 * Handles a click on the unreachable forwarding row. It shows the disable tip while always-forward
 * has a number, and otherwise opens ACT_MoreFarwordSetting with FARWORDTYPE 4.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CallUnreachForwardListener implements View.OnClickListener
{
    final ACT_MoreCallSetting callSetting;
    
    CallUnreachForwardListener(ACT_MoreCallSetting setting)
    {
    	this.callSetting = setting;
    }
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v)
	{
		Log.d("ACT_MoreCallSetting", "onUnreachClickListener enter");
		// It uses the same gate as the busy and no-answer rows, so all three are locked while
		// always-forward has a number.
		if (!this.callSetting.isNoNumber(this.callSetting.alwaysValue))
			this.callSetting.showDisableTips();
		
		else
		{
        Intent intent = new Intent(callSetting, ACT_MoreFarwordSetting.class);
        intent.putExtra("FARWORDTYPE", 4);
        callSetting.startActivity(intent);
		}
	}

}
