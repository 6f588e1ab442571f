/*
 * Handles a click on the no-answer forwarding row. It shows the disable tip while always-forward
 * has a number, and otherwise opens ACT_MoreFarwordSetting with FARWORDTYPE 2.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CallNoAnswerForwardListener implements View.OnClickListener
{
    final ACT_MoreCallSetting callSetting;
    
    CallNoAnswerForwardListener(ACT_MoreCallSetting setting)
    {
    	this.callSetting = setting;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v)
	{
		Log.d("ACT_MoreCallSetting", "onNoanswerClickListener enter");
		// It follows the same rule as the busy and unreachable rows: alwaysValue must count as no
		// number for the editor to open.
		if (!this.callSetting.isNoNumber(this.callSetting.alwaysValue))
			this.callSetting.showDisableTips();
		
		else
		{
        Intent intent = new Intent(callSetting, ACT_MoreFarwordSetting.class);
        intent.putExtra("FARWORDTYPE", 2);
        callSetting.startActivity(intent);
		}
	}

}
