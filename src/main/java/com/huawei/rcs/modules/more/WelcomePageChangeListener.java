/*
 * Page listener for the welcome pager. It keeps the indicator dots in step with the selected page
 * and tracks scroll events on the last page.
 */
package com.huawei.rcs.modules.more;

import android.support.v4.view.ViewPager;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final ACT_MoreWelcomePages activity;

    WelcomePageChangeListener(ACT_MoreWelcomePages act) {
        activity = act;
    };

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // a repeated scroll event on the last page finishes the activity when isFromSettings is set
        if (arg0 == activity.pagerAdapter.getCount() - 1) {
            // The first scroll event on the last page only sets isLoginPending. Any scroll on
            // another page clears it, so the finish needs two events in a row on the last page.
            if (!activity.isLoginPending) {
                activity.isLoginPending = true;
            } else {
                if (activity.isFromSettings) {
                    activity.finish();
                }
            }
        } else {
            activity.isLoginPending = false;
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        // currentPage must still point at the previous dot when that dot is cleared, so it is
        // updated last.
        activity.pointViews[arg0].setSelected(true);
        activity.pointViews[activity.currentPage].setSelected(false);
        activity.currentPage = arg0;
    }
}
