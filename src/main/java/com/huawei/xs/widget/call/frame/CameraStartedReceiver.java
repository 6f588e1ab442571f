/*
 * Relays the camera-started broadcast to the owning XSCallActivity by passing the CallSession from
 * the intent extras to onCameraStarted.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class CameraStartedReceiver extends BroadcastReceiver {

    final XSCallActivity activity;
    
    CameraStartedReceiver(XSCallActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("XSCallActivity", "Receive camera started broadcast....");
        CallSession call = (CallSession)
                intent.getSerializableExtra("call_session");
        
        // A broadcast without a session extra is dropped after logging, so the hook never receives
        // a null call.
        if(null != call){            
            LogApi.d("XSCallActivity", "Receive camera started broadcast session id: " + call.getSessionId() );
            activity.onCameraStarted(call);
        }
    }

}
