package com.huawei.sci;

/**
 * stCap stays null until assigned, so readers must check it before reading flags.
 */
public class SciCapqCb$CAP_INFO {
    public SciCapqCb$CAP stCap;
    public int iRCSType;
    public int iActiveStatus;
    public long iLastCheckTime;

}
