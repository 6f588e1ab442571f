/*
 * Tracks the phone call state for HearModeUtil through its inCall flag, which stops that class
 * from changing the audio route or starting the proximity sensor during a call.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.huawei.rcs.log.LogApi;

/** 听筒模式使用的Call监听器 */
class HearModeCallListener extends PhoneStateListener
{
    final HearModeUtil owner;
    /** 听筒模式使用的Call监听器 */
    HearModeCallListener(HearModeUtil hearModeUtil)
    {
        owner = hearModeUtil;
    }
    
    @Override
    public void onCallStateChanged(int state, String incomingNumber)
    {
        LogApi.d("HearModeUtil", "onCallStateChanged() state:" + state);
        switch (state)
        {
            // Only off-hook counts as a call; ringing and idle both clear inCall.
            case TelephonyManager.CALL_STATE_OFFHOOK:
                owner.inCall = true;
                break;
            
            default:
                owner.inCall = false;
                break;
        }
        super.onCallStateChanged(state, incomingNumber);
    }
    
};
