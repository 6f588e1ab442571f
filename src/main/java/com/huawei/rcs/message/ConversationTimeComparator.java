/*
 * Compares two Conversation objects by getTime with the operands swapped, so larger timestamps
 * sort first; passing anything other than a Conversation throws ClassCastException.
 */
package com.huawei.rcs.message;

import java.util.Comparator;

// Orders conversations from the newest to the oldest
final class ConversationTimeComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		Conversation firstConversation = (Conversation) first;
		Conversation secondConversation = (Conversation) second;
		long firstTime = firstConversation.getTime();
		long secondTime = secondConversation.getTime();
		return Long.valueOf(secondTime).compareTo(Long.valueOf(firstTime));
	}
}
