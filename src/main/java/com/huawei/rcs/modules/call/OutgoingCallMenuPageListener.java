/*
 * Page change listener for a two-page pager in FRA_CallOutgoingCallMenu: it marks the selected
 * page on videoTabIndicator1 and videoTabIndicator2 and ignores the scroll callbacks.
 */
package com.huawei.rcs.modules.call;

import android.support.v4.view.ViewPager;

import com.huawei.rcs.R;

class OutgoingCallMenuPageListener implements ViewPager.OnPageChangeListener {

	final FRA_CallOutgoingCallMenu owner;

	OutgoingCallMenuPageListener(FRA_CallOutgoingCallMenu owner) {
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
		// Page 0 sets the first image to call_tab_selected and the second to call_tab_normal, and
		// page 1 does the reverse; any other position leaves both images as they were.
		switch (position) {
		case 0:
			owner.videoTabIndicator1.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_selected));
			owner.videoTabIndicator2.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_normal));
			break;
		case 1:
			owner.videoTabIndicator1.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_normal));
			owner.videoTabIndicator2.setImageDrawable(owner.getResources()
					.getDrawable(R.drawable.call_tab_selected));
			break;
		default:
			;
		}
	}

}
