/*
 * Background thread with its own Looper; it publishes a Handler bound to that looper as
 * AppBase.uiHandler.
 */
package com.huawei.rcs.common;

import android.os.Handler;
import android.os.Looper;

class UiThread extends Thread {

    @Override
    public void run() {
        setName("UIThread");
        Looper.prepare();
        AppBase.uiHandler = new Handler();
        Looper.loop();
    }

}
