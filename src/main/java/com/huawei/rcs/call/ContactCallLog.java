/*
 * Builds a CallLog from a grouped row and keeps the newest call's timestamp apart as a long, read
 * through getLastCallTimeLong.
 */
package com.huawei.rcs.call;

import com.huawei.rcs.common.PeerInfo;

/**
 * A call log row grouped by peer (see CallSummary): the newest call's time and type, read unless
 * calls of it are still marked unread.
 */
public class ContactCallLog extends CallLog {
    private long lastCallTime;

    public ContactCallLog(PeerInfo peerInfo, String displayTime, long timestamp, String contactName,
            Integer contactType, String sessionId, int markedCount, int incomingCount, int outgoingCount,
            int missedCount, int answeredCount, int rejectedCount, int abortedCount) {
        // A null contactType becomes 0; markedCount 0 passes true, while a group with 2 marked
        // calls passes false.
        super(peerInfo, displayTime, null, contactType == null ? 0 : contactType.intValue(),
                markedCount == 0, sessionId);
        this.lastCallTime = timestamp;
    }

    public long getLastCallTimeLong() {
        return lastCallTime;
    }

    public int getLastCallType() {
        return getType();
    }
}
