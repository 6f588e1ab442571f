/*
 * Lazily creates one ChatManager, one FileTransferManager and one MessageResendManager, caches
 * each in a static field, and hands out the same object on later calls.
 */
package com.huawei.rcs.message;

public final class ManagerRegistry {

	private static ChatManager primaryManager = null;

	private static FileTransferManager groupManager = null;

	private static MessageResendManager helper = null;

	public static MessageResendManager getHelper() {
		if (helper == null) {
			helper = new MessageResendManager();
		}
		return helper;
	}

	/**
	 * Synchronized, so concurrent first calls build only one ChatManager; getGroupManager works
	 * the same way.
	 */
	public static synchronized ChatManager getPrimaryManager() {
		if (primaryManager == null) {
			primaryManager = new ChatManager();
		}
		return primaryManager;
	}

	public static synchronized FileTransferManager getGroupManager() {
		if (groupManager == null) {
			groupManager = new FileTransferManager();
		}
		return groupManager;
	}
}
