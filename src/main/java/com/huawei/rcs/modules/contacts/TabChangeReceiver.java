/*
 * Reacts to tab-change broadcasts. When the tab id extra is CONTACT_TAB_ID, the owner refreshes
 * its entrance visibility. For any other or missing id, the contact list state is reset.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * <Tab切换广播接收器>
 */
class TabChangeReceiver extends BroadcastReceiver
{
    final FRA_ContactsMain owner;

    TabChangeReceiver(FRA_ContactsMain owner)
    {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String id = intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID");
        if ("CONTACT_TAB_ID".equals(id))
        {
            owner.updateEntranceVisibility();
        }
        else
        {
            owner.contactList.resetState();
        }
    }

}
