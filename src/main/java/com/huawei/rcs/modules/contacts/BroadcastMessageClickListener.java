/*
 * Forwards a tap on the mass-message entrance of FRA_ContactsSelect to its callback as
 * POP_INDEX_MASS_MESSAGE. While no callback is set, the tap does nothing.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

/**
 * 群发消息监听器
 */
class BroadcastMessageClickListener implements View.OnClickListener
{

    final FRA_ContactsSelect owner;

    BroadcastMessageClickListener(FRA_ContactsSelect owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        if (null != owner.callback)
        {
            owner.callback.onTabSelected(FRA_ContactsSelect.POP_INDEX_MASS_MESSAGE);
        }
    }
}
