/*
 * On click, switches FRA_ContactsMain to the all-contacts filter with allLabel and false, but only
 * while it is in RCS mode.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

/**
 * <改变显示类别>
 */
class CollapseClickListener implements View.OnClickListener
{
    final FRA_ContactsMain owner;

    CollapseClickListener(FRA_ContactsMain owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        if (owner.rcsMode)
        {
            owner.switchContactFilter(owner.allLabel, false);
        }
    }
}
