/*
 * Opens the contact detail screen for a tapped vCard message through CallNavigator.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.call.CallNavigator;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

public class MyImVcardContentOnClickListener implements View.OnClickListener {
	
	private Context context;
	public MyImVcardContentOnClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		MessageItem item = (MessageItem) v.getTag();
		// The cast requires the item's message to be a VcardMessage. A null message passes the
		// cast and is handed on as null.
		VcardMessage itemTemp = (VcardMessage) item.message;
		CallNavigator.openStrangerDetail(context, itemTemp);
	}

}
