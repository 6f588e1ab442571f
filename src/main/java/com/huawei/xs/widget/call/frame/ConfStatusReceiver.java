/*
 * Relays the conference-status-changed broadcast to the owning XSCallActivity by reading the
 * CallSession and a single status code from the intent and passing them to
 * onConferenceStatusChanged.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class ConfStatusReceiver extends BroadcastReceiver {

    final XSCallActivity activity;
    
    ConfStatusReceiver(XSCallActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("XSCallActivity", "Receive conference status changed broadcast....");
        CallSession call = (CallSession)
                intent.getSerializableExtra("call_session");
        // A missing status extra reaches the hook as -1.
        int status = intent.getIntExtra("conference_status", -1);
        
        // A broadcast without a session extra is dropped after logging, so the hook never sees a
        // null call.
        if(null != call){            
            LogApi.d("XSCallActivity", "Receive conference status changed broadcast session id: " + call.getSessionId() 
                    + "status: " + status);
            activity.onConferenceStatusChanged(call, status);
        }
    }

}
