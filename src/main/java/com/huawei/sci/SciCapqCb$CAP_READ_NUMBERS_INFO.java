package com.huawei.sci;

/**
 * Fields stay null or zero until filled. dwCookie and iLastCheckTime are long while iRCSType is
 * int.
 */
public class SciCapqCb$CAP_READ_NUMBERS_INFO {
    public String acNumbers;
    public long iLastCheckTime;
    public int iRCSType;
    public long dwCookie;
}
