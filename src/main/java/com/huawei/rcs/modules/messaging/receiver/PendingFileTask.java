/*
 * Runs 30 seconds after each file message that has no preview. It takes the head of the receiver's
 * fileMessages, refreshes it, rejects it if the refreshed status is 2, and removes it from the
 * list; an empty list does nothing.
 */
package com.huawei.rcs.modules.messaging.receiver;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;

class PendingFileTask implements Runnable
{
	final SingleMessageReceiver receiver;

	PendingFileTask(SingleMessageReceiver receiver)
	{
		this.receiver = receiver;
	}

	@Override
	public void run()
	{
		LogApi.d(receiver.logTag, "do runable run() fileMessages.size():" + receiver.fileMessages.size());
		if (receiver.fileMessages.size() > 0)
		{
			FileMessage fileMessageFirst = (FileMessage) receiver.fileMessages.get(0);

			LogApi.d(receiver.logTag, "do runable run() status :" + fileMessageFirst.getStatus());
			fileMessageFirst.update();
			if (fileMessageFirst.getStatus() == 2)
			{
				fileMessageFirst.reject();
				LogApi.d(receiver.logTag, "reject a filemessage ");
			}
			receiver.fileMessages.remove(0);
		}
	}
}
