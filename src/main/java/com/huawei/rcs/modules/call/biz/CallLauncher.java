/*
 * Decides whether an outgoing call can start and, when it can't go straight through, shows a
 * ButtonDialog that offers retry, an alternative call, or cancel. startCallActivity checks the
 * entity, then stores it and the context in static fields. It then checks Wi-Fi, SIM, network and
 * IMS state to either call launchCall or show one of the dialogs. The button listeners in this
 * package reach back into this static state: they call dismissDialog and, for confirm, launchCall.
 * Only one pending entity and one open dialog are tracked at a time, and each new call overwrites
 * them.
 */
package com.huawei.rcs.modules.call.biz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.common.widget.ButtonDialog;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.call.ACT_CallVideoCall;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.PhoneUtil;
import com.huawei.xs.widget.call.state.CallStateHelper;

public class CallLauncher {
    private static boolean analyticsEnabled;
    private static String TAG = "BIZ_StartCallActivity";
    /**
     * Package-visible shared state read by the listener classes; entity and appContext must be set
     * by startCallActivity before launchCall runs, including when launchCall is triggered later
     * from a dialog button.
     */
    static CallEntity entity;
    static Context appContext;
    static ButtonDialog dialog;

    private static View.OnClickListener dismissListener = new DismissClickListener();

    private static View.OnClickListener retryListener = new PhoneRecord();

    private static View.OnClickListener confirmListener = new DismissAndLaunchListener();

    private static View.OnClickListener cancelListener = new CancelClickListener();

    private static DialogInterface.OnKeyListener backKeyListener = new BackKeyListener();

    /**
     * A single dismiss button plus the Back key handler; both clear the static dialog reference.
     */
    public static void showCallingDialog(Context context) {
        dialog = new ButtonDialog(context, R.string.str_calling_dialog_tips,
                new int[] { R.string.str_status_exception_dialog_button_name_002 },
                new int[] { R.color.rcs_dark_gray },
                new int[] { R.drawable.common_button_white_selector },
                new View.OnClickListener[] { dismissListener }, backKeyListener);
        dialog.show();
    }

    public static void startCallActivity(Context context, CallEntity entity) {
        if (null == entity || null == context) {
            LogApi.d(TAG, "startCallActivity null == entity || null == context");
            return;
        }
        // Conference entities are exempt because they carry a peer list instead of a number; any
        // other entity with an empty number or one starting with "-" gets an error toast.
        if (entity.getCallType() != 103
                && (TextUtils.isEmpty(entity.getPeerNumber())
                || (entity.getPeerNumber().startsWith("-")))) {
            Toast.makeText(context, R.string.str_call_conn_exception_008_008, Toast.LENGTH_LONG).show();
            AnalysisEvents.reportCallEvent(context, analyticsEnabled,
                        "UI_CalleeNumber_error");
            return;
        }
        // Stored before the active-call check so the dialog buttons and launchCall see this entity
        // even when a dialog is shown instead of calling at once.
        appContext = context;
        CallLauncher.entity = entity;

        if (hasActiveCall()) {
            showCallingDialog(appContext);
            return;
        }
        int netType = getNetworkTypeOrNone();

        // 1 is wifi, 4 means no network
        if (netType == 1) {
            handleWifiAccess();
        } else {
            // Outside Wi-Fi the branches run in order. No SIM gives the connection-failed dialog.
            // A network with IMS down gives the PS-access dialog. No network gives
            // connection-failed. Only with a network, a SIM and IMS up does the call type decide.
            // For example, a type 101 entity on mobile data with IMS connected reaches
            // showAudioFailDialog, not launchCall.
            if(!PhoneUtil.isSimReady(context)){
                LogApi.d(TAG, "launchCall: no wif no SIM card and lost connection to ims server");
                AnalysisEvents.reportCallEvent(context, analyticsEnabled, "UI_noWifi_noSIM_LostConnection");
                showConnFailedDialog();
            } else if (netType != 4
                    && !LoginApi.isImsConnected()) {
                LogApi.d(TAG, "launchCall: ps access but lost connection to ims server, next step try vocie");
                AnalysisEvents.reportCallEvent(context, analyticsEnabled, "UI_PSAcess_SimandIMSNotConnected");
                showPsAccessDialog();
            } else if (netType == 4) {
                LogApi.d(TAG, "launchCall: no internet access with SIM card next step try voice");
                AnalysisEvents.reportCallEvent(context, analyticsEnabled, "UI_NOAcess_NOWIFI_SIMOK");
                showConnFailedDialog();
            } else if (entity.getCallType() == 102) {
                showVideoFailDialog();
            } else if (entity.getCallType() == 101) {
                showAudioFailDialog();
            } else if (entity.getCallType() == 103 || entity.getCallType() == 104) {
                launchCall();
            }
        }
    }

    /**
     * A non-null primary session counts as an active call, whatever its state.
     */
    public static boolean hasActiveCall(){
        return CallStateHelper.getPrimaryCallSession() != null;
    }

    /**
     * @return the network type, or 4 when no network is available
     */
    private static int getNetworkTypeOrNone() {
        // Maps the no-network case onto the same int space as getNetworkType, so the caller can
        // branch on one value.
        boolean hasNet = SysApi.NetUtils.isNetworkAvailable(appContext);
        if (hasNet) {
            return SysApi.NetUtils.getNetworkType(appContext);
        } else {
            return 4;
        }
    }

    /**
     * On Wi-Fi with IMS connected the call starts directly. Otherwise the SIM state only chooses
     * the analytics tag, and both paths show the PS-access dialog.
     */
    private static void handleWifiAccess() {
        LogApi.d(TAG, "launch call handleWifiAccess Enter: ");
        if (LoginApi.isImsConnected()) {
            launchCall();
        } else {
            if(PhoneUtil.isSimReady(appContext)){
                LogApi.d(TAG, "launchCall handleWifiAccess: disconnect to ims server and next step:try voice call");
                AnalysisEvents.reportCallEvent(appContext, analyticsEnabled, "UI_SimandIMSNotConnected_inWIFI");
            } else {
                LogApi.d(TAG, "launch call handleWifiAccess: disconnect to ims server and no sim card");
               AnalysisEvents.reportCallEvent(appContext, analyticsEnabled, "UI_NoSimandIMSNotConnected_inWIFI");
            }
            showPsAccessDialog();
        }
    }
    /**
     * Reads the static entity and appContext, so it must follow startCallActivity. The flag passed
     * to reportCallEvent is whether the call is video. A video entity goes to ACT_CallVideoCall
     * unstarted, with camera rotation applied first. Any other type gets its session created here
     * through CallFactory and sent under "call_session". That session may be null if CallFactory
     * rejected the entity.
     */
    static void launchCall() {
        AnalysisEvents.reportCallEvent(appContext,
                entity.getCallType() == 102, "Send_Count");
        Intent intent = new Intent();
        if (entity.getCallType() == 102) {
            CallStateHelper.applyCameraRotation(appContext, CallApi.getCamera());
            intent.putExtra("INTENT_PARAM_CALL_ENTITY", entity);
            intent.setClass(appContext, ACT_CallVideoCall.class);
        } else {
            intent.setAction("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING");
            intent.putExtra("call_session", CallFactory.createCall(appContext, entity));
        }
        appContext.startActivity(intent);
    }

    /**
     * Retry (PhoneRecord) and cancel buttons under the connection-failed message; Back also closes
     * it.
     */
    private static void showConnFailedDialog() {
        dialog = new ButtonDialog(appContext, R.string.str_call_conn_exception_008_002,
                new int[] { R.string.str_call_conn_exception_008_004,
                            R.string.str_base_action_cancel },
                new int[] { R.color.rcs_dark_gray,
                            R.color.rcs_white },
                new int[] { R.drawable.common_button_white_selector,
                            R.drawable.common_button_gray_selector },
                new View.OnClickListener[] { retryListener, cancelListener }, backKeyListener);
        dialog.show();
    }

    /**
     * Same two buttons as the connection-failed dialog, under the PS-access message.
     */
    private static void showPsAccessDialog() {
        dialog = new ButtonDialog(appContext, R.string.str_call_conn_exception_008_001,
                new int[] { R.string.str_call_conn_exception_008_004,
                            R.string.str_base_action_cancel },
                new int[] { R.color.rcs_dark_gray,
                            R.color.rcs_white },
                new int[] { R.drawable.common_button_white_selector,
                            R.drawable.common_button_gray_selector },
                new View.OnClickListener[] { retryListener, cancelListener }, backKeyListener);
        dialog.show();
    }

    /**
     * Three buttons: retry through PhoneRecord, confirm to dismiss and launch, and cancel.
     */
    private static void showAudioFailDialog() {
        dialog = new ButtonDialog(appContext, R.string.str_call_conn_exception_008_003,
                new int[] { R.string.str_call_conn_exception_008_004,
                            R.string.str_call_conn_exception_008_005,
                            R.string.str_base_action_cancel },
                new int[] { R.color.rcs_dark_gray,
                            R.color.rcs_dark_gray,
                            R.color.rcs_white },
                new int[] { R.drawable.common_button_white_selector,
                            R.drawable.common_button_white_selector,
                            R.drawable.common_button_gray_selector },
                new View.OnClickListener[] { retryListener, confirmListener, cancelListener },
                backKeyListener);
        dialog.show();
    }

    /**
     * Uses the same message as the audio dialog, but with only confirm and cancel.
     */
    private static void showVideoFailDialog() {
        dialog = new ButtonDialog(appContext, R.string.str_call_conn_exception_008_003,
                new int[] { R.string.str_call_conn_exception_008_013,
                            R.string.str_base_action_cancel },
                new int[] { R.color.rcs_dark_gray,
                            R.color.rcs_white },
                new int[] { R.drawable.common_button_white_selector,
                            R.drawable.common_button_gray_selector },
                new View.OnClickListener[] { confirmListener, cancelListener }, backKeyListener);
        dialog.show();
    }

    /**
     * Nulling the field keeps a second call, such as from BackKeyListener, from dismissing a stale
     * dialog.
     */
    static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
