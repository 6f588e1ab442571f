/*
 * Shows recent conversations for selection, sorting each into a group row or a contact row, and
 * leaves holder creation and dispatch to the parent manager. Items must be Conversation instances,
 * because typeOf casts before it checks. Contact rows look up the Phone for the conversation
 * number to show its display name and portrait. Group rows show the topic and composed portrait.
 * Both take the check state from the caller, and the last row shows the divider view instead of
 * the portrait view.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.GroupConversation;

import java.util.List;

public class ADA_RecentlyConversation extends ADA_ContactsAndGroupsManager {

	public ADA_RecentlyConversation(Context context, List conversations, int mode) {
		super(context, conversations, mode);
	}

	@Override
	protected ContactItemHolder createContactHolder(View convertView) {
		// Fixes the selector row to the chat-list item height before the parent fills in the
		// holder.
		LinearLayout layoutSelector = (LinearLayout)convertView.findViewById(R.id.brief_info_with_selector);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, context.getResources()
				.getDimensionPixelSize(R.dimen.height_chat_list_item));
		layoutSelector.setLayoutParams(params);		
		return super.createContactHolder(convertView);		
	}

	@Override
	protected ConversationType typeOf(Object temp) {
		Conversation conv = (Conversation)temp;

		return ((conv instanceof GroupConversation) ? ConversationType.GROUP : ConversationType.CONTACT);
	}

	@Override
	protected void bindContact(ContactItemHolder holder, Object temp, int position, boolean isChecked) {
		String number = ((Conversation)temp).getNumber();
		// The phone is looked up again on every bind, so the name and portrait follow the current
		// contact data.
		Phone phone = ContactApi.getPhone(number);
		holder.subtitleView.setText(phone.getDisplayname());
		holder.quickActionIcon.setImageBitmap(portraitLoader.getPortrait(phone));
		holder.checkBox.setChecked(isChecked);
		holder.numberView.setText(number);
		if (position != getCount() - 1) {
			holder.portraitView.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.portraitView.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void bindGroup(GroupItemHolder holder, Object temp, int position, boolean isChecked) {
		GroupConversation group = (GroupConversation)temp;
		holder.checkBox.setChecked(isChecked);
		holder.subtitleView.setText(group.getTopic());
		portraitHelper.bindGroupPortrait(group, holder.groupPortrait);
		
		if (position != getCount() - 1) {
			holder.portraitView.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.portraitView.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
		}
	}
}
