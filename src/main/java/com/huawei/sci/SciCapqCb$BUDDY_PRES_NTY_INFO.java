package com.huawei.sci;

/**
 * Notification form of a buddy record. It matches the database form, minus the etags and the
 * auto-discovery flag.
 */
public class SciCapqCb$BUDDY_PRES_NTY_INFO {
    public String pcBuddyURI;
    public String pcHDIconPath;
    public String pcIconPath;
    public String pcNickName;
    public String pcLocalNickName;
    public String pcSelfNote;
    public String pcGrpName;
    public String pcSocialNetwork;
    public String pcMD5;
    public String pcHomePage;
    public int iActiveStatus;
    public int iFriendRelation;
    public int iDeviceType;
    public int iRCSType;
    public SciCapqCb$CAP stCap;
    public long iLastCheckTime;
}
