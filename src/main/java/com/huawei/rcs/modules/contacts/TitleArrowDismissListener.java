/*
 * Puts the down-arrow icon back on the contacts title bar when the filter popup is dismissed.
 */
package com.huawei.rcs.modules.contacts;

import android.widget.PopupWindow;

import com.huawei.rcs.R;

/**
 * <筛选项关闭>
 */
class TitleArrowDismissListener implements PopupWindow.OnDismissListener
{
    final FRA_ContactsMain owner;

    TitleArrowDismissListener(FRA_ContactsMain owner)
    {
        this.owner = owner;
    }

    @Override
    public void onDismiss()
    {
        owner.titleBar.setTitleIcon(R.drawable.common_title_arrow_down_selector);
    }

}
