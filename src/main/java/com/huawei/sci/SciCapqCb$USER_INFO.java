package com.huawei.sci;

/**
 * iUserType is a long, the same type as the PEER_USER_TYPE_ constants.
 */
public class SciCapqCb$USER_INFO {
    public String pcNickName;
    public String pcRelNumber1;
    public String pcRelNumber2;
    public long iUserType;
}
