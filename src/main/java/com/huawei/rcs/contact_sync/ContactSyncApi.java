/*
 * Static facade that checks contact-sync service and sync-type codes, forwards requests to NABApi
 * and SciNab, and turns the outcome into CONTACTSYNC_OPERATE_* result codes. init must run before
 * invokeSync, terminateSync, enableSyncService and disableSyncService, because each of these
 * returns CONTACTSYNC_OPERATE_FAILED while the shared nabApi field is null. The config accessors,
 * release and the two device-change methods call through without that check. Config entries are
 * keyed by a (major, minor) pair, where the major type picks the service and the minor type picks
 * the setting.
 */
package com.huawei.rcs.contact_sync;

import android.content.Context;

import com.huawei.rcs.nab.NABApi;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciNab;

public class ContactSyncApi {
    /**
     * Major config types; their values equal the matching CONTACTSYNC_SERVICE_* codes (NAB 0, push
     * buddy discovery 1).
     */
    public static final int CONTACTSYNC_CONFIG_MAJOR_TYPE_NAB = 0;
    public static final int CONTACTSYNC_CONFIG_MAJOR_TYPE_PUSH_BUDDY_DISCOVERY = 1;

    /**
     * Minor config types are not numbered in declaration order (REQUEST_URI is 9, TRANSPORT_TYPE
     * is 8), so use the constants rather than their position.
     */
    public static final int CONTACTSYNC_CONFIG_MINOR_TYPE_SERVER_IP = 0;
    public static final int CONTACTSYNC_CONFIG_MINOR_TYPE_SERVER_PORT = 1;
    public static final int CONTACTSYNC_CONFIG_MINOR_TYPE_USERNAME = 2;
    public static final int CONTACTSYNC_CONFIG_MINOR_TYPE_PASSWORD = 3;
    public static final int CONTACTSYNC_CONFIG_MINOR_TYPE_LOCALURI = 4;
    public static final int CONTACTSYNC_CONFIG_MINOR_TYPE_REQUEST_URI = 9;
    public static final int CONTACTSYNC_CONFIG_MINOR_TYPE_SERVER_SERVICE_URI = 5;
    public static final int CONTACTSYNC_CONFIG_MINOR_TYPE_SERVER_IP_BACKUP = 6;
    public static final int CONTACTSYNC_CONFIG_MINOR_TYPE_SERVER_PORT_BACKUP = 7;
    public static final int CONTACTSYNC_CONFIG_MINOR_TYPE_TRANSPORT_TYPE = 8;

    /**
     * Assigned only by init and only tested against null here; NABApi is otherwise used through
     * static calls, so this field just marks whether init has run.
     */
    private static NABApi nabApi = null;

    // contactSync service type
    public static final int CONTACTSYNC_SERVICE_NAB = 0;
    public static final int CONTACTSYNC_SERVICE_PUSH_BUDDY_DISCOVERY = 1;

    // event type
    public static final String EVENT_CONTACTSYNC_OK = "EVENT_CONTACTSYNC_OK";
    public static final String EVENT_CONTACTSYNC_FAILED = "EVENT_CONTACTSYNC_FAILED";
    public static final String EVENT_CONTACTSYNC_PROGRESS = "EVENT_CONTACTSYNC_PROGRESS";
    public static final String EVENT_CONTACTSYNC_DEVICE_CHANGE = "EVENT_CONTACTSYNC_DEVICE_CHANGE";
    public static final String EVENT_CONTACTSYNC_TERMINATE_OK = "EVENT_CONTACTSYNC_TERMINATE_OK";

    /**
     * Sync modes for the type argument of invokeSync; for NAB only SLOW_SYNC and
     * REFRESH_FROM_CLIENT_SYNC are accepted.
     */
    public static final int CONTACTSYNC_SLOW_SYNC = 201;
    public static final int CONTACTSYNC_REFRESH_FROM_CLIENT_SYNC = 203;
    public static final int CONTACTSYNC_REFRESH_FROM_SERVER_SYNC = 205;
    public static final int CONTACTSYNC_TWO_WAY_SYNC = 200;
    public static final int CONTACTSYNC_ONE_WAY_FROM_CLIENT_SYNC = 202;
    public static final int CONTACTSYNC_ONE_WAY_FROM_SERVER_SYNC = 204;

    /**
     * Result codes returned by this class; the values are not in declaration order
     * (START_CALL_TWICE is 2).
     */
    public static final int CONTACTSYNC_OPERATE_OK = 0;
    public static final int CONTACTSYNC_OPERATE_FAILED = 1;
    public static final int CONTACTSYNC_OPERATE_INEXISTENT_SYNC = 3;
    public static final int CONTACTSYNC_OPERATE_INVAILD_PARMETER_VALUE = 4;
    public static final int CONTACTSYNC_OPERATE_INVAILD_PARMETER_COMBINATION = 5;
    public static final int CONTACTSYNC_OPERATE_START_CALL_TWICE = 2;
    public static final int CONTACTSYNC_OPERATE_SYNC_IS_TERMINATING = 6;
    public static final int CONTACTSYNC_SDK_SELECTED_SYNC = 220;

    public static final String PARAM_CONTACTSYNC_FAILED_TYPE = "PARAM_CONTACTSYNC_FAILED_TYPE";
    public static final String PARAM_CONTACTSYNC_FAILED_CODE = "PARAM_CONTACTSYNC_FAILED_CODE";

    public static final int CONTACTSYNC_FAILED_CODE_NETWORK_SERVER_CONNECT_ERROR = 1;
    public static final int CONTACTSYNC_FAILED_CODE_SDK_ERROR = 61;
    public static final int CONTACTSYNC_FAILED_CODE_UI_USERNAME_PASS_NOT_SET = 81;
    public static final int CONTACTSYNC_FAILED_CODE_UI_IP_PORT_NOT_SET = 82;
    public static final int CONTACTSYNC_FAILED_CODE_SYNC_IS_STOPED = 85;
    public static final int CONTACTSYNC_FAILED_CODE_NETWORK_DISCONNECT = 5;
    public static final int CONTACTSYNC_FAILED_CODE_NETWORK_SWITCH = 6;
    public static final int CONTACTSYNC_FAILED_CODE_SDK_TWO_WAY_SYNC_NOT_AVAILABLE = 68;

    public static final String PARAM_CONTACTSYNC_PROGRESS = "PARAM_CONTACTSYNC_PROGRESS";
    public static final String PARAM_CONTACTSYNC_SERVICE_TYPE = "PARAM_CONTACTSYNC_SERVICE_TYPE";
    public static final String PARAM_CONTACTSYNC_DOWNLOAD_PROGRESS = "PARAM_CONTACTSYNC_DOWNLOAD_PROGRESS";
    public static final String PARAM_CONTACTSYNC_UPLOAD_PROGRESS = "PARAM_CONTACTSYNC_UPLOAD_PROGRESS";

    /**
     * Must be called before any guarded method, otherwise those methods report
     * CONTACTSYNC_OPERATE_FAILED.
     */
    public static void init(Context context) {
        nabApi = NABApi.getInstance(context);
    }

    /**
     * Stops both services directly through NABApi, skipping the nabApi check, and leaves nabApi
     * set, so the guarded methods still treat the class as initialized afterwards.
     */
    public static void release(Context context) {
        NABApi.terminateSync(CONTACTSYNC_SERVICE_NAB);
        NABApi.terminateSync(CONTACTSYNC_SERVICE_PUSH_BUDDY_DISCOVERY);
    }

    /**
     * Writes through to SciNab without checking the pair; for example
     * (CONTACTSYNC_CONFIG_MAJOR_TYPE_NAB, CONTACTSYNC_CONFIG_MINOR_TYPE_SERVER_PORT, "8080") sets
     * the NAB server port.
     */
    public static void setConfigValue(int major_type, int minor_type, String value) {
        SciNab.setConfigValue(major_type, minor_type, value);
    }

    public static String getConfigValue(int major_type, int minor_type) {
        return SciNab.getConfigValue(major_type, minor_type);
    }

    /**
     * Validates in two levels: an unknown service_type yields INVAILD_PARMETER_VALUE (4), while a
     * known service with a type it does not accept yields INVAILD_PARMETER_COMBINATION (5); for
     * example (NAB, TWO_WAY_SYNC 200) returns 5 without calling NABApi.
     */
    public static int invokeSync(int service_type, int type) {
        int result = CONTACTSYNC_OPERATE_FAILED;
        SciLog.logApi("ContactSyncApi", "invokeSync.");
        if (nabApi == null) {
            SciLog.logApi("ContactSyncApi", "startSync mNabApi is null.");
            return result;
        }

        switch (service_type) {
            case CONTACTSYNC_SERVICE_NAB:
                switch (type) {
                    case CONTACTSYNC_REFRESH_FROM_CLIENT_SYNC:
                    case CONTACTSYNC_SLOW_SYNC:
                        // For NAB, the code returned by invokeSyncByUI is passed back to the
                        // caller unchanged.
                        result = NABApi.invokeSyncByUI(service_type, type);
                        break;

                    default:
                        SciLog.logApi("ContactSyncApi", "startSync invalid syncType:" + type);
                        result = CONTACTSYNC_OPERATE_INVAILD_PARMETER_COMBINATION;
                        break;
                }
                break;

            case CONTACTSYNC_SERVICE_PUSH_BUDDY_DISCOVERY:
                switch (type) {
                    case CONTACTSYNC_SDK_SELECTED_SYNC:
                        // For push buddy discovery, the invokeSyncByUI return value is discarded
                        // and OK is reported whatever it was.
                        NABApi.invokeSyncByUI(service_type, type);
                        result = CONTACTSYNC_OPERATE_OK;
                        break;

                    default:
                        result = CONTACTSYNC_OPERATE_INVAILD_PARMETER_COMBINATION;
                        break;
                }
                break;

            default:
                result = CONTACTSYNC_OPERATE_INVAILD_PARMETER_VALUE;
                break;
        }

        return result;
    }

    /**
     * Returns OK as soon as terminateSyncInThread returns, so OK means the stop was requested, not
     * that the sync has ended.
     */
    public static int terminateSync(int service_type) {
        int result = CONTACTSYNC_OPERATE_FAILED;
        if (nabApi == null) {
            return result;
        }

        switch (service_type) {
            case CONTACTSYNC_SERVICE_NAB:
                NABApi.terminateSyncInThread(CONTACTSYNC_SERVICE_NAB);
                result = CONTACTSYNC_OPERATE_OK;
                break;

            case CONTACTSYNC_SERVICE_PUSH_BUDDY_DISCOVERY:
                NABApi.terminateSyncInThread(CONTACTSYNC_SERVICE_PUSH_BUDDY_DISCOVERY);
                result = CONTACTSYNC_OPERATE_OK;
                break;

            default:
                result = CONTACTSYNC_OPERATE_INVAILD_PARMETER_VALUE;
                break;
        }

        return result;
    }

    /**
     * Neither device-change method checks nabApi, and both return OK whatever NABApi does.
     */
    public static int continueSyncWhenDeviceChange() {
        NABApi.continueSyncWhenDeviceChange();
        return CONTACTSYNC_OPERATE_OK;
    }

    public static int terminateSyncWhenDeviceChange() {
        NABApi.terminateSyncWhenDeviceChange();
        return CONTACTSYNC_OPERATE_OK;
    }

    /**
     * Only push buddy discovery can be enabled; NAB yields INVAILD_PARMETER_VALUE. The allow flag
     * is set before the delayed SDK sync (argument 10) is scheduled.
     */
    public static int enableSyncService(int service_type) {
        int result = CONTACTSYNC_OPERATE_FAILED;
        if (nabApi == null) {
            return result;
        }

        switch (service_type) {
            case CONTACTSYNC_SERVICE_PUSH_BUDDY_DISCOVERY:
                NABApi.setIsUserAllowCAB(true);
                NABApi.invokeCabSyncbySDKDelayed(10);
                result = CONTACTSYNC_OPERATE_OK;
                break;

            default:
                result = CONTACTSYNC_OPERATE_INVAILD_PARMETER_VALUE;
                break;
        }

        return result;
    }

    /**
     * Only clears the allow flag and does not stop a sync already running; terminateSync does
     * that.
     */
    public static int disableSyncService(int service_type) {
        int result = CONTACTSYNC_OPERATE_FAILED;
        if (nabApi == null) {
            return result;
        }

        switch (service_type) {
            case CONTACTSYNC_SERVICE_PUSH_BUDDY_DISCOVERY:
                NABApi.setIsUserAllowCAB(false);
                result = CONTACTSYNC_OPERATE_OK;
                break;

            default:
                result = CONTACTSYNC_OPERATE_INVAILD_PARMETER_VALUE;
                break;
        }

        return result;
    }

}
