/*
 * Pager adapter that serves the activity's prebuilt page views. Each page's key object is the view
 * itself. It is added to the pager centred at wrap-content size and removed by position when
 * destroyed, and the count follows the size of the pages list.
 */
package com.huawei.rcs.modules.more;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

class WelcomePagerAdapter extends PagerAdapter {
    final ACT_MoreWelcomePages activity;

    WelcomePagerAdapter(ACT_MoreWelcomePages act) {
        activity = act;
    };

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.pages.get(position));
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page titles are provided.
        return null;
    }

    @Override
    public Object instantiateItem(View container, int position) {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        ((ViewPager) container).addView(activity.pages.get(position), layoutParams);
        return activity.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return arg0 == arg1;
    }
}
