package com.huawei.rcs.modules.messaging;

class ChatReadRunner implements Runnable
{
	/**can see ACT_MessagingChat.this*/
	final ACT_MessagingChat chat;

	ChatReadRunner(ACT_MessagingChat _chat)
	{
		chat=_chat;
	}

	@Override
	public void run()
	{
		// Reads chat.messageConversation when run() executes, not at construction.
		chat.messageConversation.read();
	}
};
