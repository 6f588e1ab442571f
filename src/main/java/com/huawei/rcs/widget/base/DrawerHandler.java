/*
 * Handler that runs the drawer's doAnimation on the handler's looper thread for message code 1000
 * and drops every other message.
 */
package com.huawei.rcs.widget.base;

import android.os.Handler;
import android.os.Message;

class DrawerHandler extends Handler {
    final Unused_SlidingDrawer drawer;

    DrawerHandler(Unused_SlidingDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;

            case 1000:
                drawer.doAnimation();
                return;
        }
    }

}
