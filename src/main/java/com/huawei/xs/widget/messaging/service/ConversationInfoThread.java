/*
 * Background thread that gives the loader a Handler bound to its own looper. loader.handler stays
 * null until run() has prepared the looper, so nothing may be posted to it before then.
 */
package com.huawei.xs.widget.messaging.service;

import android.os.Handler;
import android.os.Looper;

class ConversationInfoThread extends Thread
{
    final ConversationInfoLoader loader;

    ConversationInfoThread(ConversationInfoLoader loader)
    {
        this.loader = loader;
    }

    @Override
    public void run()
    {
        setName("ConversationInfoLoader.NonUIThread");
        Looper.prepare();
        loader.handler = new Handler();
        Looper.loop();
    }
}
