/*
 * Opens the contact detail screen for the last message of a mass conversation when its vCard
 * content is tapped.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.call.CallNavigator;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;

public class MyMassImVcardContentOnClickListener implements View.OnClickListener {
	
	private Context context;
	public MyMassImVcardContentOnClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Message temp = ((MassViewData) v.getTag()).conversation.getLastMsg();
		// A missing last message is ignored; any other message must be a VcardMessage, or the cast
		// throws.
		if (temp != null) {
			VcardMessage item = (VcardMessage) temp;
			CallNavigator.openStrangerDetail(context, item);
		}
	}

}
