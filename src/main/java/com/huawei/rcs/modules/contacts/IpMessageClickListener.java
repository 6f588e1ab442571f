/*
 * Forwards a tap on the IP-message entrance to the owner's callback as POP_INDEX_IP_MESSAGE; the
 * callback must be set before any tap.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class IpMessageClickListener implements View.OnClickListener
{
    final FRA_ContactsSelect owner;

    IpMessageClickListener(FRA_ContactsSelect owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.callback.onTabSelected(FRA_ContactsSelect.POP_INDEX_IP_MESSAGE);
    }
}
