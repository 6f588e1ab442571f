/*
 * Runs on the thread that created it and turns the loader's completion messages into listener
 * callbacks: what 0 reports names and default portraits, what 1 reports portraits. The first
 * callback passes false for updatePortraitOnly, refreshes the unread count and, when the loader
 * needs portraits, calls startLoad with limit and 1. The second callback passes true.
 */
package com.huawei.xs.widget.messaging.service;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.log.LogApi;

class ConversationInfoHandler extends Handler
{
    final ConversationInfoLoader loader;

    ConversationInfoHandler(ConversationInfoLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);

        switch (msg.what)
        {
            // names and default portraits loaded
            case 0:
            {
                if (null != loader.listener)
                {
                    LogApi.d("IM_ConversationInfoLoader", " load name and default portrait done, call loadCompleted");
                    // With no listener set nothing is reported, but the portrait load below still
                    // starts when needLoadPortrait is set.
                    loader.listener.loadCompleted(loader.conversationItems, false);
                    loader.updateUnreadCount();
                }

                if (loader.needLoadPortrait)
                {
                    loader.startLoad(loader.limit, 1);
                }

                break;
            }
            // portraits loaded
            case 1:
            {
                if (null != loader.listener)
                {
                    LogApi.d("IM_ConversationInfoLoader", " load portrait done, call loadCompleted");
                    loader.listener.loadCompleted(loader.conversationItems, true);
                }

                break;
            }
            default:
                break;
        }
    }
}
