/*
 * A CountDownTimer that flashes a view's background. The view gets the idle resource when the
 * timer is built, each tick switches it between the odd and even resources, and finishing puts the
 * idle resource back.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.os.CountDownTimer;
import android.view.View;

class BlinkTimer extends CountDownTimer {
    private View targetView = null;
    private int idleRes = 0;
    private int oddRes = 0;
    private int evenRes = 0;
    private int tickCount = 0;

    public BlinkTimer(long millisInFuture, long countDownInterval,
            View targetView, int idleRes, int oddRes, int evenRes) {
        super(millisInFuture, countDownInterval);
        this.targetView = targetView;
        this.idleRes = idleRes;
        this.oddRes = oddRes;
        this.evenRes = evenRes;
        resetBackground();
    }

    public void resetBackground() {
        targetView.setBackgroundResource(idleRes);
    }

    @Override
    public void onFinish() {
        // Resetting the count lets start be called again, so the next run blinks from tick one.
        tickCount = 0;
        resetBackground();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tickCount++;
        // Ticks 1 and 3 show the odd resource and ticks 2 and 4 the even one; any later tick
        // leaves the background as it is.
        if (2 == tickCount || 4 == tickCount) {
            targetView.setBackgroundResource(evenRes);
        } else if (1 == tickCount || 3 == tickCount) {
            targetView.setBackgroundResource(oddRes);
        }
    }
}
