/*
 * Turns a CallEntity into a live call session and wraps it in a CallSessionInfo for the call
 * screen. The entity's call type selects the API: 101 makes an audio call, 102 a video call, 103 a
 * conference, and 104 a supplementary-service call built from the entity's mode and note. Only the
 * audio and video cases record a call-start analytics mark, and only the 104 case sends an
 * analytics event. CallLauncher.launchCall uses it for every non-video call.
 */
package com.huawei.rcs.modules.call.biz;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.analysis.AnalysisApi;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import java.util.List;

public class CallFactory {
    public static boolean enabled = false;
    public static CallSessionInfo createCall(Context context, CallEntity calEntity) {

        CallSession session = null;
        CallSessionInfo info = null;
        List<String> peerList = calEntity.getPeerNumList();
        String peerNumber = calEntity.getPeerNumber();
        // A conference entity may have no single peer number, so a non-null peer list is enough.
        // With both missing, the method logs and returns null.
        if (null != peerList || !TextUtils.isEmpty(peerNumber)) {
            switch (calEntity.getCallType()) {
            case 101:
                session = CallApi.initiateAudioCall(peerNumber);
                AnalysisEvents.markCallStart(session);
                break;
            case 102:
                session = CallApi.initiateVideoCall(peerNumber);
                AnalysisEvents.markCallStart(session);
                break;
            case 103:
                // The new conference is built from every session CallApi currently lists plus the
                // entity's peers, so existing calls are merged into it.
                session = ConferenceApi.createConf(CallApi.getCallSessionList(), peerList, null);
                break;
            case 104:
                session = CallApi.initiateSsopCall(calEntity.getMode(),
                        calEntity.getNote());
                                      AnalysisApi.sendAnalysisEvent(context, "UI_ACa", "UI_initSsopCall");
                break;

            default:
                break;
            }
            // This also runs for an unmatched call type, where session is still null.
            info = new CallSessionInfo(session);
        } else {
            LogApi.e(" V2OIP BIZ_Call", "initCall null == peerNumList && TextUtils.isEmpty(peerNumber)");
        }
        return info;
    }
}
