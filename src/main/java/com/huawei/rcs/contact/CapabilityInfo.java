/*
 * Collects one number's capability from either kind of SCI callback into a single record. Both
 * update overloads record the numbers, then hand type, status, check time and flags to set. set
 * copies each flag into the record's own CAP, so later changes to the callback's struct do not
 * reach this record. The getters expose the same two values under several names, and
 * getCapabilities turns the flags into a public Capability.
 */
package com.huawei.rcs.contact;

import com.huawei.sci.SciCapqCb;

/**
 * One number's stored capability row (table Capability), keyed in CapabilityApi.capabilityInfos
 * by its only number. The RCS type is the user type (0 RCS, 1 RCS-e, 2 both, 255 not RCS); the
 * active status is one of ContactApi.STAT_*.
 */
public class CapabilityInfo {
    private String onlyNumber;
    private String sipNumber;
    /**
     * rcsType starts at the not-RCS value and activeStatus at 255 until set runs.
     */
    private int rcsType = 255;
    private int activeStatus = 255;
    private long lastCheckTime;
    /**
     * The record owns this flag holder. It is created here and only its fields change, so every
     * setter writes into this one instance.
     */
    private final SciCapqCb.CAP cap = new SciCapqCb.CAP();

    /**
     * Notification path: the SIP number is read from the notification itself.
     */
    public void update(String onlyUri, SciCapqCb.BUDDY_PRES_NTY_INFO info) {
        this.onlyNumber = onlyUri;
        this.sipNumber = info.pcBuddyURI;
        set(info.iRCSType, info.iActiveStatus, info.iLastCheckTime, info.stCap);
    }

    /**
     * Here the caller supplies the SIP number instead of it being read from the struct.
     */
    public void update(String onlyUri, String sipUri, SciCapqCb.CAP_INFO info) {
        this.onlyNumber = onlyUri;
        this.sipNumber = sipUri;
        set(info.iRCSType, info.iActiveStatus, info.iLastCheckTime, info.stCap);
    }

    /**
     * Type, status and time are always overwritten. The flags are overwritten only when c is
     * non-null, so a null c keeps the flags from the previous update.
     */
    private void set(int type, int status, long time, SciCapqCb.CAP c) {
        this.rcsType = type;
        this.activeStatus = status;
        this.lastCheckTime = time;
        if (c != null) {
            setSuptIm(c.bIsSuptIm); setSuptFt(c.bIsSuptFt); setSuptIs(c.bIsSuptIs); setSuptVs(c.bIsSuptVs);
            setSuptSp(c.bIsSuptSp); setSuptDp(c.bIsSuptDp); setSuptMt(c.bIsSuptMt); setSuptCs(c.bIsSuptCs);
            setSuptAc(c.bIsSuptAc); setSuptVc(c.bIsSuptVc); setSuptSms(c.bIsSuptSms); setSuptLs(c.bIsSuptLs);
            setSuptNab(c.bIsSuptNab); setSuptPs(c.bIsSuptPs); setSuptFTvHTTP(c.bIsSuptFTvHTTP);
        }
    }

    public String getOnlyNumber() { return onlyNumber; }
    public void setOnlyNumber(String v) { onlyNumber = v; }
    public String getSipNumber() { return sipNumber; }
    public void setSipNumber(String v) { sipNumber = v; }
    public int getRcsType() { return rcsType; }
    public void setRcsType(int v) { rcsType = v; }
    public int getActiveStatus() { return activeStatus; }
    public void setActiveStatus(int v) { activeStatus = v; }
    public long getLastCheckTime() { return lastCheckTime; }
    public void setLastCheckTime(long v) { lastCheckTime = v; }

    /**
     * These are aliases. getUserType and getType return rcsType, while getStatus, getServiceStatus
     * and getCapabilityStatus return activeStatus, so changing a field changes every alias that
     * reads it.
     */
    public int getUserType() { return rcsType; }
    public int getType() { return rcsType; }
    public int getStatus() { return activeStatus; }
    public int getServiceStatus() { return activeStatus; }
    public int getCapabilityStatus() { return activeStatus; }
    /**
     * Builds a new Capability from the current flags and check time on every call, so later
     * updates do not reach an object already returned.
     */
    public Capability getCapabilities() { return ContactConverter.toCapability(this); }

    public boolean isSuptIm() { return cap.bIsSuptIm; }
    public void setSuptIm(boolean v) { cap.bIsSuptIm = v; }
    public boolean isSuptFt() { return cap.bIsSuptFt; }
    public void setSuptFt(boolean v) { cap.bIsSuptFt = v; }
    public boolean isSuptIs() { return cap.bIsSuptIs; }
    public void setSuptIs(boolean v) { cap.bIsSuptIs = v; }
    public boolean isSuptVs() { return cap.bIsSuptVs; }
    public void setSuptVs(boolean v) { cap.bIsSuptVs = v; }
    public boolean isSuptSp() { return cap.bIsSuptSp; }
    public void setSuptSp(boolean v) { cap.bIsSuptSp = v; }
    public boolean isSuptDp() { return cap.bIsSuptDp; }
    public void setSuptDp(boolean v) { cap.bIsSuptDp = v; }
    public boolean isSuptMt() { return cap.bIsSuptMt; }
    public void setSuptMt(boolean v) { cap.bIsSuptMt = v; }
    public boolean isSuptCs() { return cap.bIsSuptCs; }
    public void setSuptCs(boolean v) { cap.bIsSuptCs = v; }
    public boolean isSuptAc() { return cap.bIsSuptAc; }
    public void setSuptAc(boolean v) { cap.bIsSuptAc = v; }
    public boolean isSuptVc() { return cap.bIsSuptVc; }
    public void setSuptVc(boolean v) { cap.bIsSuptVc = v; }
    public boolean isSuptSms() { return cap.bIsSuptSms; }
    public void setSuptSms(boolean v) { cap.bIsSuptSms = v; }
    public boolean isSuptLs() { return cap.bIsSuptLs; }
    public void setSuptLs(boolean v) { cap.bIsSuptLs = v; }
    public boolean isSuptNab() { return cap.bIsSuptNab; }
    public void setSuptNab(boolean v) { cap.bIsSuptNab = v; }
    public boolean isSuptPs() { return cap.bIsSuptPs; }
    public void setSuptPs(boolean v) { cap.bIsSuptPs = v; }
    public boolean isSuptFTvHTTP() { return cap.bIsSuptFTvHTTP; }
    public void setSuptFTvHTTP(boolean v) { cap.bIsSuptFTvHTTP = v; }
}
