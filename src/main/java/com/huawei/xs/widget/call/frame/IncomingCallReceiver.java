/*
 * Relays the incoming-call invitation broadcast to the owning XSCallActivity by passing the
 * CallSession from the intent extras to onIncomingCall.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class IncomingCallReceiver extends BroadcastReceiver {

    final XSCallActivity activity;
    
    IncomingCallReceiver(XSCallActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("XSCallActivity", "Receive call incoming broadcast....");
        CallSession call = (CallSession)
                intent.getSerializableExtra("call_session");
        
        // A broadcast without a session extra is dropped after the first log line, so
        // onIncomingCall never receives null.
        if(null != call){            
            LogApi.d("XSCallActivity", "Receive call incoming broadcast session id: " + call.getSessionId() );
            activity.onIncomingCall(call);
        }
        
    }

}
