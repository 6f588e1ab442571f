/*
 * Relays the call-type-change-rejected broadcast to the owning XSCallActivity by passing only the
 * CallSession from the intent to onCallTypeRejected; no type codes are read.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class CallTypeRejectedReceiver extends BroadcastReceiver {

    final XSCallActivity activity;
    
    CallTypeRejectedReceiver(XSCallActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("XSCallActivity", "Receive call type change rejected broadcast....");
        CallSession call = (CallSession)
                intent.getSerializableExtra("call_session");
        
        // A broadcast without a session extra is dropped after the first log line, so
        // onCallTypeRejected never receives null.
        if(null != call){            
            LogApi.d("XSCallActivity", "Receive call type change rejected broadcast session id: " + call.getSessionId() );
            activity.onCallTypeRejected(call);
        }
    }

}
