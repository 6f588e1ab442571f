/*
 * Starts group selection through ContactSelectLauncher with the hosting activity of
 * FRA_ContactsMain. getActivity() is read at click time, so the fragment must still be attached.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

/**
 * <联系人群组相关ui事件监听>
 */
class GroupSelectClickListener implements View.OnClickListener
{
    final FRA_ContactsMain owner;

    GroupSelectClickListener(FRA_ContactsMain owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        // Opens group selection from the main screen, passing mode 3.
        ContactSelectLauncher.startSelectGroup(owner.getActivity(), 3);
    }
}
