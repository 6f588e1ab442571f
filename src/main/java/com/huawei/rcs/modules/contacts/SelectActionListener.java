/*
 * Routes the contact picker's title bar: the right button finishes selection with the owner's
 * selectFrom value, the left button runs its back action, and title taps are ignored.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * <选人界面TitleBar事件监听>
 */
class SelectActionListener implements TitlebarClickListener
{
    final ACT_ContactsSelect owner;

    SelectActionListener(ACT_ContactsSelect owner)
    {
        this.owner = owner;
    }

    @Override
    public void onTitleClick(View view)
    {
    }

    @Override
    public void onRightButtonClick(View view)
    {
        owner.finishSelection(owner.selectFrom);
    }

    @Override
    public void onLeftButtonClick(View view)
    {
        owner.onBackAction();
    }

}
