/*
 * Sets the status widgets on chat rows from a message's status. fillImageStatus drives a status
 * icon and a progress layout. fillFileStatus also drives a progress bar, a percent label and a
 * cancel button, and shows or hides the cancel button's parent container along with it. Both
 * methods reset their widgets, choose what to show by status, then hide the icon in group chats
 * unless the status is 64.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImStatusOnClickListener;
import com.huawei.xs.widget.base.analysis.ViewUtils;

public class ImageStatusFiller {

	public static void fillImageStatus(Context context, MessageItem item,
			ImageView status, View progressLayout) {
		final Message msg = item.message;
		status.setOnClickListener(null);
		ViewUtils.setVisibility(status, View.GONE);
		ViewUtils.setVisibility(progressLayout, View.GONE);
		switch (msg.getStatus()) {
		// Statuses 0, 8 and 16 share one icon. The status code itself becomes the drawable's
		// level, so these statuses look different only if the drawable chooses its image by level.
		case 0:
		case 8:
		case 16:
			status.getDrawable().setLevel(msg.getStatus());
			status.setVisibility(View.VISIBLE);
			break;
		case 32:
			ViewUtils.setVisibility(progressLayout, View.VISIBLE);
			break;
		// Only status 64 gets the item tag and a tap listener, so only that icon reacts to clicks.
		case 64:
			status.setTag(item);
			status.getDrawable().setLevel(msg.getStatus());
			status.setVisibility(View.VISIBLE);
			status.setOnClickListener(new MyImStatusOnClickListener(context));
			break;
		default:
			break;
		}

		// In group chats only the failed state is shown
		if (msg.getChatType() == 2
				&& msg.getStatus() != 64) {
			ViewUtils.setVisibility(status, View.GONE);
		}
	}

	/**
	 * The cancel view may be null, so its parent is touched only after a null check. A status of
	 * 32 also requires the message to be a FileMessage.
	 */
	public static void fillFileStatus(Context context, MessageItem item,
			ImageView status, ProgressBar progressBar, ImageView cancel,
			TextView percent, ChatAdapter adapter) {
		final Message msg = item.message;
		status.setOnClickListener(null);
		ViewUtils.setVisibility(status, View.GONE);
		ViewUtils.setVisibility(progressBar, View.GONE);
		ViewUtils.setVisibility(cancel, View.GONE);
		ViewUtils.setVisibility(percent, View.GONE);
		switch (msg.getStatus()) {
		case 0:
		case 8:
		case 16:
			status.getDrawable().setLevel(msg.getStatus());
			ViewUtils.setVisibility(status, View.VISIBLE);
			if (null != cancel) {
				View parent = (View) cancel.getParent();
				parent.setVisibility(View.GONE);
			}
			break;
		case 32:
			FileMessage fileMessage = (FileMessage) msg;
			// Long arithmetic avoids int overflow. For example, 300 of 1200 bytes gives 30000 /
			// 1200 = 25, which is shown as "25%" and as progress 25.
			long percentLong = fileMessage.getFileCurSize() * 100L
					/ fileMessage.getFileTotalSize();
			ViewUtils.setText(percent, percentLong + "%");
			progressBar.setProgress((int) percentLong);
			ViewUtils.setVisibility(cancel, View.VISIBLE);
			ViewUtils.setVisibility(progressBar, View.VISIBLE);
			if (null != cancel) {
				View parent = (View) cancel.getParent();
				parent.setVisibility(View.VISIBLE);
				cancel.setOnClickListener(new FileCancelClickListener(msg,
						cancel));
			}
			// The percent label is shown only for message type 5; other types show just the bar.
			if (msg.getType() == 5) {
				ViewUtils.setVisibility(percent, View.VISIBLE);
			}
			break;
		case 64:
			status.setTag(item);
			status.setOnClickListener(new MyImStatusOnClickListener(context));
			status.getDrawable().setLevel(msg.getStatus());
			ViewUtils.setVisibility(status, View.VISIBLE);
			if (null != cancel) {
				View parent = (View) cancel.getParent();
				parent.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}

		// In group chats only the failed state is shown
		if (msg.getChatType() == 2
				&& msg.getStatus() != 64) {
			ViewUtils.setVisibility(status, View.GONE);
		}
	}

}
