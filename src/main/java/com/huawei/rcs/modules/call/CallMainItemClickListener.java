/*
 * Item click listener for contact search results: the clicked position indexes
 * owner.searchResults, the entry is cast to Phone, and its number starts a call with CallEntity
 * type 101.
 */
package com.huawei.rcs.modules.call;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;

class CallMainItemClickListener implements AdapterView.OnItemClickListener {
	final FRA_CallMain owner;

	CallMainItemClickListener(FRA_CallMain owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Phone phone = (Phone) owner.searchResults.get(position);
		String number = phone.getNumber();

		// A result with a null number is skipped silently and starts no call.
		if (number != null) {
			CallLauncher.startCallActivity(owner.getActivity(), new CallEntity(
					number, 101));
		}
	}
}
