/*
 * Orders conversations so that every GroupConversation comes before any other kind. Two groups
 * with topics are ordered by topic text, and all other pairs fall back to time, newest first.
 */
package com.huawei.rcs.message;

import java.util.Comparator;

final class ConversationComparator implements Comparator {
    @Override
    public final int compare(Object lhsObject, Object rhsObject) {
        int result;
        Conversation lhs = ((Conversation) lhsObject);
        Conversation rhs = ((Conversation) rhsObject);
        if ((lhs instanceof GroupConversation) && (rhs instanceof GroupConversation)) {
            String lhsTopic = ((GroupConversation) lhs).getTopic();
            String rhsTopic = ((GroupConversation) rhs).getTopic();
            // When neither group has a topic, the two are compared by time instead, with the
            // newest first. A group with a topic sorts before one without.
            if ((lhsTopic == null) && (rhsTopic == null)) {
                result = Long.valueOf(rhs.getTime()).compareTo(Long.valueOf(lhs.getTime()));
            } else if (lhsTopic == null) {
                result = 1;
            } else if (rhsTopic == null) {
                result = -1;
            } 
            else {
                // Both topics present: plain String.compareTo, so the order is case-sensitive,
                // e.g. "Zoo" sorts before "apple".
                result = lhsTopic.compareTo(rhsTopic);
            } 
        } 
        else if ((lhs instanceof GroupConversation)) {
            result = -1;
        } else if ((rhs instanceof GroupConversation)) {
            result = 1;
        } else {
            // Non-group pairs compare rhs against lhs, so a time of 2000 sorts ahead of 1000.
            result = Long.valueOf(rhs.getTime()).compareTo(Long.valueOf(lhs.getTime()));
        }

        return result;
    }
}
