/*
 * MultiCallMenuItem posts this task one second after the no-network tip appears; it hides the tips
 * bar and plays the slide-out animation loaded in onClick.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

class HideTipsBarTask implements Runnable
{
    final MultiCallMenuItem owner;

    HideTipsBarTask(MultiCallMenuItem menuItem)
    {
        super();
        owner = menuItem;
    }

    @Override
    public void run()
    {
        owner.tipsBar.setVisibility(View.GONE);
        owner.tipsBar.startAnimation(owner.slideOutAnimation);
    }
}
