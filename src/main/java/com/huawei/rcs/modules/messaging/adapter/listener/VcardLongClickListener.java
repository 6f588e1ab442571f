/*
 * Builds the long-press menu for vCard messages and the matching details text. Menu entries are
 * kept as two parallel lists, string resource ids and click listeners, so each label lines up with
 * its handler by index. Listeners created in field initialisers keep a reference back to this
 * object to use its context and dialog. Those built in the constructor receive the context and the
 * shared dismiss callback instead.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.widget.base.XSPAlertDialog;

import java.util.ArrayList;

public class VcardLongClickListener implements View.OnLongClickListener {

	/**
	 * Package-visible so the contact listeners can pass it to XSContactUtil.
	 */
	Context context;

	private ChatAdapter chatAdapter;

	XSPAlertDialog dialog;

	private View.OnClickListener resendClickListener;

	private View.OnClickListener deleteClickListener;

	private ForwardClickListener forwardListener;

	private View.OnClickListener createContactListener = new CreateContactClickListener(
			this);

	private View.OnClickListener addContactListener = new AddContactClickListener(
			this);

	private DialogDismissListener dismissCallback = new VcardMenuDismissListener(
			this);

	private ForwardTarget sendListener = new VcardSendListener(this);

	private View.OnClickListener detailsClickListener = new VcardDetailsClickListener(
			this);

	public VcardLongClickListener(Context context, ChatAdapter chatAdapter) {
		super();
		this.context = context;
		this.chatAdapter = chatAdapter;
		this.dialog = new XSPAlertDialog(this.context);
		this.resendClickListener = new ResendClickListener(this.context,
				this.dismissCallback);
		this.deleteClickListener = new DeleteClickListener(this.context,
				this.chatAdapter, this.dismissCallback);
		this.forwardListener = new ForwardClickListener(this.context,
				this.sendListener, this.dismissCallback);
	}

	public boolean onLongClick(View v) {
		MessageItem messageItem = (MessageItem) v.getTag();
		Message message = messageItem.message;

		// Only type 8 gets a menu; for any other type nothing is shown, yet the press is still
		// reported as consumed.
		switch (message.getType()) {
		case 8:
			ArrayList<Integer> optionsResIds = new ArrayList<Integer>();
			ArrayList<View.OnClickListener> listeners = new ArrayList<View.OnClickListener>();
			// Resend goes first and only when status is 64. Ids and listeners are always added in
			// pairs so both arrays keep the same length. Example: with status 64 there are six
			// entries (resend, create, add, forward, delete, details); otherwise there are five.
			if (64 == message.getStatus()) {
				optionsResIds
						.add(R.string.str_messaging_action_resend_message_006_004);
				listeners.add(this.resendClickListener);
			}
			optionsResIds
					.add(R.string.str_messaging_action_create_contact);
			listeners.add(this.createContactListener);
			optionsResIds
					.add(R.string.str_messaging_action_add_contact);
			listeners.add(this.addContactListener);

			optionsResIds
					.add(R.string.str_messaging_action_forward_message_006_003);
			listeners.add(this.forwardListener);
			optionsResIds.add(R.string.str_base_action_delete);
			listeners.add(this.deleteClickListener);
			optionsResIds
					.add(R.string.str_base_title_details);
			listeners.add(this.detailsClickListener);
			// The tapped MessageItem is passed in a one-element Object array after the id and
			// listener arrays.
			this.dialog
					.showListDialogByResIds(
							this.context
									.getString(R.string.str_base_title_select),
							optionsResIds
									.toArray(new Integer[optionsResIds.size()]),
							listeners
									.toArray(new View.OnClickListener[listeners
											.size()]),
							new Object[] { (MessageItem) v.getTag() });
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * For type 8 the text is the vCard type label alone; any other type opens the dialog with an
	 * empty string.
	 */
	public void showDetails(Message message) {
		StringBuilder sb = new StringBuilder();
		switch (message.getType()) {
		case 8:
			sb.append(context
					.getString(R.string.str_messaging_type_vcard_in_details_004_006));
			break;
		default:
			break;
		}
		MessageDetailsDialog.showDetailsDialog(context, message, sb.toString());
	}

}
