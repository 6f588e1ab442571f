/*
 * Resends the message of the tapped MessageItem through Message.reSend with the stored context,
 * then closes the menu through the dismiss callback.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

public class ResendClickListener implements View.OnClickListener {

	private Context context;

	private DialogDismissListener dismissCallback;

	public ResendClickListener(Context context,
			DialogDismissListener dialogDismissListener) {
		super();
		this.context = context;
		this.dismissCallback = dialogDismissListener;
	}

	@Override
	public void onClick(View v) {
		Message message = ((MessageItem) v.getTag()).message;
		if (null != message) {
			message.reSend(this.context);
		}
		// The menu is dismissed even when the message is null, unlike in the copy action.
		if (null != this.dismissCallback) {
			this.dismissCallback.onDismiss();
		}
	}

}
