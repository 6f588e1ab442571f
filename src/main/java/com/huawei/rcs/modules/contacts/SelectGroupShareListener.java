/*
 * Handler for the selected-items button of the group picker: it bundles the merged selected groups
 * and the selected contacts and opens the util launcher's select activity with request code 122,
 * the same code the recent-conversation picker uses.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;
import com.huawei.rcs.modules.contacts.widget.SelectedButtonListener;

class SelectGroupShareListener implements SelectedButtonListener {

	final ACT_SelectGroup activity;

	SelectGroupShareListener(ACT_SelectGroup _activity) {
		activity = _activity;
	}

	@Override
	public void onButtonClick(View v) {
		// jump to managed selected contacts and groups.
		Bundle bundle = new Bundle();
		bundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS",
				activity.mergeSelectedGroups());
		bundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS",
				activity.selectedContacts);
		ContactSelectLauncher.startSelectActivity(activity, bundle, 122);
	}
}
