/*
 * Second pager adapter over the owner's menuViews list; each page is the view at its position,
 * added to the container on creation and removed on destruction.
 */
package com.huawei.rcs.modules.call;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class OutgoingCallMenuSecondPagerAdapter extends PagerAdapter {
	final FRA_CallOutgoingCallMenu owner;

	OutgoingCallMenuSecondPagerAdapter(FRA_CallOutgoingCallMenu owner) {
		this.owner = owner;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view to remove is found by position in menuViews; the object argument is not used.
		container.removeView(owner.menuViews.get(position));
	}

	@Override
	public int getCount() {
		// A null menuViews gives a count of 0, so no page is instantiated.
		return owner.menuViews == null ? 0 : owner.menuViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(owner.menuViews.get(position));
		return owner.menuViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages match by identity, since instantiateItem returns the view it added to the
		// container.
		return arg0 == arg1;
	}

}
