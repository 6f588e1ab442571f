/*
 * Applies the same rule as the single-chat video listener to a mass conversation's last message.
 * An incoming message with status 64, 2 or 32 is marked read and sent to the download screen;
 * otherwise the message opens in the video player.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingDownloadImage;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowVideo;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;

public class MyMassImVideoContentOnClickListener implements View.OnClickListener {

	private Context context;
	public MyMassImVideoContentOnClickListener(Context context) {
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		Message msg = ((MassViewData) v.getTag()).conversation.getLastMsg();
		// A null last message leaves the tap without effect.
		if (msg != null) {
			if (64 == msg.getStatus() || 2 == msg.getStatus() || 32 == msg.getStatus()) {
				if (!msg.isSender()) {
					msg.read();
					ACT_MessagingDownloadImage.start(context, msg);
					return;
				}
	
			}
			ACT_MessagingShowVideo.start(context,msg);
		}
	}

}
