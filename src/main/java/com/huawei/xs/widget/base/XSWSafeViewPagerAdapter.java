/*
 * Serves a ViewPager from ready-made page views. The object tracked for each position is the view
 * itself, so instantiateItem adds it to the container, destroyItem removes it, and
 * isViewFromObject is an identity check.
 */
package com.huawei.xs.widget.base;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over a fixed list of page views, for XSWSafeViewPager.
 */
public class XSWSafeViewPagerAdapter extends PagerAdapter {

    /**
     * Kept by reference; getCount and instantiateItem both read it live.
     */
    private final List<View> pages;

    public XSWSafeViewPagerAdapter(Activity activity, List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
