/*
 * Forwards a tap on the group entrance of FRA_ContactsSelect to its callback as POP_INDEX_GROUP,
 * ignoring the tap while no callback is set.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class GroupChooseClickListener implements View.OnClickListener
{
    final FRA_ContactsSelect owner;

    GroupChooseClickListener(FRA_ContactsSelect owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        if (null != owner.callback)
        {
            owner.callback.onTabSelected(FRA_ContactsSelect.POP_INDEX_GROUP);
        }
    }
}
