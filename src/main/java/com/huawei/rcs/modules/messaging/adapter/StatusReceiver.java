/*
 * Listens for playback status broadcasts for one ChatAdapter and redraws its list; status 3 also
 * moves voice playback to the next unread message.
 */
package com.huawei.rcs.modules.messaging.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 状态广播接收者
 */
class StatusReceiver extends BroadcastReceiver
{
    /** 所属聊天适配器 */
    final ChatAdapter adapter;
    
    StatusReceiver(ChatAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A missing status extra reads as -1 and is ignored, with no redraw.
        int status = intent.getIntExtra("status", -1);
        
        if (status == -1)
        {
            return;
        }
        
        if (status == 3)
        {
            adapter.viewFiller.playNextUnread();
        }
        
        //刷新列表视图
        adapter.notifyDataSetChanged();
    }
}
