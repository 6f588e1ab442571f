/*
 * Pager adapter that serves the owner's menuViews list as pages: each page object is the view
 * itself, added to the container when created and removed when destroyed.
 */
package com.huawei.rcs.modules.call;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class OutgoingCallMenuPagerAdapter extends PagerAdapter {
	final FRA_CallOutgoingCallMenu owner;

	OutgoingCallMenuPagerAdapter(FRA_CallOutgoingCallMenu owner) {
		this.owner = owner;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is looked up by position in menuViews, not taken from the object argument.
		container.removeView(owner.menuViews.get(position));
	}

	@Override
	public int getCount() {
		// While menuViews is null the count is 0, so the pager shows no pages.
		return owner.menuViews == null ? 0 : owner.menuViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(owner.menuViews.get(position));
		return owner.menuViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// An identity check is enough because instantiateItem returns the same view it added.
		return arg0 == arg1;
	}

}
