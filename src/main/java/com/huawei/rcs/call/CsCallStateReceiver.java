package com.huawei.rcs.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.sci.SciCall;

/**
 * Broadcast receiver to detect the Circuit Switched (CS) domain phone events.
 */
public final class CsCallStateReceiver extends BroadcastReceiver
{
    /**
     * Indicates whether the call state in the Circuit Switched (CS) domain should be monitored or not. 
     */
    private static boolean monitorCsCallState = true;
    
    /**
     * Indicates whether the CS call state is "idle" or not.
     */
    private static boolean csCallStateIdle = true;

    /**
     * Sets whether the call state in CS domain should be monitored.
     */
    static protected void setMonitorCsCallState(boolean monitorcsCallStateL)
    {
        // Turning monitoring off does not reset csCallStateIdle at once. The reset happens at the
        // end of the next onReceive.
        monitorCsCallState = monitorcsCallStateL;
    }
    
    /**
     * Returns whether the CS call state is "idle" or not.
     * 
     * @return Indicates whether the CS call is idle or engaged.
     */
    static public boolean isCsCallStateIdle()
    {
        return csCallStateIdle;
    }
    
    /**
     * Indicates whether the call state in CS domain is monitored.
     * @return ifMonitorCSCallState    boolean
     */
    static protected boolean isMonitorCsCallState()
    {
        return monitorCsCallState;
    }
    /**
     * Notifies SciCall of the outgoing, incoming, idle and off-hook events
     * of the CS domain.
     * @param context    the context
     * @param intent    the intent, which specifies the event and extra data.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        /* Log Trance the Intent who call this Function!*/
        LogApi.d("V2OIP", "CSCallStateReceiver onReceive: action "
                + intent.getAction() + " ifMonitorCSCallState = "
                + monitorCsCallState);
        
        /*get the outgoing intent */
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL))
        {
            String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            
            LogApi.d("V2OIP", "CSCallStateReceiver onReceive outgoing numuber: " + number);
            /**
             * Verify the SIM Card.
             * Don't do anything, if no SIM Card.
             */
            if (!SysApi.PhoneUtils.isSimCardReady(context))
            {
                // Returning here also skips the monitoring reset at the end.
                LogApi.d("V2OIP", "CSCallStateReceiver SimCard is not ready");
                return ;
            }
            
            if (!TextUtils.isEmpty(number))
            {
                SciCall.notifyCSOutgoing(number);
            }
            
            // Only an all digit number marks the CS state busy. A number with '+', '*' or '#'
            // leaves it unchanged, even though SciCall was still notified.
            if (null != number && number.matches("[0-9]+"))
            {
                csCallStateIdle = false;
            }
            
        }
        else
        {
            /*get the intent data: the call state and the incoming number */
            String csCallState = intent.getStringExtra(TelephonyManager.EXTRA_STATE); 
            String number = null;
            
            number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);

            LogApi.d("V2OIP", "CSCallStateReceiver onReceive: cscall state " + csCallState + " number = " + number);

    
            // Every action other than a new outgoing call is read as a phone state broadcast. A
            // missing or unknown state changes nothing except the monitoring reset below.
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(csCallState))
            {
                csCallStateIdle = false;

                // The state turns busy even when no incoming number is supplied; only the SciCall
                // notification is skipped.
                if (!TextUtils.isEmpty(number))
                {
                    SciCall.notifyCSIncoming(number);
                }
                
            }
            
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(csCallState))
            {
                csCallStateIdle = true;
                SciCall.notifyCSIdle();
                
            }
            
            if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(csCallState))
            {
                csCallStateIdle = false;
                // SciCall receives the current monitoring flag together with the off-hook event.
                SciCall.notifyCSOffHook(monitorCsCallState);
                
            }
        }
        
        // With monitoring off, the state is forced back to idle after each broadcast, even though
        // SciCall has already been notified of the event.
        if (!monitorCsCallState)
        {
            csCallStateIdle = true;
        }
        
        LogApi.d("V2OIP", "CSCallStateReceiver isCSCallStateIdle = " + csCallStateIdle);
        
        return ;
    }
}
