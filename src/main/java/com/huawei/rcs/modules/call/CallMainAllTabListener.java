/*
 * Click handler for the "all" filter choice in FRA_CallMain: it retitles the title bar, shows all
 * calls, closes the filter popup, hides the dial keyboard and restores the down arrow.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.R;

class CallMainAllTabListener implements View.OnClickListener {
	final FRA_CallMain owner;

	CallMainAllTabListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.titlebar.setTitle(owner.getResources().getString(
				R.string.str_calllog_all));
		owner.callLogList.showAllCalls();
		owner.filterPopup.dismiss();
		owner.hideDialKeyboard();
		owner.titlebar
				.setTitleIcon(R.drawable.common_title_arrow_down_selector);
		// Unlike the missed-calls choice, this choice also refreshes the owner's left icon.
		owner.updateLeftIcon();
		// select all;
	}
}
