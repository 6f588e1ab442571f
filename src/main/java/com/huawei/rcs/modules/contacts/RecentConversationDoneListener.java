/*
 * Done handler for the recent-conversation picker: it gathers the checked contacts and groups,
 * writes them and their count into the activity's selection bundle, and opens the contact picker
 * with request code 123.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class RecentConversationDoneListener implements View.OnClickListener {

	final ACT_SelectRecentlyConversation conversation;

	RecentConversationDoneListener(ACT_SelectRecentlyConversation _activity) {
		conversation = _activity;
	}

	@Override
	public void onClick(View v) {
		// get selected contacts and groups
		conversation.collectSelected();
		// collectSelected must run first, since these puts read the lists and count it fills.
		conversation.selectBundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS",
				conversation.selectedContacts);
		conversation.selectBundle.putSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS",
				conversation.selectedGroups);
		conversation.selectBundle.putInt("com.huawei.rcs.modules.contacts.HAD_SELECTED_AMOUNT",
				conversation.selectedCount);
		ContactSelectLauncher.startContactsSelect(conversation,
				conversation.selectBundle, 123);
	}

}
