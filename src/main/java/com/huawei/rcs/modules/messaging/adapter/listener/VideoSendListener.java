/*
 * Forwards a video by having the chosen conversation send the file named by the original
 * VideoMessage; the message must be a VideoMessage or the cast throws.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;

class VideoSendListener implements ForwardTarget {
	final VideoLongClickListener owner;

	VideoSendListener(VideoLongClickListener parent) {
		super();
		this.owner = parent;
	}

	public void forward(Conversation conversation, Message message) {
		conversation.sendVideo(((VideoMessage) message).getFileName());
	}
}
