/*
 * Background contact search: doInBackground runs ContactApi.searchPhone on the first parameter and
 * stores the list in owner.searchResults, and onPostExecute later hands that list to the search
 * adapter on the UI thread.
 */
package com.huawei.rcs.modules.call;

import android.os.AsyncTask;

import com.huawei.rcs.contact.ContactApi;

class CallMainSearchAsyncTask extends AsyncTask<String, Integer, Boolean> {
	final FRA_CallMain owner;

	CallMainSearchAsyncTask(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String query = params[0];
		owner.searchResults = ContactApi.searchPhone(query, 1, true);
		// The Boolean result is always null, because onPostExecute reads owner.searchResults
		// rather than its argument.
		return null;
	}

	@Override
	protected void onPostExecute(Boolean search) {
		owner.searchAdapter.setPhones(owner.searchResults);

		// An empty list invalidates the adapter and shows the empty view; otherwise the adapter is
		// notified and the results are shown.
		if (owner.searchResults.size() != 0) {
			owner.searchAdapter.notifyDataSetChanged();
			owner.showSearchResults();
		} else {
			owner.searchAdapter.notifyDataSetInvalidated();
			owner.showEmptySearch();
		}
	}
}
