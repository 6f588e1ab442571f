package com.huawei.rcs.provision;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsManager;

import com.huawei.rcs.login._LoginApi;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciProvision;
import com.huawei.sci.SciProvisionCb;
import com.huawei.sci.SciSys;

/**
 * This class provides provision functionality,It is mainly responsible for : 1.
 * Interacts with the JNI layer,Calls the SCI interface. 2. Broadcasts the SAL
 * for storage and updates.
 *
 */
public class ProvisionApi {

    /**
     * Also used as the log tag by SmsResultReceiver.
     */
    static final String TAG = ProvisionApi.class.getSimpleName();

    /**
     * Broadcast account, which is passed to the SAL.
     */
    public static final String BROADCAST_ACCOUNT = "com.huawei.rcs.ACCOUNT";
    /**
     * Broadcast request type.
     */
    public static final String PARAM_TYPE = "type";
    /**
     * Broadcast success code, set to 200.
     */
    public static final int STATUS_SUCCESS = 200;
    /**
     * Broadcast parameter status.
     */
    public static final String PARAM_STATUS = "status";
    /**
     * Broadcast parameter message.
     */
    public static final String PARAM_MESSAGE = "message";

    /**
     * PARAM TYPE Register request.
     */
    public static final int TYPE_REGISTER = 100;
    /**
     * PARAM TYPE resetpwd.
     */
    public static final int TYPE_RESETPWD = 101;
    /**
     * PARAM TYPE Change password.
     */
    public static final int TYPE_CHANGEPWD = 102;
    /**
     * PARAM TYPE QUERYCLNGS.
     */
    public static final int TYPE_QUERYCLNGS = 103;
    /**
     * PARAM TYPE CHANGECLNGS.
     */
    public static final int TYPE_CHANGECLNGS = 104;
    /**
     * PARAM TYPE QUERYCFD.
     */
    public static final int TYPE_QUERYCFD = 105;

    /**
     * PARAM TYPE CHANGECFD.
     */
    public static final int TYPE_CHANGECFD = 106;
    /**
     * PARAM TYPE REGISTERWITHBOSS.
     */
    public static final int TYPE_REGISTERWITHBOSS = 107;
    /**
     * PARAM TYPE QUERYUSERPACKAGES.
     */
    public static final int TYPE_QUERYUSERPACKAGES = 108;
    /**
     * PARAM TYPE QUERYBANCLANCE.
     */
    public static final int TYPE_QUERYBALANCE = 109;
    /**
     * PARAM TYPE QUERYPACKAGES.
     */
    public static final int TYPE_QUERYPACKAGES = 110;
    /**
     * PARAM TYPE Register request with imsi.
     */
    public static final int TYPE_REGISTER_WITH_IMSI = 111;
    /**
     * Broadcast type to get server sms message result.
     */
    public static final int TYPE_GET_SM_RESULT = 112;

    /**
     * Invalid request, 204 -> 204.
     */
    public static final int STATUS_INVALID_REQUEST = 204;

    /**
     * Short message request.
     */
    public static final int STATUS_SHORT_MESSAGE_REQUEST = 322;
    /**
     * Verify code is outtime.
     */
    public static final int STATUS_OUTTIME_VERIFY_CODE = 316;
    /**
     * Duplic, sc register, http:201 ->313.
     */
    public static final int STATUS_DUPLICATE_REGISTER = 313;
    /**
     * Wrong verify code, http:202 ->314.
     */
    public static final int STATUS_WRONG_VERIFY_CODE = 314;
    /**
     * Wrong original password, http:203 ->315.
     */
    public static final int STATUS_WRONG_ORIGINAL_PWD = 315;
    /**
     * Verify code cannot be empty, http:402 ->321.
     */
    public static final int STATUS_VERIFY_CODE_MISSED = 321;
    /**
     * Wrong phone number format, http:207 ->317.
     */
    public static final int STATUS_WRONG_USERNAME_FORMAT = 317;
    /**
     * Cannot get verify code, http:208 ->318.
     */
    public static final int STATUS_REQUEST_VERIFY_CODE_FAILED = 318;
    /**
     * Failed verify code error, http:209 ->319.
     */
    public static final int STATUS_REQUEST_USER_NOT_EXISTED = 319;
    /**
     * Failed reset password, http:210 ->320.
     */
    public static final int STATUS_FAILED_RESET_PWD = 320;

    /**
     * Invalid IMSI.
     */
    public static final int STATUS_INVALID_IMSI = 202;
    /**
     * Send short message required.
     */
    public static final int STATUS_SEND_SMS = 201;

    /**
     * Server internal error.
     */
    public static final int STATUS_INTERNAL_ERROR = 203;

    /**
     * Server is busy, please try again later.
     */
    public static final int STATUS_SERVER_BUSY = 205;

    /**
     * Server error or could not connect to server,please try again later.
     */
    public static final int STATUS_SERVER_ERROR = 206;

    /**
     * Time out, please try again later.
     */
    public static final int STATUS_REQUEST_TIMEOUT = 207;

    /**
     * Unable to connect to network.
     */
    public static final int STATUS_SERVER_UNREACHABLE = 208;

    /**
     * Unknown error.
     */
    public static final int STATUS_UNKNOWN_ERROR = 209;

    /**
     * User has been removed.
     */
    public static final int STATUS_RMVED_USER = 326;

    /**
     * Temporary not available.
     */
    public static final int STATUS_TEMP_NA_NET_UNAVAILABLE = 325;

    /**
     * Temporary not available short message send failed.
     */
    public static final int STATUS_SHORT_MESSAGE_SEND_FAILED = 324;

    /**
     * Short message resend request.
     */
    public static final int STATUS_SHORT_MESSAGE_RESEND_REQUEST = 323;

    /**
     * Classification of the user configuration parameter.
     */
    public static final int CONFIG_MINOR_TYPE_DEFAULT = 0x7fffffff;

    /**
     * short message info.
     */
    private ShortMessageInfo messageInfo = null;

    /**
     * A flag indicates that the inquiry progress is processing or not.
     */
    boolean inquiryInProgress = false;

    /**
     * Retry count of inquiring short message result from service.
     */
    private int retryCount = 0;

    /** The context. */
    Context context;

    /**
     * Result callback.
     */
    protected SciProvisionCb.Callback mCallback = new ProvisionResultCallback(this);

    /**
     * Constructor.
     *
     * @param context Context
     */
    public ProvisionApi(Context context) {
        // Used to get the LocalBroadcastManager for result broadcasts and SMS receiver
        // registration.
        this.context = context;

        // Registers ProvisionResultCallback as the SCI provisioning callback. That callback maps results
        // and broadcasts them through this instance's context.
        SciProvisionCb.setCallback(mCallback);
    }

    /**
     * Using this method to request for register with imsi.
     *
     * @param imsi the imsi.
     * @return the int.
     */
    public int requestForRegisterWithImsi(String imsi) {
        // The IMSI goes through SciSys.encryptData before it is logged.
        SciLog.d(TAG, "requestForRegisterWithImsi() enter, parameter is " + SciSys.encryptData(imsi));
        return SciProvision.requestForRegisterWithImsi(imsi);
    }

    /**
     * Used to get server config.
     *
     * @param majorType the major type.
     * @param minorType the minor type.
     * @return the string.
     */
    public static String getConfig(int majorType, int minorType) {
        // Always returns null, whatever arguments are passed.
        return null;
    }

    /**
     * Used to set server config.
     *
     * @param majorType the major type.
     * @param minorType the minor type.
     * @param value the value.
     * @return the int.
     */
    public static int setConfig(int majorType, int minorType, String value) {
        // Always returns 0, whatever arguments are passed.
        return 0;
    }

    /**
     * Stop Change Password req.
     *
     * @return the int.
     */
    public int stopChangePwd() {
        SciLog.d(TAG, "stopChangePwd() enter,");
        // Returns the SCI result code unchanged. The stop and request methods below do the same.
        return SciProvision.stopChangePwd();
    }

    /**
     * Stop Register req.
     *
     * @return the int.
     */
    public int stopRegister() {
        SciLog.d(TAG, "stopRegister() enter,");
        return SciProvision.stopRegister();
    }

    /**
     * stop reset password.
     *
     * @return the int.
     */
    public int stopResetPwd() {
        SciLog.d(TAG, "stopResetPwd() enter,");
        return SciProvision.stopResetPwd();
    }

    /**
     * Change password.
     *
     * @param usrName String
     * @param origPwd String
     * @param newPwd String
     * @param confPwd String
     * @return the int.
     */
    public int changePwd(String usrName, final String origPwd, final String newPwd, final String confPwd) {
        // Arguments go to SCI as given. This method does not compare newPwd with confPwd.
        return SciProvision.changePwd(usrName, origPwd, newPwd, confPwd);
    }

    /**
     * Commit Register.
     *
     * @param usrname String
     * @param usrpwd String
     * @param conpwd String
     * @param verifyCode verifyCode
     * @return the int.
     */
    public int commitRegister(String usrname, String usrpwd, String conpwd, String verifyCode) {
        return SciProvision.commitRegister(usrname, usrpwd, conpwd, verifyCode);
    }

    /**
     * Request verify code for register.
     *
     * @param usrname the usrname.
     * @param verifyCodePhoneNumber the verify code phone number.
     * @return the int.
     */
    public int requestVeriyCodeForRegister(String usrname, String verifyCodePhoneNumber) {
        return SciProvision.requestVeriyCodeForRegister(usrname, verifyCodePhoneNumber);
    }

    /**
     * Commit reset pwd.
     *
     * @param usrname the usrname.
     * @param newPwd new password.
     * @param verifyCode the verify code.
     * @param verifyPhoneNumber the verify phone number.
     * @return the int.
     */
    public int commitResetPwd(String usrname, String newPwd, String verifyCode, String verifyPhoneNumber) {
        return SciProvision.commitResetPwd(usrname, newPwd, verifyCode, verifyPhoneNumber);
    }

    /**
     * Request verify code for reset pwd.
     *
     * @param usrname the usrname.
     * @param imsi the imsi.
     * @return the int.
     */
    public int requestVeriyCodeForResetPwd(String usrname, String imsi) {
        return SciProvision.requestVeriyCodeForResetPwd(usrname, imsi);
    }

    /**
     * Inquiry sm result for register with imsi.
     *
     * @param correlateId the correlate id.
     * @param retryCount the retry count.
     * @return the int.
     */
    protected int requestSmResultForRegisterWithImsi(String correlateId, int retryCount) {
        SciLog.d(TAG, "getSmResultForRegisterWithImsi() enter, correlateid is " + correlateId + ", retryCount is "
                + retryCount);
        // retryCount is the value before the post-increment in inquiryServerReceiveSMS, so the
        // first inquiry passes 0.
        return SciProvision.getSmResultForRegisterWithImsi(correlateId, retryCount);
    }

    /**
     * Stop inquiry sms.
     *
     * @param type the type.
     * @return the int.
     */
    protected int stopInquirySMS(final int type) {
        // The value logged as "count" is the operation type.
        SciLog.d(TAG, "stopInquirySMS() enter, count is " + type);
        return SciProvision.stopOperation(type);
    }

    /**
     * smsResultReceiver.
     */
    BroadcastReceiver smsResultReceiver = new SmsResultReceiver(this);

    /**
     * Show pay view.
     */
    protected void sendFeeMsg() {
        // Requires messageInfo to be set; the only caller, getSMSCenterInfo, checks this first.
        // When smCharge[0] is 1, the app is sent STATUS_SEND_SMS (201) to show the pay view. Any
        // other value sends the SMS at once.
        if (messageInfo.smCharge[0] == 1) {
            Intent intent = new Intent(BROADCAST_ACCOUNT);
            intent.putExtra(PARAM_TYPE, TYPE_REGISTER_WITH_IMSI);
            intent.putExtra(PARAM_STATUS, STATUS_SEND_SMS);
            // Empty message text; only the type and status matter to the receiver.
            intent.putExtra(PARAM_MESSAGE, "");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } else {
            requestSendSMS();
        }
    }

    /**
     * Get short message center info.
     */
    protected void getSMSCenterInfo() {
        // Fetched again for each 408 or 409 status, so the SMS and the inquiry use the number,
        // message and correlateId of the latest request.
        messageInfo = getShortMessageInfo();

        // isEmty is false for any object built by its constructor, so this branch is taken only
        // when messageInfo is null.
        if (messageInfo == null || messageInfo.isEmty()) {
            SciLog.d(TAG, "getSMSCenterInfo() failed.");
        } else {
            sendFeeMsg();
            SciLog.d(TAG, "getSMSCenterInfo() success.");
        }
    }

    /**
     * Returns false for SC status 408 or 409, which tells the callback to skip its broadcast
     * because the SMS flow takes over. Every other status returns true.
     */
    protected boolean handlerStatus(int status) {
        boolean ret = true;
        SciLog.d(TAG, " status = " + status);

        switch (status) {
        case 408:
        case 409:
            getSMSCenterInfo();
            ret = false;
            break;
        default:
            break;
        }
        return ret;
    }

    /**
     * Gets the short message center info.
     *
     * @return the short message center info
     */
    protected ShortMessageInfo getShortMessageInfo() {
        SciLog.d(TAG, "getShortMessageInfo() enter.");
        // Each field is a one-element array that SciProvision.getShortMessageInfo fills as an
        // out-parameter.
        ShortMessageInfo msgInfo = new ShortMessageInfo(this);
        // A freshly built info always has one-element arrays, so this test is false and the SCI
        // call runs.
        if (msgInfo.isEmty()) {
            msgInfo = null;
        } else {
            // iRet is only logged. The returned object is used whatever the SCI result.
            int iRet = SciProvision.getShortMessageInfo(msgInfo.number, msgInfo.smCharge, msgInfo.correlateId,
                    msgInfo.message);
            SciLog.d(TAG, "getShortMessageInfo result : iResult = " + iRet + ", number is " + msgInfo.number[0]
                    + ", smCharge is " + msgInfo.smCharge[0] + ", correlateId is " + msgInfo.correlateId[0]
                    + ", message is " + msgInfo.message[0]);
        }
        return msgInfo;
    }

    /**
     * Request send sms.
     *
     * @return true, if successful
     */
    public boolean requestSendSMS() {
        // The receiver is registered before the send. It is unregistered either in the catch below
        // or by SmsResultReceiver after it handles one result.
        // The sent status comes as a global broadcast from the PendingIntent below, so the
        // receiver is registered on the context, not locally.
        IntentFilter filter = new IntentFilter("com.huawei.rcs.send.sms");
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(smsResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(smsResultReceiver, filter);
        }
        SciLog.d(TAG, "requestSendSMS() enter." + " number is " + messageInfo.number[0] + ", message is "
                + messageInfo.message[0]);

        boolean ret = true;
        try {
            SmsManager smsManager = SmsManager.getDefault();

            Intent intent = new Intent("com.huawei.rcs.send.sms");
            // Request code 0 and fixed flags, so repeated sends get the same PendingIntent.
            PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            // The delivery intent is null, so only the sent status comes back.
            smsManager.sendTextMessage(messageInfo.number[0], null, messageInfo.message[0], sentPI, null);
        } catch (Exception e) {
            ret = false;
            SciLog.e(TAG, "sendSMS failed. error is " + e.getMessage());
            // Unregisters here because no sent-status broadcast will follow a send that threw.
            context.unregisterReceiver(smsResultReceiver);
        }
        return ret;
    }

    /**
     * Inquiry server whether has message result from server.
     *
     * @return the int, 0 success or others.
     */
    protected int inquiryServerReceiveSMS() {
        // Marks an inquiry as running, so a later register-with-IMSI result stops it first.
        inquiryInProgress = true;
        // Post-increment: the first inquiry sends 0 and the next sends 1. This class never resets
        // the counter.
        return requestSmResultForRegisterWithImsi(messageInfo.correlateId[0], retryCount++);
    }

    /**
     * Maps SC operation numbers to TYPE_* values: 0–10 become 100–110, 12 becomes 111 and 13
     * becomes 112. 11 and any other value give -1.
     */
    protected int mapScOpTypeToSa(int type) {
        SciLog.d(TAG, " mapScOpTypeToSa(), type = " + type);
        int saType = -1;

        switch (type) {
        case 0:
            saType = TYPE_REGISTER;
            break;
        case 1:
            saType = TYPE_RESETPWD;
            break;
        case 2:
            saType = TYPE_CHANGEPWD;
            break;
        case 3:
            saType = TYPE_QUERYCLNGS;
            break;
        case 4:
            saType = TYPE_CHANGECLNGS;
            break;
        case 5:
            saType = TYPE_QUERYCFD;
            break;
        case 6:
            saType = TYPE_CHANGECFD;
            break;
        case 7:
            saType = TYPE_REGISTERWITHBOSS;
            break;
        case 8:
            saType = TYPE_QUERYUSERPACKAGES;
            break;
        case 9:
            saType = TYPE_QUERYBALANCE;
            break;
        case 10:
            saType = TYPE_QUERYPACKAGES;
            break;
        case 12:
            saType = TYPE_REGISTER_WITH_IMSI;
            break;
        case 13:
            saType = TYPE_GET_SM_RESULT;
            break;
        default:
            break;
        }

        return saType;
    }

    /**
     * Maps an SC status to a broadcast status. 0 becomes 200, 213 and 214 both become 202, and
     * unlisted codes pass through unchanged (e.g. 500 stays 500).
     */
    protected int mapScStatusToSa(int status) {
        SciLog.d(TAG, " mapScStatusToSa(), status = " + status);
        int saStatus = status;

        switch (status) {
        case 0:
            saStatus = STATUS_SUCCESS;
            break;
        case 201:
            saStatus = STATUS_DUPLICATE_REGISTER;
            break;
        case 202:
            saStatus = STATUS_WRONG_VERIFY_CODE;
            break;
        case 203:
            saStatus = STATUS_WRONG_ORIGINAL_PWD;
            break;
        case 204:
            saStatus = STATUS_INVALID_REQUEST;
            break;
        case 205:
            saStatus = STATUS_OUTTIME_VERIFY_CODE;
            break;
        case 206:
            saStatus = STATUS_SERVER_ERROR;
            break;
        case 207:
            saStatus = STATUS_WRONG_USERNAME_FORMAT;
            break;
        case 208:
            saStatus = STATUS_REQUEST_VERIFY_CODE_FAILED;
            break;
        case 209:
            saStatus = STATUS_REQUEST_USER_NOT_EXISTED;
            break;
        case 210:
            saStatus = STATUS_FAILED_RESET_PWD;
            break;
        case 402:
            saStatus = STATUS_VERIFY_CODE_MISSED;
            break;
        case 408:
            saStatus = STATUS_SHORT_MESSAGE_REQUEST;
            break;
        case 409:
            saStatus = STATUS_SHORT_MESSAGE_RESEND_REQUEST;
            break;
        case 419:
            saStatus = STATUS_SHORT_MESSAGE_SEND_FAILED;
            break;
        case 503:
            saStatus = STATUS_SERVER_BUSY;
            break;
        case 900:
            saStatus = STATUS_REQUEST_TIMEOUT;
            break;
        case 901:
            saStatus = STATUS_SERVER_UNREACHABLE;
            break;
        case 999:
            saStatus = STATUS_UNKNOWN_ERROR;
            break;
        case 213:
        case 214:
            saStatus = STATUS_INVALID_IMSI;
            break;
        default:
            break;
        }

        return saStatus;
    }

    /**
     * short message info class.
     */
    public static class ShortMessageInfo {
        /**
         * number.
         */
        public String[] number = new String[1];
        /**
         * smCharge.
         */
        public int[] smCharge = new int[1];
        /**
         * correlateId.
         */
        public String[] correlateId = new String[1];
        /**
         * message.
         */
        public String[] message = new String[1];

        public ShortMessageInfo(ProvisionApi api) {
        }

        /**
         * For check to do next operation.
         *
         * @return true, if is emty
         */
        public boolean isEmty() {
            boolean ret = false;
            // this is never null, and each array is created with length 1. True is returned only if a
            // field has been replaced by null or by an array of another length.
            if (this != null && number != null && number.length == 1 && smCharge != null && smCharge.length == 1
                    && correlateId != null && correlateId.length == 1 && message != null && message.length == 1) {
                ret = false;
            } else {
                ret = true;
            }
            return ret;
        }
    }

    /**
     * Result callback.
     */
    static final class ProvisionResultCallback implements SciProvisionCb.Callback {
        private ProvisionApi api;

        ProvisionResultCallback(ProvisionApi api) {
            this.api = api;
        }

        /**
         * type and status arrive as raw SC values and are mapped before broadcasting.
         */
        @Override
        public final void sciProvCbPostProvisionResult(final int type, int status, final String message) {
            SciLog.d("ProvisionApi", "SC call ProvisionApi.sciProvCbPostProvisionResult. optype:" + type + " status:" + status
                    + " showMsg:" + message);
            boolean isNeedToSendBroadcast = true;

            int mappedType = api.mapScOpTypeToSa(type);
            // A register-with-IMSI result stops any running SMS-result inquiry before it is handled.
            if (ProvisionApi.TYPE_REGISTER_WITH_IMSI == mappedType) {
                if (api.inquiryInProgress) {
                    api.inquiryInProgress = false;
                    api.stopInquirySMS(ProvisionApi.TYPE_GET_SM_RESULT);
                }
                // Status 408 or 409 starts the SMS flow instead of a broadcast.
                isNeedToSendBroadcast = api.handlerStatus(status);
            } else if (ProvisionApi.TYPE_GET_SM_RESULT == mappedType) {
                api.inquiryInProgress = false;
                isNeedToSendBroadcast = api.handlerStatus(status);
            }

            // The raw status is tested for 0 before mapping turns it into 200. Login info is saved
            // only for the two IMSI types.
            if (isNeedToSendBroadcast) {
                // Save login success info.
                if (0 == status
                        && (ProvisionApi.TYPE_REGISTER_WITH_IMSI == mappedType || ProvisionApi.TYPE_GET_SM_RESULT == mappedType)) {
                    _LoginApi.saveLoginSuccessInfo();
                }

                int mappedStatus = api.mapScStatusToSa(status);
                Intent intent = new Intent(ProvisionApi.BROADCAST_ACCOUNT);
                intent.putExtra(ProvisionApi.PARAM_TYPE, mappedType);
                intent.putExtra(ProvisionApi.PARAM_STATUS, mappedStatus);
                intent.putExtra(ProvisionApi.PARAM_MESSAGE, message);
                LocalBroadcastManager.getInstance(api.context).sendBroadcast(intent);
            }
        }
    }

    /**
     * smsResultReceiver.
     */
    static final class SmsResultReceiver extends BroadcastReceiver {
        private ProvisionApi api;

        SmsResultReceiver(ProvisionApi api) {
            this.api = api;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // getResultCode holds the SmsManager result of the sent-status broadcast.
            switch (getResultCode()) {
            case Activity.RESULT_OK:
                // After a successful send, the server is asked for the result. If that request fails,
                // the receiver is unregistered and the method returns early.
                if (0 != api.inquiryServerReceiveSMS()) {
                    SciLog.e(ProvisionApi.TAG, "getSmResultForRegisterWithImsi failed");

                    api.context.unregisterReceiver(api.smsResultReceiver);
                    return;
                }
                break;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
            case SmsManager.RESULT_ERROR_RADIO_OFF:
            case SmsManager.RESULT_ERROR_NULL_PDU:
                SciLog.e(ProvisionApi.TAG, "send sms failed");
                break;
            default:
                break;
            }
            // Every result ends with unregistering, so the receiver handles exactly one send.
            api.context.unregisterReceiver(api.smsResultReceiver);
        }
    }
}
