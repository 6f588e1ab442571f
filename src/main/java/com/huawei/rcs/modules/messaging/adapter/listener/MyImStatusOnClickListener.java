/*
 * Resends the tagged message when its status indicator is clicked.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

public class MyImStatusOnClickListener implements View.OnClickListener {
	private Context context;
	public MyImStatusOnClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Message msg = ((MessageItem) v.getTag()).message;
		// A null message is ignored, but the tag itself must be a MessageItem.
		if (msg != null) {
			msg.reSend(context);
		}
	}

}
