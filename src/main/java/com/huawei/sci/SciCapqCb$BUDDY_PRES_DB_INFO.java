package com.huawei.sci;

/**
 * Database form of a buddy record. Unlike the notification form, it also carries pcEtag, pcHDEtag
 * and iAutoDiscoveryFlag.
 */
public class SciCapqCb$BUDDY_PRES_DB_INFO {
    public String pcBuddyURI;
    public String pcHDIconPath;
    public String pcIconPath;
    public String pcNickName;
    public String pcLocalNickName;
    public String pcSelfNote;
    public String pcGrpName;
    public String pcSocialNetwork;
    public String pcEtag;
    public String pcHDEtag;
    public String pcHomePage;
    public String pcMD5;
    public int iActiveStatus;
    public int iFriendRelation;
    public int iDeviceType;
    public int iRCSType;
    public SciCapqCb$CAP stCap;
    /**
     * Values line up with EN_CAPQ_RCS_AUTO_DISCOVERY_INIT and _FINISH.
     */
    public int iAutoDiscoveryFlag;  //0 未发现 1 发现完毕
    public long iLastCheckTime;
}
