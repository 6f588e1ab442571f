/*
 * Pager adapter for FRA_CallOutgoingMultiCallMenu that turns its menuViews list into pages, using
 * each view as its own page object.
 */
package com.huawei.rcs.modules.call;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class OutgoingMultiCallMenuPagerAdapter extends PagerAdapter {
	final FRA_CallOutgoingMultiCallMenu owner;

	OutgoingMultiCallMenuPagerAdapter(FRA_CallOutgoingMultiCallMenu owner) {
		this.owner = owner;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removal looks the view up by position in menuViews rather than using the object
		// argument.
		container.removeView(owner.menuViews.get(position));
	}

	@Override
	public int getCount() {
		// With menuViews null the adapter reports 0 pages, so the pager stays empty.
		return owner.menuViews == null ? 0 : owner.menuViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(owner.menuViews.get(position));
		return owner.menuViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity comparison works because instantiateItem returns exactly the view it added.
		return arg0 == arg1;
	}

}
