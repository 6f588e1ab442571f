/*
 * Relays the call-type-changed broadcast to the owning XSCallActivity by reading the CallSession
 * and the new and old type codes from the intent and passing them to onCallTypeChanged.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class CallTypeChangedReceiver extends BroadcastReceiver {

    final XSCallActivity activity;
    
    CallTypeChangedReceiver(XSCallActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("XSCallActivity", "Receive call type changed broadcast....");
        CallSession call = (CallSession)
                intent.getSerializableExtra("call_session");
        // If either type extra is missing, it reaches the hook as -1.
        int newType = intent.getIntExtra("new_type", -1);
        int oldType = intent.getIntExtra("old_type", -1);
        
        // A broadcast without a session extra is dropped after logging, so onCallTypeChanged never
        // receives a null call.
        if(null != call){            
            LogApi.d("XSCallActivity", "Receive call type changed broadcast session id: " + call.getSessionId() 
                    + "newType: " + newType + "oldType: " + oldType);
            activity.onCallTypeChanged(call, newType, oldType);
        }
    }

}
