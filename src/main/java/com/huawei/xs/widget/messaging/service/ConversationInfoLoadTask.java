/*
 * Background job that loads either conversations or contact portraits while holding the loader's
 * lock, then posts what 0 or 1 to the loader's UI handler. The choice depends on the type copied
 * from the loader at construction, so a later change to loader.type does not affect a queued task.
 */
package com.huawei.xs.widget.messaging.service;

class ConversationInfoLoadTask implements Runnable 
{
	final ConversationInfoLoader loader; 
	private final int type;
	
	ConversationInfoLoadTask(ConversationInfoLoader loader)
	{
		this.loader = loader;
		this.type = loader.type;
	}

	@Override
	public void run() 
	{
		// type 0: load names and default portraits, otherwise portraits only
		if(0 == type)
		{
			synchronized(loader.lock)
			{
				loader.conversationItems = loader.loadConversations();
				loader.uiHandler.sendEmptyMessage(0);
			}
		}else
		{
			synchronized(loader.lock)
			{
				loader.loadContactPortraits();
				loader.uiHandler.sendEmptyMessage(1);
			}
		}
	}
}
