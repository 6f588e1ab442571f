/*
 * Data holder that extends MessageBase with the sender, session and conversation details of a file
 * transfer. Because the class is final, its protected setters and getters are open only to this
 * package, and they store and return values without checks or conversion.
 */
package com.huawei.rcs.message;

import android.content.Context;

public final class FileTransferInfo extends MessageBase {

	private String sessionName;

	private String remoteName;

	private String remoteNumber;

	private String avatarPath;

	protected FileTransferInfo(Context context) {
		super(context);
	}

	protected final void setRemoteNumber(String remoteNumber) {
		this.remoteNumber = remoteNumber;
	}

	protected final void setRemoteName(String remoteName) {
		this.remoteName = remoteName;
	}

	protected final void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	protected final String getRemoteNumber() {
		return this.remoteNumber;
	}

	protected final void setAvatarPath(String avatarPath) {
		this.avatarPath = avatarPath;
	}

	protected final String getRemoteName() {
		return this.remoteName;
	}

	protected final String getSessionName() {
		return this.sessionName;
	}

	protected final String getAvatarPath() {
		return this.avatarPath;
	}

	private String date;

	private String serviceType;

	private String body;

	private String contributionId;

	private String replyToContributionId;

	private String conversationId;

	protected final void setDate(String date) {
		this.date = date;
	}

	/**
	 * Returns the date string exactly as setDate stored it; nothing is parsed or formatted here.
	 */
	protected final String getDateTime() {
		return this.date;
	}

	protected final void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	protected final void setBody(String body) {
		this.body = body;
	}

	protected final String getBody() {
		return this.body;
	}

	protected final void setContributionId(String contributionId) {
		this.contributionId = contributionId;
	}

	protected final String getContId() {
		return this.contributionId;
	}

	protected final String getReplyToContId() {
		return this.replyToContributionId;
	}

	/**
	 * The peer URI is the address field inherited from MessageBase, not remoteNumber, so the two
	 * can differ.
	 */
	protected final String getPeerUri() {
		return this.address;
	}

	protected final String getConversationId() {
		return this.conversationId;
	}

	/**
	 * 1 once the received message is read, so its read report is due; else 0.
	 */
	protected final int getNoticeType() {
		return isFlag() ? 1 : 0;
	}
}
