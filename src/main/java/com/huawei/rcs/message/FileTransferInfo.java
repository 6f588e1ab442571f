package com.huawei.rcs.message;

import android.content.Context;

/**
 * Adds remote party and session details to MessageBase. Remote number and name override the base
 * accessors, while session name and avatar path exist only here.
 */
public final class FileTransferInfo extends MessageBase {

	private String sessionName;

	private String remoteName;

	private String remoteNumber;

	private String avatarPath;

	protected FileTransferInfo(Context context) {
		super(context);
	}

	@Override
	protected final void setRemoteNumber(String remoteNumber) {
		this.remoteNumber = remoteNumber;
	}

	@Override
	protected final void setRemoteName(String remoteName) {
		this.remoteName = remoteName;
	}

	protected final void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

    @Override
	protected final String getRemoteNumber() {
		return this.remoteNumber;
	}

	protected final void setAvatarPath(String avatarPath) {
		this.avatarPath = avatarPath;
	}

    @Override
	protected final String getRemoteName() {
		return this.remoteName;
	}

	protected final String getSessionName() {
		return this.sessionName;
	}

	protected final String getAvatarPath() {
		return this.avatarPath;
	}
}
