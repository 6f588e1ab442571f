/*
 * Forwards a tap on the selected-count button of FRA_ContactsSelect to its callback as
 * POP_INDEX_BUTTON_SELECTED, ignoring it while no callback is set.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;


class SelectedButtonListener implements com.huawei.rcs.modules.contacts.widget.SelectedButtonListener
{
    final FRA_ContactsSelect owner;

    SelectedButtonListener(FRA_ContactsSelect owner)
    {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(View v)
    {
        if (null != owner.callback)
        {
            owner.callback.onTabSelected(FRA_ContactsSelect.POP_INDEX_BUTTON_SELECTED);
        }
    }
}
