/*
 * Scroll listener for a list in FRA_CallMain; onScroll takes no action, and onScrollStateChanged
 * only checks, for non-idle states, whether the owner's dial keyboard is shown.
 */
package com.huawei.rcs.modules.call;

import android.widget.AbsListView;

class CallMainScrollListener implements AbsListView.OnScrollListener {
	final FRA_CallMain owner;

	CallMainScrollListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE) {
			if (owner.isDialKeyboardShown()) {
			}
		}
	}
}
