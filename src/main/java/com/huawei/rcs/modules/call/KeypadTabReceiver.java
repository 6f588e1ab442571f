/*
 * Resets FRA_CallMain's call log list whenever the main screen switches to any tab other than the
 * keypad tab.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听主界面tab切换
 */
class KeypadTabReceiver extends BroadcastReceiver
{
    final FRA_CallMain fragment;
    
    KeypadTabReceiver(FRA_CallMain callmain)
    {
        fragment = callmain;
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String selectedTabId = intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID");
        // A missing extra gives null, which also differs from KEYPAD_TAB_ID, so the list is reset.
        if (!"KEYPAD_TAB_ID".equals(selectedTabId))
        {
            fragment.callLogListView.reset();
        }
    }
}
