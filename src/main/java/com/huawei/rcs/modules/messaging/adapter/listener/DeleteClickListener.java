/*
 * Deletes the message behind a long-pressed chat bubble. It reports a Delete click, removes the
 * message itself, drops the matching MessageItem from the ChatAdapter, and closes the menu through
 * the dismiss callback.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

public class DeleteClickListener implements View.OnClickListener {

	private Context context;

	ChatAdapter chatAdapter;

	private DialogDismissListener dismissCallback;

	public DeleteClickListener(Context context, ChatAdapter chatAdapter,
			DialogDismissListener dialogDismissListener) {
		super();
		this.context = context;
		this.chatAdapter = chatAdapter;
		this.dismissCallback = dialogDismissListener;
	}

	@Override
	public void onClick(View v) {
		AnalysisEvents.reportClickCountOne(context, "IM_Bubble_LongPress", "Delete");
		Message message = ((MessageItem) v.getTag()).message;
		// A null message still closes the menu, but nothing is removed from the adapter.
		if (null == message) {
			if (null != this.dismissCallback) {
				this.dismissCallback.onDismiss();
			}
		} else {
			// The message is removed before the adapter item, and the same tag object is passed to
			// removeItem.
			message.remove();
			this.chatAdapter.removeItem((MessageItem) v.getTag());
			if (null != this.dismissCallback) {
				
				this.dismissCallback.onDismiss();
			}
		}
	}

}
