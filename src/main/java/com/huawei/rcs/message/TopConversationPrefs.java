/*
 * Stores conversation strings under the keys TOP_CONVERSATION plus an index, and an int under
 * TOP_CONVERSATION_weight, through PrefsHelper's prefs and editor.
 */
package com.huawei.rcs.message;

public final class TopConversationPrefs extends PrefsHelper {
	public static int getTopConversationWeight() {
		return getInt("TOP_CONVERSATION_weight", 1);
	}

	public static String getTopConversation(int index) {
		String recipients = null;
		// Index 3 reads the key TOP_CONVERSATION3; null is returned when prefs is null or the key
		// is absent.
		String key = "TOP_CONVERSATION" + index;
		if (prefs != null) {
			recipients = prefs.getString(key, null);
		}
		return recipients;
	}

	public static void setTopConversation(int index, String topStatus) {
		String key = "TOP_CONVERSATION" + index;
		// When editor is null, the write is skipped without any error.
		if (editor != null) {
			editor.putString(key, topStatus);
			editor.commit();
		}
	}

	public static void setTopConversationWeight(int weight) {
		putInt("TOP_CONVERSATION_weight", weight);
	}
}
