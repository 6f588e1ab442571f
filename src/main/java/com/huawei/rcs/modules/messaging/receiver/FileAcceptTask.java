package com.huawei.rcs.modules.messaging.receiver;

import com.huawei.rcs.message.FileMessage;

/**
 * Accepts the current message's file on the executor thread, then tags it with image_accept.
 */
class FileAcceptTask implements Runnable
{
	final SingleMessageReceiver receiver;

	FileAcceptTask(SingleMessageReceiver receiver)
	{
		this.receiver = receiver;
	}

	@Override
	public void run()
	{
		((FileMessage) receiver.message).accept();
		receiver.message.addExtendData("image_accept", true);
	}
}
