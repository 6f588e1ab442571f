/*
 * A conversation of chat type 4, built from a base id, a display name and a conversation id, which
 * serve as its number, label and thread id. It can read messages and be pinned through the base
 * class, and it can delete its thread. Every send method returns null, the draft calls return null
 * or false, removeAllMessage returns 0 and read does nothing.
 */
package com.huawei.rcs.message;

import android.content.Intent;

public class CustomConversation extends Conversation {

	private String displayName;

	/**
	 * conversationId becomes the thread id. A value of 0 or less makes the base class look the
	 * thread up by baseid on the first message query, since type 4 is not a group.
	 */
	protected CustomConversation(String baseid, String name,
			long conversationId) {
        this.displayName = name;
		this.number = baseid;
        this.threadId = conversationId;
        this.chatType = 4;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	@Override
	public String getDraft() {
		return null;
	}

	@Override
	public void read() {
	}

    /**
     * Delete Custom Message
     */
    @Override
    public void remove() {
        // Without a positive thread id there is nothing to delete, so the call does nothing.
        if (this.threadId > 0L) {
            MessageDbManager.getInstance();
            MessageDbManager.deleteChatGroupByThread(this.threadId);
        }
    }

    @Override
    public int removeAllMessage() {
		return 0;
	}

	@Override
	public boolean removeDraft() {
		return false;
	}

	@Override
	public boolean saveDraft(String draft) {
		return false;
	}

	/**
	 * None of the send variants below sends anything; each returns null, so callers must handle a
	 * null message.
	 */
	@Override
	public FileMessage sendFile(String filePath) {
		return null;
	}

	@Override
	public FileMessage sendFile(String filePath, String extra) {
		return null;
	}

	@Override
	public FileMessage sendFileAsFailed(String filePath) {
		return null;
	}

	@Override
	public FileMessage sendFileAsFailed(String filePath,
			String extra) {
		return null;
	}

	@Override
	public ImageMessage sendImage(String filePath) {
		return null;
	}

	@Override
	public ImageMessage sendImage(String filePath, String extra) {
		return null;
	}

	@Override
	public ImageMessage sendImageAsFailed(String filePath) {
		return null;
	}

	@Override
	public LocationMessage sendLocation(double latitude,
			double longitude, String label, String extra) {
		return null;
	}

	@Override
	public LocationMessage sendLocationAsFailed(double latitude,
			double longitude, String label, String extra) {
		return null;
	}

	@Override
	public TextMessage sendText(String text) {
		return null;
	}

	@Override
	public TextMessage sendText(String text, Intent intent) {
		return null;
	}

	@Override
	public TextMessage sendTextAsFailed(String text) {
		return null;
	}

	@Override
	public VcardMessage sendVcard(String filePath) {
		return null;
	}

	@Override
	public VcardMessage sendVcard(String filePath, String extra) {
		return null;
	}

	@Override
	public VcardMessage sendVcardAsFailed(String filePath) {
		return null;
	}

	@Override
	public VcardMessage sendVcardAsFailed(String filePath,
			String extra) {
		return null;
	}

	@Override
	public VideoMessage sendVideo(String filePath) {
		return null;
	}

	@Override
	public VideoMessage sendVideo(String filePath, String extra) {
		return null;
	}

	@Override
	public VideoMessage sendVideoAsFailed(String filePath) {
		return null;
	}

	@Override
	public VoiceMessage sendVoice(String filePath, int duration) {
		return null;
	}

	@Override
	public VoiceMessage sendVoiceAsFailed(String filePath, long duration) {
		return null;
	}
}
