/*
 * Opens the plugin settings activity ACT_MorePluginSetting from the common settings page when its
 * row is clicked. The owning activity is both the context and the starter, and no extras are sent.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CommonPluginItemListener implements View.OnClickListener
{
    final ACT_MoreCommonSetting commonSetting;

    CommonPluginItemListener(ACT_MoreCommonSetting setting)
    {
        this.commonSetting = setting;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v)
    {
        Log.d("ACT_MoreCommonSetting", "onPluginItemClickListener enter");

        Intent intent = new Intent(commonSetting, ACT_MorePluginSetting.class);
        commonSetting.startActivity(intent);
    }

}
