/*
 * Handler for the selected-items button of the recent-conversation picker: it gathers the current
 * selection into a new bundle and opens the util launcher's select activity with request code 122.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;
import com.huawei.rcs.modules.contacts.widget.SelectedButtonListener;

class RecentConversationShareListener implements SelectedButtonListener {

	final ACT_SelectRecentlyConversation conversation;

	RecentConversationShareListener(ACT_SelectRecentlyConversation _activity) {
		conversation = _activity;
	}

	@Override
	public void onButtonClick(View v) {
		// jump to managed selected contacts and groups.
		Bundle bundle = new Bundle();
		conversation.collectSelected();
		// A fresh bundle is used, so the count and other options in selectBundle are not passed
		// on.
		bundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS",
				conversation.selectedContacts);
		bundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS",
				conversation.selectedGroups);
		ContactSelectLauncher.startSelectActivity(conversation, bundle, 122);
	}
}
