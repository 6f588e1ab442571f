/*
 * Any broadcast whose int extra "status" is not -1 makes the whole adapter redraw; an intent
 * without that extra reads as -1 and is ignored.
 */
package com.huawei.rcs.modules.messaging.adapter_massmessage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Redraws the mass-message log when a voice clip starts, stops or ends playing.
 */
class MassChatListReceiver extends BroadcastReceiver {
    final XSWMassChatListAdpter adapter;

    MassChatListReceiver(XSWMassChatListAdpter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("status", -1) != -1) {
            adapter.notifyDataSetChanged();
        }
    }
}
