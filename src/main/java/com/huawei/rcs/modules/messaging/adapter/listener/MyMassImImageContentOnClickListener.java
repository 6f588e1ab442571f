/*
 * Shows the last message of a mass conversation in the image viewer, passing that MassConversation
 * as the conversation.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowImage;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;

public class MyMassImImageContentOnClickListener implements View.OnClickListener {

	private Context context;

	public MyMassImImageContentOnClickListener(Context context) {
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		MassViewData data = (MassViewData) v.getTag();
		Conversation conversation = data.conversation;
		// Only a MassConversation opens the viewer; a null conversation or any other conversation
		// type leaves the tap without effect.
		if (conversation != null && conversation instanceof MassConversation) {
			MassConversation mc = (MassConversation) conversation;
			Message message = mc.getLastMsg();
			// No viewer is launched when the conversation has no last message.
			if (message != null) {
				ACT_MessagingShowImage.launch(context, message, mc);
			}
		}
	}

}
