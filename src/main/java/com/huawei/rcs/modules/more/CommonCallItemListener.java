/*
 * Opens the call settings activity ACT_MoreCallSetting from the common settings page when its row
 * is clicked. The owning activity is the context, and no extras are attached.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CommonCallItemListener implements View.OnClickListener
{
    final ACT_MoreCommonSetting commonSetting;
    
    CommonCallItemListener(ACT_MoreCommonSetting setting)
    {
    	this.commonSetting = setting;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v)
	{
		Log.d("ACT_MoreCommonSetting", "onCallItemClickListener enter");

        Intent intent = new Intent(commonSetting, ACT_MoreCallSetting.class);
        commonSetting.startActivity(intent);
	}

}
