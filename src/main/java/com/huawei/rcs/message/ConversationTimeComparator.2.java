package com.huawei.rcs.message;

import java.util.Comparator;

final class ConversationTimeComparator implements Comparator {
    @Override
    public final int compare(Object lhsObject, Object rhsObject) {
        // Swapped arguments give newest-first order.
        return Long.valueOf(((Conversation) rhsObject).getTime()).compareTo(Long.valueOf(((Conversation) lhsObject).getTime()));
    }
}
