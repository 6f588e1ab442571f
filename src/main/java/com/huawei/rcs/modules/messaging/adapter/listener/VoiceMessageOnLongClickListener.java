/*
 * Shows a select dialog with forward, delete, resend and details entries when a voice message is
 * long-pressed, and builds the text for the details view. One XSPAlertDialog is shared by every
 * action listener, and each listener closes it through DismissDialogCallback. Forwarding sends the
 * voice file again through VoiceSendCallback, and the details entry calls back into showDetails.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.widget.base.XSPAlertDialog;

public class VoiceMessageOnLongClickListener implements View.OnLongClickListener {
	private Context context;
	/**
	 * Package-visible so the callback classes in this package can dismiss the shared dialog.
	 */
	XSPAlertDialog dialog;

	/**
	 * Field initializers run before the constructor, so these callbacks exist when the action
	 * listeners are built; each holds a reference back to this instance.
	 */
	private DialogDismissListener dismissCallback = new DismissDialogCallback(this);
	private ForwardTarget sendCallback = new VoiceSendCallback(this);

	private ChatAdapter adapter;
	private View.OnClickListener deleteListener;
	private ForwardClickListener forwardListener;
	private View.OnClickListener resendListener;
	private View.OnClickListener detailsListener = new VoiceDetailsOnClickListener(this);

	public VoiceMessageOnLongClickListener(Context context, ChatAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
		dialog = new XSPAlertDialog(this.context);
		resendListener = new ResendClickListener(this.context, dismissCallback);
		deleteListener = new DeleteClickListener(this.context, this.adapter, dismissCallback);
		forwardListener = new ForwardClickListener(this.context, sendCallback, dismissCallback);
	}

	@Override
	public boolean onLongClick(View v) {
		Message msg = ((MessageItem) v.getTag()).message;
		String resendText = null;
		// The resend text is set only for a sent message with status 64; otherwise null is passed
		// to the dialog for that entry.
		if (msg.isSender() && 64 == msg.getStatus()) {
			resendText = context.getString(R.string.str_messaging_action_resend_message_006_004);
		}
		String forwardText = context.getResources().getString(R.string.str_messaging_action_forward_message_006_003);
		// Only type 6 shows the menu. Any other type shows nothing, but still returns true and
		// consumes the long press.
		switch (msg.getType()) {
		case 6:

			showActionMenu(resendText, forwardText, ((MessageItem) v.getTag()));
			break;
		default:
			break;
		}
		return true;
	}
	
	private void showActionMenu(String resendText, String forwardText, MessageItem item) {
		// The MessageItem is passed as the dialog's item object; VoiceDetailsOnClickListener
		// expects a MessageItem as the clicked view's tag.
		dialog.showSelectFourItems(item, context.getString(R.string.str_base_title_select), forwardText,
				forwardListener,
				context.getString(R.string.str_base_action_delete), deleteListener, resendText,
				resendListener,
				context.getString(R.string.str_base_title_details), detailsListener);
	}
	
	/**
	 * Formats the size as whole kilobytes, a dot, and the first one or two digits of the leftover
	 * byte count. For example, 2600 bytes gives 2 and remainder 552, so "2.55 KB"; 1029 bytes
	 * gives remainder 5, so "1.5 KB".
	 */
	private void appendVoiceDetails(StringBuilder sb, VoiceMessage voiceMsg) {
		if (voiceMsg != null) {
			long size = voiceMsg.getFileTotalSize();
			String kiloBytes = Long.toString(size / 1024);
			String sizeStr = Long.toString(size % 1024);
			int endIndex = 2;
			if (sizeStr.length() < endIndex) {
				endIndex = sizeStr.length();
			}
			sizeStr = kiloBytes + "." + sizeStr.subSequence(0, endIndex);
			// Duration is printed as getDuration returns it, followed by the seconds label, and
			// the two lines are separated by CRLF.
			sb.append(context.getString(R.string.str_base_show_duration) + ": " + voiceMsg.getDuration() + " "
					+ context.getString(R.string.str_base_show_sec) + "\r\n");
			sb.append(context.getString(R.string.str_base_show_file_size) + ": " + sizeStr + " KB");
		}
	}

	/**
	 * Builds the details text and shows it in MessageDetailsDialog. Only type 6 gets a header line
	 * and voice details; other types pass an empty string.
	 */
	public void showDetails(Message msg) {
		StringBuilder details = new StringBuilder();
		switch (msg.getType()) {
		case 6:
			details.append(context.getString(R.string.str_messaging_type_ptt_in_details_004_003) + "\r\n");
			// A type 6 message must be a VoiceMessage for this cast to succeed.
			appendVoiceDetails(details, (VoiceMessage) msg);
			break;
		default:
			break;
		}

		MessageDetailsDialog.showDetailsDialog(context, msg, details.toString());
	}

}
