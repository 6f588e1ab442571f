/*
 * Handler that polls the detail scroll view after touch events. While the view's vertical offset
 * keeps changing, it reschedules itself. It shows the pinned info/recent tab bar once the
 * in-scroll tab bar reaches or passes it, and hides it otherwise. All state lives in the touch
 * listener and the activity.
 */
package com.huawei.rcs.modules.call;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CallLogDetailScrollHandler extends Handler {
    final CallLogDetailTouchListener touchListener;

    CallLogDetailScrollHandler(CallLogDetailTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only messages carrying the touch listener's scroll code are handled; other codes are
        // ignored.
        if(msg.what==touchListener.scroll)
        {
            // keep polling while the scroll position still changes
            if(touchListener.scrollPosition!=touchListener.detail.detailScroll.getScrollY())
            {
                // Storing the new offset stops the polling once two reads match: offsets 100 then
                // 120 continue, and a further 120 ends it.
                touchListener.scrollPosition=touchListener.detail.detailScroll.getScrollY();
                // A 1 ms delay repeats the check on the next pass of the message loop.
                touchListener.scrollHandler.sendMessageDelayed(touchListener.scrollHandler.obtainMessage(touchListener.scroll, touchListener.detail.detailScroll), 1);

                // Fills detail.scrollLocation and detail.listLocation in place; index 1 is the
                // on-screen y.
                touchListener.detail.scrollRecentLayout.getLocationOnScreen(touchListener.detail.scrollLocation);
                touchListener.detail.infoRecentLayout.getLocationOnScreen(touchListener.detail.listLocation);
                // show the pinned tab bar once the scrolled tab bar has reached its position
                if(touchListener.detail.scrollLocation[1]<=touchListener.detail.listLocation[1])
                {
                    touchListener.detail.infoRecentLayout.setVisibility(View.VISIBLE);
                    // hasRcsContact is set to match the pinned bar's visibility in both branches.
                    touchListener.detail.hasRcsContact = true;
                }
                else
                {
                    touchListener.detail.infoRecentLayout.setVisibility(View.GONE);
                    touchListener.detail.hasRcsContact = false;
                }
            }
        }
    }
}
