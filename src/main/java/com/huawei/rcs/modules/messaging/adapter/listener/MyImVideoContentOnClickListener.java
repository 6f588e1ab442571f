/*
 * Decides what a tap on a video message does. An incoming video with status 64, 2 or 32 is marked
 * read and sent to the download screen; every other case opens the video player.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingDownloadImage;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowVideo;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

public class MyImVideoContentOnClickListener implements View.OnClickListener {

	private Context context;
	public MyImVideoContentOnClickListener(Context context) {
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		VideoMessage vm = (VideoMessage) ((MessageItem) v.getTag()).message;
		// A sent video with one of these statuses skips the download branch and goes on to the
		// player.
		if (64 == vm.getStatus() || 2 == vm.getStatus() || 32 == vm.getStatus()) {
			if (!vm.isSender()) {
				vm.read();
				ACT_MessagingDownloadImage.start(context, vm);
				return;
			}

		}
		ACT_MessagingShowVideo.start(context,vm);
	}

}
