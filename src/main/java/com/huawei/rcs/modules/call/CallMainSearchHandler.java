/*
 * Handler that shows contact search results when it receives message code 2, which
 * CallMainSearchTask sends; other codes are ignored.
 */
package com.huawei.rcs.modules.call;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CallMainSearchHandler extends Handler {
	final FRA_CallMain owner;

	CallMainSearchHandler(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2:
			// refreshIdle is set before the query check, so it is true even on the early return
			// for an empty query, for example after the field was cleared during a search.
			owner.refreshIdle = true;
			if (owner.pendingQuery == null || owner.pendingQuery.length() == 0) {
				break;
			}
			owner.searchAdapter.setPhones(owner.searchResults);
			// A non-empty list also hides the title bar before showing the results.
			if (owner.searchResults.size() != 0) {
				owner.searchAdapter.notifyDataSetChanged();
				owner.titlebar.setVisibility(View.GONE);
				owner.showSearchResults();
			} else {
				owner.searchAdapter.notifyDataSetInvalidated();
				owner.showEmptySearch();
			}
			break;
		default:
			;
		}
	}

}
