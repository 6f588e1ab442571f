/*
 * Redraws the group list through the owner's adapter for message 1 and drops every other code, as
 * well as message 1 while the adapter is still null.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1: portraits arrived, redraw the group list.
 */
class SelectGroupHandler extends Handler
{
    final ACT_SelectGroup owner;

    /**
     * The implicit no-argument Handler constructor binds to the looper of the constructing thread,
     * so messages are handled on that thread.
     */
    SelectGroupHandler(ACT_SelectGroup owner)
    {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 1 && owner.adapter != null)
        {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
