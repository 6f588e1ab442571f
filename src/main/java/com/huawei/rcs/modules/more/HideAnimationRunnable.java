/*
 * Runnable that hides the activity's tips bar. It sets the bar to GONE first and then starts the
 * activity's slide-out animation on it.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class HideAnimationRunnable implements Runnable {

    final ACT_MoreAboutRcs activity;

    HideAnimationRunnable(ACT_MoreAboutRcs activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tipsBar.setVisibility(View.GONE);
        activity.tipsBar.startAnimation(activity.slideOutAnimation);

    }
}
