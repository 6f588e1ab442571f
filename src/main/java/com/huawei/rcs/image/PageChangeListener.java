/*
 * Relays ViewPager page selection to ImagePagerActivity; the scroll and scroll-state callbacks are
 * empty, so the title updates only when a page becomes selected, not while a page is being
 * dragged.
 */
package com.huawei.rcs.image;

import android.support.v4.view.ViewPager;

/**
 * Keeps the preview's title ("index/total" and the selected mark) on the shown page.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

	final ImagePagerActivity activity;

	PageChangeListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.updateTitle(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
