/*
 * Opens the call-forwarding editor ACT_MoreFarwordSetting in always-forward mode by passing
 * FARWORDTYPE 1. Unlike the busy, no-answer and unreachable rows, this row opens the editor
 * without checking anything first.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CallAlwaysForwardListener implements View.OnClickListener
{
   final ACT_MoreCallSetting callSetting;
    
    CallAlwaysForwardListener(ACT_MoreCallSetting setting)
    {
    	this.callSetting = setting;
    }
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v)
	{
		Log.d("ACT_MoreCallSetting", "onAlwaysClickListener enter");

        Intent intent = new Intent(callSetting, ACT_MoreFarwordSetting.class);
        intent.putExtra("FARWORDTYPE", 1);
        callSetting.startActivity(intent);
	}

}
