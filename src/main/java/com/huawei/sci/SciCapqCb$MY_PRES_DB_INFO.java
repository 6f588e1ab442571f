package com.huawei.sci;

/**
 * Database form of the user's own record. It adds pcEtag and pcHDEtag over MY_PRES_NTY_INFO.
 */
public class SciCapqCb$MY_PRES_DB_INFO {
    public String pcMyURI;
    public String pcHDIconPath;
    public String pcIconPath;
    public String pcNickName;
    public String pcSelfNote;
    public String pcSocialNetwork;
    public String pcEtag;
    public String pcHDEtag;
    public String pcHomePage;
    public int iActiveStatus;
}
