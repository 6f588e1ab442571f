/*
 * Click handler for the "missed" filter choice: it retitles the title bar, shows only missed
 * calls, closes the filter popup, hides the dial keyboard and restores the arrow, but does not
 * call updateLeftIcon.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.R;

class CallMainMissedTabListener implements View.OnClickListener {
	final FRA_CallMain owner;

	CallMainMissedTabListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.titlebar
				.setTitle(owner.getResources().getString(
						R.string.str_calllog_missed));
		owner.callLogList.showMissedCalls();
		owner.filterPopup.dismiss();
		owner.hideDialKeyboard();
		owner.titlebar
				.setTitleIcon(R.drawable.common_title_arrow_down_selector);
	}
}
