/*
 * Shows the plugin settings screen: initView inflates its layout and finds the title bar, initData
 * sets the title text from resources, and initListener routes title-bar clicks to a
 * PluginSettingTitleClick that holds this activity.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.widget.base.XSPTitlebarView;

public class ACT_MorePluginSetting extends ACT_Base
{
    public static final String TAG = ACT_MorePluginSetting.class.getSimpleName();

    private final int viewType=1;

    /**
     * Set in initView and read by the two later hooks, so initView has to run first.
     */
    private XSPTitlebarView titleBar;

    @Override
    protected void initView()
    {
        setContentView(R.layout.more_activity_005_base_001_common_003_plugin_setting);
        titleBar = (XSPTitlebarView)findViewById(R.id.more_plugin_set_titleLayout);

    }

    @Override
    protected void initData()
    {
        titleBar.setTitle(getString(R.string.str_more_base_settings_001_common_003_plugin));
    }

    @Override
    protected void initListener()
    {
        titleBar.setOnTitleBarClickEvent(new PluginSettingTitleClick(this));
    }
    
    @Override
	protected void onResume() {
		super.onResume();
	}
}
