package com.huawei.rcs.message;

import android.content.Context;

public final class ChatGroupEntry extends MessageBase {
	/**
	 * Holds one stored group chat message, in the order ChatGroupMessageDao reads its columns.
	 * The context is passed to MessageBase before the fields are assigned.
	 */
	public ChatGroupEntry(Context context, long recordId, long threadId, String address, String body,
			int read, int type, long date, int state, int operateCode, int errorCode, String metaData,
			String globalMsgId, String globalDate) {
		super(context);
		this.recordId = recordId;
		this.threadId = threadId;
		this.globalMsgId = globalMsgId;
		this.address = address;
		this.flag = read;
		this.state = state;
		this.body = body;
	}

	private final String body;

	private String contributionId;

	public void setContributionId(String contributionId) {
		this.contributionId = contributionId;
	}

	public long getMsgId() {
		return recordId;
	}

	public String getBody() {
		return body;
	}
}
