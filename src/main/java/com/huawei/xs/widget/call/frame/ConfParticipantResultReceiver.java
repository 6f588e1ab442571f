/*
 * Relays the result of a conference participant operation to the owning XSCallActivity by reading
 * the ConfParticipant and its error code from the intent and passing both to
 * onConferenceParticipantResult.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.log.LogApi;

class ConfParticipantResultReceiver extends BroadcastReceiver {

    final XSCallActivity activity;
    
    ConfParticipantResultReceiver(XSCallActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("XSCallActivity", "Receive conference operate participant result broadcast....");
        ConfParticipant participant = (ConfParticipant)
                intent.getSerializableExtra("conference_participant");
        int errorCode = intent.getIntExtra("conference_participant_error_code", 0);
        LogApi.d("XSCallActivity", "Receive conference operate participant result broadcast errorCode: " + errorCode);
        // No null check is made here, unlike the session receivers: the hook runs even when the
        // participant extra is absent, and the error code is 0 if its extra is missing as well.
        activity.onConferenceParticipantResult(participant, errorCode);
    }

}
