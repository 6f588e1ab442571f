/*
 * Touch listener that starts CallLogDetailScrollHandler's polling on move and release events,
 * without consuming the touch.
 */
package com.huawei.rcs.modules.call;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class CallLogDetailTouchListener implements View.OnTouchListener {

    final ACT_CallLogDetail detail;

    int scrollPosition = 0;

    /**
     * Message code shared with CallLogDetailScrollHandler, which acts only on this value.
     */
    int scroll = 0xff67a8ef;
    Handler scrollHandler = new CallLogDetailScrollHandler(this);

    CallLogDetailTouchListener(ACT_CallLogDetail act) {
        this.detail = act;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            scrollHandler.sendEmptyMessage(scroll);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollHandler.sendEmptyMessage(scroll);
        }
        // Returning false lets the view still handle the touch and scroll itself.
        return false;
    }
}
