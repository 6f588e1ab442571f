package com.huawei.rcs.call;

import com.huawei.rcs.common.PeerInfo;

/**
 * Callog Entry
 *
 */
public final class ContactCallLogEntry
{
    /**
     * Peer's information
     */
    private String peerNumber;
    /**
     * Together with peerNumber and accountId, this builds the PeerInfo in toContactCallLog.
     */
    private String localNumber;
    private String accountId;
    
    /**
     * The Date String shown by the UI
     */
    private String displayTime;
    
    /**
     * Type of call
     */
    private Integer contactType;
    
    /**
     * Description of the call
     */
    private String contactName;
    
    /* Missed Call Records(Flag Marked) number */
    private int markedCount;
    /* Missed Call Records number */
    private int missedCount;
    /* Incoming Call Records number */
    private int incomingCount;
    /* Outgoing Call Records number */
    private int outgoingCount;
    
    /* Answered Call Records number */
    private int answeredCount;
    /* Rejected Call Records number */
    private int rejectedCount;
    /* Aborted Call Records number */
    private int abortedCount;
    
    /**
     * The session id the summary was grouped by.
     */
    private String sessionId;
    
    /**
     * Raw time of the summary's first record, kept beside the formatted displayTime.
     */
    private long timestamp;
    
    /**
     * Constructor for the UI Request 
     */
    public ContactCallLogEntry(String peerNumber,
        String localNumber,
        String accountId,
        String displayTime,
        Integer contactType,
        String contactName,
        long connectionId,
        int entries,
        String sessionId,
        int markedCount,
        int missedCount,
        int incomingCount,
        int outgoingCount,
        int abortedCount,
        int answeredCount,
        int rejectedCount,
        long timestamp)
    {
        // This constructor takes abortedCount before answeredCount and rejectedCount.
        // ContactCallLog takes them in a different order, so match arguments by name, not
        // position.
        super();
        this.peerNumber = peerNumber;
        this.localNumber = localNumber;
        this.accountId = accountId;
        this.displayTime = displayTime;
        this.contactType = contactType;
        this.contactName = contactName;
        this.markedCount = markedCount;
        this.missedCount = missedCount;
        this.incomingCount = incomingCount;
        this.outgoingCount = outgoingCount;
        this.answeredCount = answeredCount;
        this.rejectedCount = rejectedCount;
        this.abortedCount = abortedCount;
        this.sessionId = sessionId;
        this.timestamp = timestamp;
    }
    
    /**
     * Get the Data result int the ContactCallLog format
     * @return
     */
    public final ContactCallLog toContactCallLog()
    {
        PeerInfo peerInfo = new PeerInfo(peerNumber, localNumber, accountId);
        
        // ContactCallLog receives the counts in the order marked, incoming, outgoing, missed,
        // answered, rejected, aborted.
        ContactCallLog log = new ContactCallLog(peerInfo,
                                  this.displayTime,
                                  timestamp,
                                  contactName,
                                  contactType,
                                  sessionId,
                                  markedCount,
                                  incomingCount,
                                  outgoingCount,
                                  missedCount,
                                  answeredCount,
                                  rejectedCount,
                                  abortedCount);
        return log;
    }
}
