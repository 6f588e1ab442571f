/*
 * Relays the call-status-changed broadcast to the owning XSCallActivity by reading the CallSession
 * and the new and old status codes from the intent extras and passing them to onCallStatusChanged.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class CallStatusReceiver extends BroadcastReceiver {

    final XSCallActivity activity;
    
    CallStatusReceiver(XSCallActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("XSCallActivity", "Receive call status changed broadcast....");
        CallSession call = (CallSession)
                intent.getSerializableExtra("call_session");
        // If either status extra is missing, it reaches the hook as 0.
        int newStatus = intent.getIntExtra("new_status", 0);
        int oldStatus = intent.getIntExtra("old_status", 0);
        
        // A broadcast without a session extra is dropped after the first log line, so the hook is
        // never called with a null call.
        if(null != call){            
            LogApi.d("XSCallActivity", "Receive call status changed broadcast session id: " + call.getSessionId() 
                    + "newStatus: " + newStatus + "oldStatus " + oldStatus);
            activity.onCallStatusChanged(call, newStatus, oldStatus);
        }
    }

}
