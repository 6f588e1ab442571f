/*
 * Shows the terms-of-service screen: initView inflates the layout and finds the title bar,
 * initData sets the title, and initListener hands title-bar clicks to a TermServiceTitleClick
 * holding this activity.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.widget.base.XSPTitlebarView;

public class ACT_MoreTermService extends ACT_Base
{

    private XSPTitlebarView titleBar;

    /**
     * Package-private, so classes in this package can end the screen.
     */
    final void close() {
        finish();
    }

    @Override
    protected void initView()
    {
        setContentView(R.layout.more_activity_005_base_002_contack_001_term_service);
        titleBar = (XSPTitlebarView)findViewById(R.id.more_term_service_titleLayout);
    }

    @Override
    protected void initData()
    {
        titleBar.setTitle(getString(R.string.str_more_base_settings_002_contact_005_service));
    }

    @Override
    protected void initListener()
    {
        titleBar.setOnTitleBarClickEvent(new TermServiceTitleClick(this));
    }
}
