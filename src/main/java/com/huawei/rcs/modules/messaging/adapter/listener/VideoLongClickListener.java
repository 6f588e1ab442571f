/*
 * Builds the long-press menu for video messages and their details text. It holds state shared with
 * its helper listeners: the dialog they close, the context they use, the pendingMessage set by the
 * forward entry, and the sendListener and activityResultListener used when the picker returns.
 * Forwarding runs in this order: VideoClickListener stores pendingMessage and starts the picker,
 * the activity returns a result, and VideoActivityResultListener reads pendingMessage and forwards
 * it.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.ResultListener;

public class VideoLongClickListener implements View.OnLongClickListener {

	/**
	 * Package-visible because the helper listeners use it to start activities and register for
	 * results.
	 */
	Context context;

	private ChatAdapter chatAdapter;

	XSPAlertDialog dialog;

	private View.OnClickListener resendClickListener;

	private View.OnClickListener deleteClickListener;

	private View.OnClickListener downloadClickListener;

	/**
	 * Set by VideoClickListener just before the picker or download screen opens, and read when the
	 * result returns.
	 */
	Message pendingMessage = null;

	private DialogDismissListener dismissCallback = new VideoMenuDismissListener(
			this);

	/**
	 * Package-visible so the result listener can pass it to ForwardHelper.
	 */
	ForwardTarget sendListener = new VideoSendListener(this);

	private View.OnClickListener detailsClickListener = new VideoDetailsClickListener(
			this);

	ResultListener activityResultListener = new VideoActivityResultListener(
			this);

	public VideoLongClickListener(Context context, ChatAdapter chatAdapter) {
		super();
		this.context = context;
		this.chatAdapter = chatAdapter;
		this.dialog = new XSPAlertDialog(this.context);
		this.resendClickListener = new ResendClickListener(this.context,
				this.dismissCallback);
		this.deleteClickListener = new DeleteClickListener(this.context,
				this.chatAdapter, this.dismissCallback);
		// Bound to the forward label in showMenu.
		this.downloadClickListener = new VideoClickListener(this);
	}

	private void showMenu(String resendLable, String forwardLable,
			MessageItem item) {
		String details = this.context
				.getString(R.string.str_base_title_details);
		String delete = this.context
				.getString(R.string.str_base_action_delete);

		// Entries go forward, delete, resend, details; resendLable may be null when resend does
		// not apply.
		this.dialog.showSelectFourItems(item,
				this.context.getString(R.string.str_base_title_select),
				forwardLable, this.downloadClickListener, delete,
				this.deleteClickListener, resendLable, this.resendClickListener,
				details, this.detailsClickListener);

	}

	@Override
	public boolean onLongClick(View v) {
		MessageItem messageItem = (MessageItem) v.getTag();
		Message message = messageItem.message;
		String resendLable = null;
		// Resend applies only to messages sent from this side whose status is 64.
		if( message.isSender() ){
			if( 64 == message.getStatus() ){
				resendLable = this.context
						.getString(R.string.str_messaging_action_resend_message_006_004);
			}
		}
		String forwardLable = this.context.getResources().getString(
				R.string.str_messaging_action_forward_message_006_003);
		// Only type 7 opens a menu, yet the press is reported as consumed for every type.
		switch (message.getType()) {
		case 7:
			this.showMenu(resendLable, forwardLable, messageItem);
			break;
		default:
			break;
		}
		return true;
	}

	/**
	 * Appends name, duration in seconds and size in KB. The size joins the whole kilobytes, a dot,
	 * and at most the first two digits of the byte remainder. Example: 3000 bytes gives 3000/1024
	 * = 2 and 3000%1024 = 952, cut to "95", so the text is 2.95 KB; 1030 bytes gives remainder 6,
	 * shown as 1.6 KB.
	 */
	private void appendDetails(StringBuilder sb, VideoMessage message) {
		if (message != null) {
			int duration = message.getDuration();
			long fileTotalSize = message.getFileTotalSize();
			String fileSize = Long.toString(fileTotalSize / 1024);
			String temp = Long.toString(fileTotalSize % 1024);
			int secondPartLenght = temp.length();
			String name = message.getFileName();
			if (name != null) {
				// Keeps only the text after the last slash; a name with no slash stays whole
				// because lastIndexOf returns -1. A null name is appended as the text null.
				name = name.substring(name.lastIndexOf("/") + 1);
			}
			sb.append(context.getString(R.string.str_base_show_name));
			sb.append(": ");
			sb.append(name);
			sb.append("\r\n");

			String size = fileSize
					+ "."
					+ (secondPartLenght > 2 ? temp.subSequence(0, 2) : temp
							.subSequence(0, secondPartLenght));
			sb.append(context.getString(R.string.str_base_show_duration) + ": ");
			sb.append(String.valueOf(duration));
			sb.append(" " + context.getString(R.string.str_base_show_sec));
			sb.append("\r\n");
			sb.append(context.getString(R.string.str_base_show_file_size)
					+ ": ");
			sb.append(size);
			sb.append(" KB");
		}
	}

	/**
	 * Type 7 gets the video label followed directly by the appended fields; any other type shows
	 * an empty string.
	 */
	public void showDetails(Message message) {
		StringBuilder sb = new StringBuilder();
		switch (message.getType()) {
		case 7:
			sb.append(context
					.getString(R.string.str_messaging_type_video_in_details_004_007));
			appendDetails(sb, (VideoMessage) message);
			break;
		default:
			break;
		}
		MessageDetailsDialog.showDetailsDialog(context, message, sb.toString());
	}
}
