/*
 * On click, switches FRA_ContactsMain to the RCS filter with rcsLabel and true, but only while it
 * is not in RCS mode.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

/**
 * <改变显示类别>
 */
class ExpandClickListener implements View.OnClickListener
{
    final FRA_ContactsMain owner;

    ExpandClickListener(FRA_ContactsMain owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        if (!owner.rcsMode)
        {
            owner.switchContactFilter(owner.rcsLabel, true);
        }
    }
}
