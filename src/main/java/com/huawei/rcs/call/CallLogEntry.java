package com.huawei.rcs.call;

import com.huawei.rcs.common.PeerInfo;

/**
 * Callog Entry
 *
 */
public final class CallLogEntry
{
    /**
     * Peer's Number
     */
    private String number;

    /**
     * The Durantion of the Call
     */
    private String durationText;

    /**
     * Peer's Name
     */
    private String name;
    
    /**
     * The Date String shown by the UI
     */
    private String displayTime;

    /**
     * Constructor for the UI Request 
     * @param name
     * @param number
     * @param durationText
     * @param displayTime
     */
    public CallLogEntry(String name, String number, String durationText, String displayTime)
    {
        super();
        this.number = number;
        this.durationText = durationText;
        this.name = name;
        this.displayTime = displayTime;
    }

    /**
     * Get the Data result int the CallLog format
     * @return
     */
    protected final CallLog toCallLog()
    {
        // The PeerInfo is built from null; the number reaches CallLog as its own argument.
        PeerInfo peerInfo = new PeerInfo(null);
        // durationText must be a decimal integer string such as "65". Anything else, including
        // null, makes Integer.parseInt throw NumberFormatException.
        CallLog log = new CallLog(peerInfo,
                                  number,
                                  this.displayTime,
                                  Integer.parseInt(durationText),
                                  true,
                                  name);    
        return log;
    }
}
