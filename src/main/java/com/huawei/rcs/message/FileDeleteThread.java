/*
 * Background job that removes the file-transfer record for one thread id and chat type, deleting
 * its compressed file first when the record names one.
 */
package com.huawei.rcs.message;

import com.huawei.rcs.system.SysApi;

final class FileDeleteThread extends Thread {
	private long threadId;

	private int chatType;

	FileDeleteThread(long threadId, int chatType) {
		this.threadId = threadId;
		this.chatType = chatType;
	}

	@Override
	public final void run() {
		FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByAttachId(
				this.threadId, this.chatType);
		// The database record is deleted even when no entry or no compressed path was found.
		if ((entry != null) && (entry.getCompressPath() != null)) {
			SysApi.FileUtils.deleteFile(entry.getCompressPath());
		}
		MessageDbManager.deleteFileTransferEntry(this.threadId, this.chatType);
	}
}
