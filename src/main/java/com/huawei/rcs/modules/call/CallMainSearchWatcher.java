/*
 * Text watcher on the dial input that switches FRA_CallMain between its call log view and its
 * search view as the text changes.
 */
package com.huawei.rcs.modules.call;

import android.text.Editable;
import android.text.TextWatcher;

class CallMainSearchWatcher implements TextWatcher {
	final FRA_CallMain owner;

	CallMainSearchWatcher(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Android calls afterTextChanged after onTextChanged, so pendingQuery still holds the
		// previous text when onTextChanged compares against it.
		owner.pendingQuery = s.toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Work runs only when the text really changed. For example, "12" to "" stops refreshing
		// and shows the call log, while "1" to "12" sizes the text for 2 characters and starts a
		// search.
		if (owner.pendingQuery == null
				|| !owner.pendingQuery.equals(s.toString())) {
			if (s.length() == 0) {
				// search empty, display callLog
				owner.stopRefresh();
				owner.showCallLogList();
				owner.notifyTabKeyboardHidden();
			} else {
				// begin SEARCH
				owner.updateEnteredTextSize(s.length());
				owner.startRefresh();
				owner.notifyTabSearch();
				owner.mainTabFrame.onSearchStarted();
			}

		}

	}
}
