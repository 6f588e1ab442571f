package com.huawei.rcs.modules.messaging.receiver;

import com.huawei.rcs.message.FileMessage;

/**
 * Accepts the file of the message it was made for on the executor thread, then tags it with
 * image_accept. The message is taken when the task is made, as the receiver's own moves on with
 * the next broadcast.
 */
class FileAcceptTask implements Runnable
{
	final FileMessage message;

	FileAcceptTask(SingleMessageReceiver receiver)
	{
		this.message = (FileMessage) receiver.message;
	}

	@Override
	public void run()
	{
		message.accept();
		message.addExtendData("image_accept", true);
	}
}
