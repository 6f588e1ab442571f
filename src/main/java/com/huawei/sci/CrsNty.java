/*
 * Integer codes and notification names for CRS events, grouped by prefix: three notification
 * names, the parameter keys read within them, and the status and reason values those parameters
 * carry. The class holds only compile-time constants, so callers receive them inlined.
 */
package com.huawei.sci;

public class CrsNty {
    /**
     * Parameter keys are scoped per notification: this key, the temp-unavailable reason key and
     * the old-status key all equal 101, so a key only has meaning together with its notification
     * name. Keys start at 101, one above CsfNty's EN_CSF_NTY_PARA_MAX of 100.
     */
    public static final int EN_CRS_PARM_RECONFIG_PARA_REASON = 101;
    public static final int EN_CRS_PARM_RECONFIG_REASON_CONF_RECONFIG_CONFIRM_ACK = 37;
    public static final int EN_CRS_PARM_RECONFIG_REASON_CONF_RECONFIG_CONFIRM_REQUEST = 36;
    public static final int EN_CRS_PARM_RECONFIG_REASON_CONF_RECONFIG_REQUEST = 35;
    public static final int EN_CRS_PARM_RECONFIG_REASON_CONF_RECONFIG_REQUEST_NOTIFY = 38;
    /**
     * 255 marks an unknown reason in each of the three reason groups here.
     */
    public static final int EN_CRS_PARM_RECONFIG_REASON_UNKNOWN = 255;
    public static final int EN_CRS_SERVER_TEMP_UNAVAILABLE_PARA_REASON = 101;
    public static final int EN_CRS_SERVER_TEMP_UNAVILABLE_REASON_CONF_MSISDN_INVALID = 25;
    public static final int EN_CRS_SERVER_TEMP_UNAVILABLE_REASON_CONF_NETPWRK_AUTH_FAILED = 19;
    public static final int EN_CRS_SERVER_TEMP_UNAVILABLE_REASON_CONF_PWD_MISSED = 20;
    public static final int EN_CRS_SERVER_TEMP_UNAVILABLE_REASON_UNKNOWN = 255;
    public static final int EN_CRS_SERVER_TEMP_UNAVILABLE_REASON_WAIT_USER_ACCEPT = 40;
    /**
     * User status values run from 0 to 4, but disconnected is 2 and connecting is 3, so numeric
     * order does not follow the connection sequence.
     */
    public static final int EN_CRS_USER_M_STATUS_CONNECTED = 1;
    public static final int EN_CRS_USER_M_STATUS_CONNECTING = 3;
    public static final int EN_CRS_USER_M_STATUS_DISCONNECTED = 2;
    public static final int EN_CRS_USER_M_STATUS_DISCONNECTING = 4;
    public static final int EN_CRS_USER_M_STATUS_IDLE = 0;
    /**
     * For a user status change, key 101 holds the previous status, 102 the new status and 103 the
     * change reason, each taken from the value groups in this class.
     */
    public static final int EN_CRS_USER_NTY_PARA_NEW_STATUS = 102;
    public static final int EN_CRS_USER_NTY_PARA_OLD_STATUS = 101;
    public static final int EN_CRS_USER_NTY_PARA_REASON = 103;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_ACCESSTOKEN_EXPIRED = 9;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_ACCESSTOKEN_INVALID = 8;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_ACCOUNT_EXCEPTION = 12;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_APPKEY_INVALID = 10;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_AUTH_FAILED = 3;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_CONF_ACTION_NEEDED = 34;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_CONF_DISABLED = 29;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_CONF_DORMANT = 33;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_CONF_INVALID_REQ = 16;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_CONF_RETRY_LATER = 18;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_CONF_SERVER_IN_ERR = 17;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_CONF_TMP_DISABLED = 31;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_CONNCET_ERR = 1;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_NET_UNAVAILABLE = 5;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_NULL = 0;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_OTP_INVALID = 32;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_SERVER_BUSY = 2;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_SRV_FORCE_LOGOUT = 7;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_UNKNOWN = 255;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_USER_CANCEL = 6;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_USER_SWITCHED = 11;
    public static final int EN_CRS_USER_STATUS_CHANGE_REASON_WRONG_LOCAL_TIME = 4;
    /**
     * Each notification name string is identical to its own constant's identifier.
     */
    public static final String NTY_CRS_PARM_RECONFIG = "NTY_CRS_PARM_RECONFIG";
    public static final String NTY_CRS_SERVER_TEMP_UNAVAILABLE = "NTY_CRS_SERVER_TEMP_UNAVAILABLE";
    public static final String NTY_CRS_USER_STATUS_CHANGED = "NTY_CRS_USER_STATUS_CHANGED";
}
