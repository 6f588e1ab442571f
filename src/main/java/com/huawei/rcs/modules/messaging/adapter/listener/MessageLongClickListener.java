/*
 * Builds the long-press menu for chat messages and the details text shown by its details entry.
 * The constructor creates one dialog and one listener for each action. The field initialisers
 * create the dismiss, forward-target and details listeners; each holds a reference back to this
 * object so it can close the dialog or call showDetails. onLongClick works out the labels and
 * hands every label and listener pair to the dialog in one call.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.widget.base.XSPAlertDialog;

public class MessageLongClickListener implements View.OnLongClickListener {

	private Context context;

	private ChatAdapter chatAdapter;

	/**
	 * Package-visible so the dismiss and details listeners can close it.
	 */
	XSPAlertDialog dialog;

	private View.OnClickListener resendClickListener;

	private View.OnClickListener copyClickListener;

	private View.OnClickListener deleteClickListener;

	private ForwardClickListener forwardListener;

	/**
	 * Field initialisers run before the constructor body, so dismissCallback and sendListener are
	 * already non-null when they are passed to the action listeners.
	 */
	private DialogDismissListener dismissCallback = new TextMenuDismissListener(
			this);

	private ForwardTarget sendListener = new TextSendListener(this);

	private View.OnClickListener detailsClickListener = new DetailsClickListener(
			this);

	@Override
	public boolean onLongClick(View v) {
		MessageItem messageItem = (MessageItem) v.getTag();
		Message message = messageItem.message;
		String resendLable = null;
		// Resend is offered only for messages sent from this side whose status is 64. Otherwise
		// resendLable stays null and is passed to the dialog as null, together with its listener.
		if (message.isSender()) {
			if (64 == message.getStatus()) {
				resendLable = this.context
						.getString(R.string.str_messaging_action_resend_message_006_004);
			}
		}

		String forwardLable = this.context.getResources().getString(
				R.string.str_messaging_action_forward_message_006_003);
		message.getType();
		String details = this.context
				.getString(R.string.str_base_title_details);
		String copy = this.context.getResources().getString(
				R.string.str_base_action_copy);
		// Entries are passed in the order resend, copy, forward, delete, details, and the tapped
		// MessageItem is passed as the dialog item.
		dialog.showSelectFiveItems((MessageItem) v.getTag(),
				this.context.getString(R.string.str_base_title_select),
				resendLable, this.resendClickListener, copy, copyClickListener,
				forwardLable, forwardListener,
				this.context.getString(R.string.str_base_action_delete),
				deleteClickListener, details, detailsClickListener);
		// Returns true, marking the long press as consumed.
		return true;
	}

	public MessageLongClickListener(Context context, ChatAdapter chatAdapter) {
		super();
		this.context = context;
		this.chatAdapter = chatAdapter;
		this.dialog = new XSPAlertDialog(this.context);
		this.resendClickListener = new ResendClickListener(this.context,
				this.dismissCallback);
		this.copyClickListener = new CopyClickListener(this.context,
				this.dismissCallback);
		this.deleteClickListener = new DeleteClickListener(this.context,
				this.chatAdapter, this.dismissCallback);
		this.forwardListener = new ForwardClickListener(this.context,
				this.sendListener, this.dismissCallback);
	}

	/**
	 * Builds a short description from the message type and passes it, with the message, to
	 * MessageDetailsDialog. Type 0 picks its header by chat type, types 1 and 2 always use the IM
	 * label, and any other type gets an empty string. Example: a type 0 message with chat type 1
	 * and a 12-character body gives the SMS header, a line break, then the length label, ": 12 "
	 * and the characters label.
	 */
	public void showDetails(Message message) {
		int type = message.getType();
		int sms = R.string.str_messaging_type_sms_in_details_004_001;
		int im = R.string.str_messaging_type_im_in_details_004_002;
		StringBuilder sb = new StringBuilder();
		switch (type) {
		case 0:
			String header = context.getString(message.getChatType() == 1 ? sms : im);
			sb.append(header + "\r\n");
			sb.append(context.getString(R.string.str_base_show_length) + ": "
					+ message.getBody().length()
					+ " "
					+ context.getString(R.string.str_base_show_characters));
			break;
		case 1:
		case 2:
			sb.append(context.getString(R.string.str_base_show_type)
					+ ": "
					+ context
							.getString(R.string.str_messaging_type_im_in_details_004_002)
					+ "\r\n");
			sb.append(context.getString(R.string.str_base_show_length) + ": "
					+ message.getBody().length()
					+ " "
					+ context.getString(R.string.str_base_show_characters));
			break;
		default:
			break;
		}
		MessageDetailsDialog.showDetailsDialog(context, message, sb.toString());
	}
}
