/*
 * Orders conversations by the weight ConversationTopManager.getWeight gives for each one's group
 * flag (1 when chat type is 2, else 0) and thread id, highest weight first.
 */
package com.huawei.rcs.message;

import java.util.Comparator;

final class ChatTypeThreadComparator implements Comparator {
    @Override
    public final int compare(Object lhsObject, Object rhsObject) {
        Conversation lhs = ((Conversation) lhsObject);
        Conversation rhs = ((Conversation) rhsObject);
        int lhsGroup = lhs.getChatType() == 2 ? 1 : 0;

        return ConversationTopManager.getWeight(rhs.getChatType() != 2 ? 0 : 1, rhs.getThreadId())
                .compareTo(ConversationTopManager.getWeight(lhsGroup, lhs.getThreadId()));
    }
}
