/*
 * Handles phone picks reported by the contacts list adapter for FRA_ContactsMain. A single number
 * resets the list state and hands the number and row position to onSlideAction. Several numbers
 * open a choice popup at the bottom of the list, and its PopChooseCallback later makes that same
 * call with the chosen number.
 */
package com.huawei.rcs.modules.contacts;

import android.view.Gravity;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.modules.contacts.adapter.PhoneSelectListener;

class ChoosePopListener implements PhoneSelectListener
{
    final FRA_ContactsMain owner;

    ChoosePopListener(FRA_ContactsMain owner)
    {
        this.owner = owner;
    }

    @Override
    public void selectNumber(String phone, int position)
    {
        owner.contactList.resetState();
        owner.onSlideAction(phone, position);
    }

    @Override
    public void selectNumbers(String[] phones, int position)
    {
        XSWChoosePopWindow popWindow = new XSWChoosePopWindow(owner.context, phones, position);
        popWindow.showAtLocation(owner.contactList, Gravity.BOTTOM, 0, 0);
        popWindow.setListener(new PopChooseCallback(this, position));
    }

}
