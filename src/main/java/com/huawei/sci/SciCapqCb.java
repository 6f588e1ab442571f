package com.huawei.sci;

/**
 * Holds the capability and presence constants plus the one static callback. mCallback is
 * package-private, so only classes in com.huawei.sci can read it.
 */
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
    public static final int USER_TYPE_NOT_RCS = 255;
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
     * 0xFF (255) closes this range. The same value also closes USER_TYPE and EN_CAPQ_OPERATE,
     * apart from the ordinary small values.
     */
    public static final int EN_CAPQ_PRES_BUFF = 0xFF;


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

    static SciCapqCb$Callback mCallback = null;

    /**
     * Replaces any earlier callback, and passing null clears it. Only one callback is held at a
     * time.
     */
    public static void setCallback(SciCapqCb$Callback callback) {
        mCallback = callback;
    }

}
