/*
 * Stateless helpers over the call layer: one sets the camera rotation, and the others query
 * sessions and conference state. applyCameraRotation combines the camera's base rotation from
 * CallApi with the display's current rotation and writes the result back through
 * CallApi.setCameraRotate. The counting checks read _CallApi.getCallSessionAmount and treat an
 * established or entered conference as more than a single call. getPrimaryCallSession picks one
 * session from CallApi.getCallSessionList, and getPrimaryCallWrapper wraps that pick in a
 * CallSessionInfo.
 */
package com.huawei.xs.widget.call.state;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Surface;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.call._CallApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import java.util.List;

public class CallStateHelper {
    
    
    /**
     * The display rotation is mapped to degrees, and an unknown value counts as 0. Camera 0
     * subtracts it and camera 1 adds it, and any other id yields 0. Example: base 270 at
     * ROTATION_90 gives (270 - 90 + 360) % 360 = 180 for camera 0 and (270 + 90) % 360 = 0 for
     * camera 1. Adding 360 keeps the operand non-negative whenever the base is at least 0.
     */
    private static int computeCameraRotation(Context context, int defaultRotation, int cameraId, int screenDirection) {
        int result = 0;
        int degrees = 0;
        switch (screenDirection) { 
        case Surface.ROTATION_0:
            degrees = 0;
            break;
        case Surface.ROTATION_90:
            degrees = 90;
            break;
        case Surface.ROTATION_180:
            degrees = 180;
            break; 
        case Surface.ROTATION_270:
            degrees = 270;
            break;
        }
         
        switch (cameraId) {
        case 0: 
            result = (defaultRotation - degrees + 360) % 360;
            break;
        case 1:
            result = (defaultRotation + degrees) % 360;
            break;
        }
        
        return result;
    }

    public static void applyCameraRotation(Context context, int cameraId){
        int defaultRotation = CallApi.getCameraRotateByCameraId(cameraId);
        
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenDirection = display.getRotation();
        
        // The rotation is read from the display at call time, so this must be called again after
        // the screen turns to keep the camera aligned.
        int rotate = computeCameraRotation(context, defaultRotation, cameraId, screenDirection);
        
        CallApi.setCameraRotate(rotate);
    }


    
    
    public static boolean hasActiveCallSession(){
        // True when the call layer reports at least one session.
        return 0L < _CallApi.getCallSessionAmount() ? true : false;
    }
    
    public static boolean hasMultipleCalls(){
        // An active conference counts as multiple calls even when only one session exists.
        if(isConferenceActive() || 2L <= _CallApi.getCallSessionAmount()){
            return true;
        }else{
            return false;
        }
    }
    
    public static boolean isConferenceActive(){
        // True if either API reports the conference, so a conference that is entered but not yet
        // established still counts.
        return ConferenceApi.isConferenceEstablished() || _CallApi.isEnteredConference();
    }
    
    public static boolean hasOnlyOneLivingCall(){
        boolean b = false;
        long amount = _CallApi.getCallSessionAmount();
        // The count must be non-zero and at most 1, and no conference may be active. Only the
        // first list entry is then inspected; a null or empty list, or a null first entry, leaves
        // the result false.
        if(0L != amount && 1L >= amount && !isConferenceActive()){
            List<CallSession> callSessionList = CallApi.getCallSessionList();
            if(null != callSessionList && !callSessionList.isEmpty()){
                CallSession call = callSessionList.get(0);
                if(null != call ){
                    int status = call.getStatus();
                    LogApi.d("V2OIP","hasOnlyOneLivingCall status = " + status);
                    // A connected call and both held states count as living, while any other
                    // status, such as one still being set up, returns false.
                    b = (status == CallSession.STATUS_CONNECTED
                            || status == CallSession.STATUS_HELD
                            || status == CallSession.STATUS_HOLD)
                            ? true : false ;
                }
            }
        }
        return b;
    }
    
    /**
     * Returns null for a null or empty list and the only entry for a single session. For example,
     * [held A, connected B, C] yields B, and [held A, hold B] yields A.
     */
    public static CallSession getPrimaryCallSession(){
        CallSession call = null;
        List<CallSession> callSessionList = CallApi.getCallSessionList();
        if(null == callSessionList || callSessionList.isEmpty()){
            return call;
        }
        
        if(callSessionList.size() == 1){
            return callSessionList.get(0);
        }
        
        // first session whose status is neither 6 nor 5, else the first one
        for(CallSession tmpCall : callSessionList){
            if(CallSession.STATUS_HELD == tmpCall.getStatus() 
                    || CallSession.STATUS_HOLD == tmpCall.getStatus() ){
                continue;
            }else{
                call = tmpCall;
                break;
            }
        }
        
        return null != call ? call : callSessionList.get(0);
    }
    
    /**
     * Returns null when getPrimaryCallSession finds no session; otherwise it returns a new
     * CallSessionInfo on each call.
     */
    public static CallSessionInfo getPrimaryCallWrapper(){
        CallSessionInfo call = null;
        CallSession session = getPrimaryCallSession();
        if(null != session)
            call = new CallSessionInfo(session);
        return call;
    }
}
