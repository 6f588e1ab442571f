/*
 * Bound to the title bar of ACT_ManulInputNum, it keeps that activity and acts only on button
 * presses; title taps reach an empty method.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

/**
 * Title bar of the manual number input: left closes, right returns the typed number.
 */
class ManualInputTitleBarListener implements TitlebarClickListener
{
    final ACT_ManulInputNum owner;

    ManualInputTitleBarListener(ACT_ManulInputNum owner)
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
        // All handling of the typed number is left to returnResult; this listener adds no check of
        // its own.
        owner.returnResult();
    }

    @Override
    public void onLeftButtonClick(View view)
    {
        owner.finish();
    }
}
