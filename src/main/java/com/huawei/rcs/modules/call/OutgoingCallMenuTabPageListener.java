/*
 * Page change listener for a three-page pager in FRA_CallOutgoingCallMenu that highlights the
 * matching image among callTabIndicator1 to callTabIndicator3; the scroll callbacks are ignored.
 */
package com.huawei.rcs.modules.call;

import android.support.v4.view.ViewPager;

import com.huawei.rcs.R;

class OutgoingCallMenuTabPageListener implements ViewPager.OnPageChangeListener {

	final FRA_CallOutgoingCallMenu owner;

	OutgoingCallMenuTabPageListener(FRA_CallOutgoingCallMenu owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// Each case sets all three images, the selected one to call_tab_selected and the others to
		// call_tab_normal, so no earlier highlight stays on. For example, moving to page 2 selects
		// the third image and clears the first two. A position outside 0 to 2 changes nothing.
		switch (position) {
		case 0:
			owner.callTabIndicator1.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_selected));
			owner.callTabIndicator2.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_normal));
			owner.callTabIndicator3.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_normal));
			break;
		case 1:
			owner.callTabIndicator1.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_normal));
			owner.callTabIndicator2.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_selected));
			owner.callTabIndicator3.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_normal));
			break;
		case 2:
			owner.callTabIndicator1.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_normal));
			owner.callTabIndicator2.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_normal));
			owner.callTabIndicator3.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_selected));
			break;
		default:
			;
		}
	}

}
