package com.huawei.rcs.call;

import java.sql.Date;
import java.sql.Time;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Summary of the call log records of one session.
 */
public class CallSummary
{
    private String peerNumber;
    
    private String localNumber;
    
    private String accountId;
    
    private int missedCount;
    
    private String sessionId;
    
    /**
     * typeList, descriptionList and timeList grow together, one entry per addRecord. Index 0 holds
     * the first record, which is what toContactCallLog shows.
     */
    private List typeList = new ArrayList();
    
    private List descriptionList = new ArrayList();
    
    private List timeList = new ArrayList();
    
    /**
     * This is the caller's map, stored by reference. Its entry for a session id overrides the type
     * given to addRecord.
     */
    private HashMap nameMap;
    
    private int markedCount;
    
    private String peerName;
    
    private int incomingCount;
    private int outgoingCount;
    private int abortedCount;
    private int answeredCount;
    private int rejectedCount;
    
    
    /**
     * Creates the summary and adds its first record.
     * 
     * @param str : session id, also the key of typeMap
     * @param peerNumber : peer's number
     * @param localNumber : local number
     * @param accountId : account id
     * @param timeStamp : time of the record
     * @param type : type of the record
     * @param remoteName : mark flag of the record
     * @param reason : description of the record
     * @param typeMap Map of sessionId & type
     * 
     */
    public CallSummary(String str, String peerNumber, String localNumber, String accountId, String timeStamp,
        int type, String remoteName, String reason, HashMap typeMap)
    {
            peerName = remoteName;
            this.peerNumber = peerNumber;
            this.localNumber = localNumber;
            this.accountId = accountId;
            missedCount = 0;
            nameMap = typeMap;
            sessionId = str;
            // The first record's mark flag is remoteName, so it counts as marked only when
            // remoteName equals "1".
            addRecord(str, timeStamp, type, peerName, reason);
    }
    
    /**
     * The constructor always adds a record, so index 0 exists. Despite its name, time holds the
     * first record's type.
     */
    public final ContactCallLogEntry toContactCallLog()
    {
        int time;
        Date date;
        Date today;
        String month;
        String day;
        Time dayTime;
        String hour;
        String minute;
        String finalTime;
        String finalReason;
        ContactCallLogEntry entry = null;
        
        /** Incoming / Outgoing / Missed / Answered / Rejected / Aborted */
        time = (Integer)typeList.get(0);
        
        date = new Date((Long)timeList.get(0));
        
        /** Get current date */
        today = new Date(System.currentTimeMillis());
        
        // getMonth is zero based, hence the +1. The "00" format pads to two digits, so getMonth 2
        // gives "03".
        month = new java.text.DecimalFormat("00").format(date.getMonth() + 1);
        day = new java.text.DecimalFormat("00").format(date.getDate());
        
        /* Build hour & minute Strings from the first record's time */
        dayTime = new Time((Long)timeList.get(0));
        hour = new java.text.DecimalFormat("00").format(dayTime.getHours());
        minute = new java.text.DecimalFormat("00").format(dayTime.getMinutes());
        // java.sql.Date.toString gives yyyy-mm-dd in the default time zone, so this tests for the
        // same calendar day. Today shows hh:mm, such as 09:05; any other day shows mm-dd, such as
        // 03-07.
        if (date.toString().equals(today.toString()))
        {
            finalTime = hour + ":" + minute;
        }
        else
        {
            finalTime = month + "-" + day;
        }
        
        finalReason = (String)descriptionList.get(0);
        
        // The connection id is always -1, and the entry count is the number of records added.
        entry = new ContactCallLogEntry(peerNumber,
            localNumber,
            accountId,
            finalTime,
            time,
            finalReason,
            -1,
            typeList.size(),
            sessionId,
            markedCount,
            missedCount,
            incomingCount,
            outgoingCount,
            abortedCount,
            answeredCount,
            rejectedCount,
            (Long)timeList.get(0));
        return entry;
    }
    
    /**
     * 
     * When Record Type is Missed or Aborted, If the record Flag is marked , then markedCount +1.
     * Each Record Type has its own Count +1.
     * 
     * @param typeStr key of the type map
     * @param time
     * @param type
     * @param flag
     * @param reason
     */
    public final void addRecord(String typeStr, String time, int type, String flag, String reason)
    {
        descriptionList.add(reason);
        /*
         * the type in the map overrides the given one
         */
        Object obj = nameMap.get(typeStr);
        int itemType = type;
        if (obj != null)
        {
            itemType = (Integer)obj;
        }
        
        /**
         * Incoming/Outgoing/Missed/Answered/Rejected/Aborted
         */
        typeList.add(itemType);
        // Types 1 to 6 count as incoming, outgoing, missed, answered, rejected and aborted. Any
        // other type is still listed but counted nowhere. Only missed and aborted records can be
        // marked.
        switch (itemType)
        {
            case 1:
                incomingCount ++;
                break;
            case 2:
                outgoingCount ++;
                break;
            case 3:
                missedCount ++;
                if (null != flag && flag.equalsIgnoreCase("1"))
                {
                    markedCount += 1;
                }
                break;
            case 4:
                answeredCount ++;
                break;
            case 5:
                rejectedCount ++;
                break;
            case 6:
                abortedCount ++;
                if (null != flag && flag.equalsIgnoreCase("1"))
                {
                    markedCount += 1;
                }
                break;
            default:
                break;
        }
        
        // Long.parseLong throws NumberFormatException on a non-numeric time. By then the
        // description and the type have already been added.
        timeList.add(Long.parseLong(time));
    }
    
    /**
     * 
     * @param num String
     * @return boolean
     */
    public final boolean matchesNumber(String num)
    {
        // Suffix match in either direction, so "5551234" and "+15551234" match each other. An
        // empty num matches any non-null localNumber. peerNumber is not compared.
        if ((num != null)
            && (localNumber != null)
            && ((localNumber.endsWith(num)) || (num.endsWith(localNumber))))
        {
            return true;
        }
        return false;
    }
}
