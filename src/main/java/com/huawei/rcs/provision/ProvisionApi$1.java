package com.huawei.rcs.provision;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.login._LoginApi;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciProvisionCb;

/**
 * Result callback.
 */
final class ProvisionApi$1 implements SciProvisionCb.Callback {
    private ProvisionApi api;

    ProvisionApi$1(ProvisionApi api) {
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
