/*
 * Opens the image viewer for the tapped chat message, passing along the conversation of the
 * hosting activity.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowImage;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

public class MyImImageContentOnClickListener implements View.OnClickListener {

	private Context context;

	public MyImImageContentOnClickListener(Context context) {
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		Message message = ((MessageItem) v.getTag()).message;
		// The context must be an ACT_MessgingBase, because its conversation field is read through
		// a cast; any other context throws ClassCastException.
		ACT_MessagingShowImage.launch(context, message, ((ACT_MessgingBase)context).conversation);
	}

}
