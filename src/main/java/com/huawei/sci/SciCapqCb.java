/*
 * Declares the integer codes, plain data records and Callback interface used for capability and
 * presence events, plus one static slot that holds the Callback. The records are mutable holders
 * with public fields and no logic, so every field starts as null, false or zero until something
 * fills it. Codes are grouped by purpose, but values repeat across groups (0 and 255 appear in
 * several). A code therefore means something only together with the field or parameter it travels
 * in.
 */
package com.huawei.sci;

public class SciCapqCb {
    public static final int STAT_ONLINE = 0;
    public static final int STAT_BUSY = 1;
    public static final int STAT_AWAY = 2;
    public static final int STAT_CALLING = 3;
    public static final int STAT_OFFLINE = 4;

    // 支持类型
    public static final int USER_TYPE_RCS = 0;
    public static final int USER_TYPE_RCS_E = 1;
    public static final int USER_TYPE_RCS_RCSE_USER = 2;
    public static final int USER_TYPE_VOBB_USER = 3;
    /**
     * NOT_RCS sits at 255, apart from the 0–3 user types, and 255 is also the value of
     * EN_CAPQ_OPERATE_UNKNOWN and EN_CAPQ_PRES_BUFF (0xFF).
     */
    public static final int USER_TYPE_NOT_RCS = 255;
    /**
     * The only String constant here, and its value is its own name.
     */
    public static final String EAB_EAB = "EAB_EAB";

    //事件类型
    public static final int EN_CAPQ_OPERATE_SUCCESS = 0;
    public static final int EN_CAPQ_OPERATE_TIMEOUT = 1;
    public static final int EN_CAPQ_OPERATE_NOT_RCSUSER = 2;
    public static final int EN_CAPQ_OPERATE_UNKNOWN = 255;

    public static final int EN_CAPQ_PRES_NORMAL = 0;
    public static final int EN_CAPQ_PRES_PENDING = 1;
    public static final int EN_CAPQ_PRES_ACTIVE = 2;
    public static final int EN_CAPQ_PRES_WAITING = 3;
    public static final int EN_CAPQ_PRES_DELING = 4;
    public static final int EN_CAPQ_PRES_BLOCK = 5;
    /**
     * 0xFF is 255, well above the 0–5 states, so a range check up to EN_CAPQ_PRES_BLOCK leaves it
     * out.
     */
    public static final int EN_CAPQ_PRES_BUFF = 0xFF;


    /**
     * FINISH (1) is declared before INIT (0); these are the two values described beside
     * iAutoDiscoveryFlag in BUDDY_PRES_DB_INFO, while BUT is 0xFF.
     */
    public static final int EN_CAPQ_RCS_AUTO_DISCOVERY_FINISH = 1;
    public static final int EN_CAPQ_RCS_AUTO_DISCOVERY_INIT = 0;
    public static final int EN_CAPQ_RCS_AUTO_DISCOVERY_BUT = 0xFF;

    //设备类型
    public static final int EN_SDK_PRES_BUDDY_DEVICE_UNKNOWN = 0;
    public static final int EN_SDK_PRES_BUDDY_DEVICE_IOS = 1;
    public static final int EN_SDK_PRES_BUDDY_DEVICE_ANDROID = 2;
    public static final int EN_SDK_PRES_BUDDY_DEVICE_WIN = 3;

    //通知类型

    public static final int EN_COPS_NTY_ADD_BUDDY_TO_GRP = 4;
    public static final int EN_COPS_NTY_RMV_BUDDY_FROM_GRP = 7;
    public static final int EN_COPS_NTY_SET_BUDDY_NICK_NAME = 6;

    public static final int EN_COPS_NTY_ADD_BUDDY_TO_BLKGRP = 8;
    public static final int EN_COPS_NTY_RMV_BUDDY_FROM_BLKGRP = 10;

    public static final int EN_COPS_NTY_SET_NICKNAME = 11;
    public static final int EN_COPS_NTY_SET_SOCIALNETWORK = 13;
    public static final int EN_COPS_NTY_SET_HOMEPAGE = 12;
    public static final int EN_COPS_NTY_SET_NOTE = 14;
    public static final int EN_COPS_NTY_SET_ACTIVESTATUS = 15;
    public static final int EN_COPS_NTY_SET_ICON = 16;

    /**
     * Rule list kinds 0 and 1 reuse values from other groups, while the rule notifications 17–19
     * continue the EN_COPS_NTY numbering after SET_ICON (16).
     */
    public static final int EN_CAPQ_PRESENCE_RULES_LST_URI = 0;
    public static final int EN_CAPQ_PRESENCE_RULES_LST_ACT_PRIVILEDGE = 1;
    public static final int EN_COPS_NTY_GET_PRE_RULES = 17;
    public static final int EN_COPS_NTY_MOD_PRE_RULES = 18;
    public static final int EN_COPS_NTY_DEL_PRE_RULES = 19;
    //peer user type
    public static final long PEER_USER_TYPE_UNKNWON = 0;
    public static final long PEER_USER_TYPE_ACTIVE = 1;
    public static final long PEER_USER_TYPE_PASSIVE = 2;
    public static final long PEER_USER_TYPE_INDIRECT = 3;
    public static final long PEER_USER_TYPE_DOUBLE = 4;

    /**
     * Single package-private static slot that stays null until setCallback runs; a later call
     * replaces the earlier callback, and passing null clears it.
     */
    static Callback mCallback = null;

    public static void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Fifteen boolean flags, all false on a new instance.
     */
    public static class CAP {

        //语音，视频，消息，文件,画中画, 视频分享，文本分享，是否支持缩略图，是否允许发送陌生人, 地理位置查找
        public boolean bIsSuptLs;
        public boolean bIsSuptVs;
        public boolean bIsSuptIm;
        public boolean bIsSuptFt;
        public boolean bIsSuptIs;
        public boolean bIsSuptDp;
        public boolean bIsSuptSp;
        public boolean bIsSuptAc;
        public boolean bIsSuptFTvHTTP;
        public boolean bIsSuptNab;

        public boolean bIsSuptPs;
        public boolean bIsSuptCs;
        public boolean bIsSuptMt;
        public boolean bIsSuptSms;
        public boolean bIsSuptVc;
    }

    /**
     * stCap is null until it is assigned, so check it before reading capability flags.
     */
    public static class CAP_INFO {
        public CAP stCap;
        public int iRCSType;
        public int iActiveStatus;
        public long iLastCheckTime;

    }

    /**
     * dwCookie has the same long type and name as the cookie argument of sciCapqCbNtyPeerCapInfo.
     */
    public static class CAP_READ_NUMBERS_INFO {
        public String acNumbers;
        public long iLastCheckTime;
        public int iRCSType;
        public long dwCookie;
    }

    public static class USER_INFO {
        public String pcNickName;
        public String pcRelNumber1;
        public String pcRelNumber2;
        public long iUserType;
    }

    public static class MY_PRES_NTY_INFO {
        public String pcMyURI;
        public String pcHDIconPath;
        public String pcIconPath;
        public String pcNickName;
        public String pcSelfNote;
        public String pcSocialNetwork;
        public String pcHomePage;
        public int iActiveStatus;
    }

    /**
     * Same fields as MY_PRES_NTY_INFO plus pcEtag and pcHDEtag, so a copy made from the notify
     * record leaves those two null.
     */
    public static class MY_PRES_DB_INFO {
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

    public static class BUDDY_PRES_NTY_INFO {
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
        public CAP stCap;
        public long iLastCheckTime;
    }

    /**
     * Stored form of BUDDY_PRES_NTY_INFO with pcEtag, pcHDEtag and iAutoDiscoveryFlag added; the
     * shared fields have the same names and types, so conversion is field by field.
     */
    public static class BUDDY_PRES_DB_INFO {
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
        public CAP stCap;
        public int iAutoDiscoveryFlag;  //0 未发现 1 发现完毕
        public long iLastCheckTime;
    }

    /**
     * Every method returns an int status except sciCapqCbFindIfInContact, which returns a boolean;
     * there are no default methods, so an implementation must supply all of them.
     */
    public static interface Callback {
        public int sciCapqCbNtyPeerCapInfo(long dwCookie, String pcPeerUri, CAP_INFO stCapInfo);

        // 信息更新接口：pUserInfo = null 或者USER_INFO是空，表示只更新能力。否则都更新
        public int sciCapqCbNtyPeerUserInfo(long dwCookie, String pcPeerUri, USER_INFO pstUserInfo, CAP_INFO stCapInfo);

        // 自己的存储信息通知接口
        public int sciCapqCbNtyMyInfo(MY_PRES_NTY_INFO stMyInfo);

        // 联系人的存储信息通知接口
        public int sciCapqCbNtyBuddyInfo(BUDDY_PRES_NTY_INFO[] pstBuddyInfo);

        public boolean sciCapqCbFindIfInContact(String pcUri, String[] pccontactURI);

        public int sciCapqCbNtyClear();

        // 用户信息变更查询结果
        public int sciCapqCbPresOperRst(long iHandle, long ulEventType, String pcUserContactURI, String pcEtag, long iCause);

        //用户策略，黑白名单列表查询结果，操作结果，增删改
        public int sciCapqCbPresenceRulesOperRst(long handle, int iOperationRst, long ulPresenceRuleType, long resultCode);

        // 数据库接口 更新我的信息
        public int sciCapqDbWriteMyInfo(String pcMyURI, MY_PRES_DB_INFO stMyInfo);

        // 数据库接口 更新联系人信息，可以支持多条
        public int sciCapqDbWriteBuddyInfo(BUDDY_PRES_DB_INFO[] pstBuddy);

        // 数据库接口 删除我的信息
        public int sciCapqDbClear();

        // 本地返回联系人信息
        public int sciCapqDbReadAllContactInfo();

        /**
         * Takes no arguments, like sciCapqDbReadAllContactInfo, so only a status code comes back.
         */
        public int sciCapqDbReadAllBuddyInfo();

        /**
         * Read methods take arrays (CAP_INFO[], MY_PRES_DB_INFO[], BUDDY_PRES_DB_INFO[]), while
         * the matching writes take single records; sciCapqDbWriteBuddyInfo is the exception and
         * takes an array.
         */
        public int sciCapqDbReadCapInfo(long iHandle, String pcIPImpu, CAP_INFO[] pstCap);

        /**
         * Same argument shape as sciCapqCbNtyPeerUserInfo, with a handle where that method has a
         * cookie, so user info and capability are written together for one peer.
         */
        public int sciCapqDbWriteUserInfo(long iHandle, String pcIPImpu, USER_INFO pstUserInfo, CAP_INFO
                pstCap);

        public int sciCapqDbWriteCapInfo(long iHandle, String pcIPImpu, CAP_INFO pstCap);

        public int sciCapqDbReadMyInfo(String pcMyUri, MY_PRES_DB_INFO[] pstMyInfo);

        // 读取buddy信息
        public int sciCapqDbReadBuddyInfo(BUDDY_PRES_DB_INFO[] pstBuddyInfo);

        // 收到添加用户请求
        public int sciCapqCbRcvAddBuddyReq(String pcBuddyUri, String pcNickName);

        // 批量能力更新通知结束
        public int sciCapqCbBatFinishNty();

    }
}
