package com.huawei.sci;

/**
 * Notification form of the user's own record. It carries no etags, unlike MY_PRES_DB_INFO.
 */
public class SciCapqCb$MY_PRES_NTY_INFO {
    public String pcMyURI;
    public String pcHDIconPath;
    public String pcIconPath;
    public String pcNickName;
    public String pcSelfNote;
    public String pcSocialNetwork;
    public String pcHomePage;
    public int iActiveStatus;
}
