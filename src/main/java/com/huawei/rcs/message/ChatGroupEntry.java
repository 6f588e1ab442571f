package com.huawei.rcs.message;

import android.content.Context;

public final class ChatGroupEntry extends MessageBase {
	/**
	 * Holds one stored group chat message. The context is passed to MessageBase before the fields
	 * are assigned.
	 */
	public ChatGroupEntry(Context context, long recordId, long threadId, String globalMsgId, String address,
			int flag, int simId, long date, int state, int priority, int type, String body, String sender,
			String receiver) {
		super(context);
		this.recordId = recordId;
		this.threadId = threadId;
		this.globalMsgId = globalMsgId;
		this.address = address;
		this.flag = flag;
		this.state = state;
		this.receiver = receiver;
		this.sender = sender;
	}
}
