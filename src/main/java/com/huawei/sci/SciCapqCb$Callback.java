package com.huawei.sci;

/**
 * Registered through SciCapqCb.setCallback, which keeps a single instance, so one implementation
 * serves every method here.
 */
public interface SciCapqCb$Callback {
    public int sciCapqCbNtyPeerCapInfo(long dwCookie, String pcPeerUri, SciCapqCb$CAP_INFO stCapInfo);

    // 信息更新接口：pUserInfo = null 或者USER_INFO是空，表示只更新能力。否则都更新
    public int sciCapqCbNtyPeerUserInfo(long dwCookie, String pcPeerUri, SciCapqCb$USER_INFO pstUserInfo, SciCapqCb$CAP_INFO stCapInfo);

    // 自己的存储信息通知接口
    public int sciCapqCbNtyMyInfo(SciCapqCb$MY_PRES_NTY_INFO stMyInfo);

    // 联系人的存储信息通知接口
    public int sciCapqCbNtyBuddyInfo(SciCapqCb$BUDDY_PRES_NTY_INFO[] pstBuddyInfo);

    /**
     * The only boolean method here; all others return an int.
     */
    public boolean sciCapqCbFindIfInContact(String pcUri, String[] pccontactURI);

    public int sciCapqCbNtyClear();

    // 用户信息变更查询结果
    public int sciCapqCbPresOperRst(long iHandle, long ulEventType, String pcUserContactURI, String pcEtag, long iCause);

    //用户策略，黑白名单列表查询结果，操作结果，增删改
    public int sciCapqCbPresenceRulesOperRst(long handle, int iOperationRst, long ulPresenceRuleType, long resultCode);

    // 数据库接口 更新我的信息
    public int sciCapqDbWriteMyInfo(String pcMyURI, SciCapqCb$MY_PRES_DB_INFO stMyInfo);

    // 数据库接口 更新联系人信息，可以支持多条
    public int sciCapqDbWriteBuddyInfo(SciCapqCb$BUDDY_PRES_DB_INFO[] pstBuddy);

    // 数据库接口 删除我的信息
    public int sciCapqDbClear();

    // 本地返回联系人信息
    public int sciCapqDbReadAllContactInfo();

    public int sciCapqDbReadAllBuddyInfo();

    public int sciCapqDbReadCapInfo(long iHandle, String pcIPImpu, SciCapqCb$CAP_INFO[] pstCap);

    /**
     * Takes user info and capability in one call, where sciCapqDbWriteCapInfo takes capability
     * alone.
     */
    public int sciCapqDbWriteUserInfo(long iHandle, String pcIPImpu, SciCapqCb$USER_INFO pstUserInfo, SciCapqCb$CAP_INFO
            pstCap);

    public int sciCapqDbWriteCapInfo(long iHandle, String pcIPImpu, SciCapqCb$CAP_INFO pstCap);

    /**
     * Takes an array where sciCapqDbWriteMyInfo takes a single object. Keep the two shapes
     * distinct when implementing.
     */
    public int sciCapqDbReadMyInfo(String pcMyUri, SciCapqCb$MY_PRES_DB_INFO[] pstMyInfo);

    // 读取buddy信息
    public int sciCapqDbReadBuddyInfo(SciCapqCb$BUDDY_PRES_DB_INFO[] pstBuddyInfo);

    // 收到添加用户请求
    public int sciCapqCbRcvAddBuddyReq(String pcBuddyUri, String pcNickName);

    // 批量能力更新通知结束
    public int sciCapqCbBatFinishNty();

}
