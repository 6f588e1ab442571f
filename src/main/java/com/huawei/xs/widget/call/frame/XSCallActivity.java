/*
 * Base activity that turns call-layer broadcasts into overridable callbacks. Nine receivers, each
 * built with this activity, are bound to their action strings on LocalBroadcastManager in onCreate
 * and removed in onDestroy. The receivers in this package unpack the intent extras and call the
 * matching protected hook. Every hook is empty here, so a subclass overrides only the events it
 * needs. Because registration lasts from creation to destruction, hooks can also fire while the
 * activity is stopped.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.xs.widget.base.frame.XSActivity;

import java.util.List;

public abstract class XSCallActivity extends XSActivity{
    
    /**
     * Every receiver is created once per activity instance, so the same objects that
     * registerReceivers binds are the ones unregisterReceivers can remove.
     */
    private BroadcastReceiver incomingReceiver = new IncomingCallReceiver(this);
    private BroadcastReceiver statusReceiver = new CallStatusReceiver(this);
    private BroadcastReceiver cameraReceiver = new CameraStartedReceiver(this);
    private BroadcastReceiver typeChangedReceiver = new CallTypeChangedReceiver(this);
    private BroadcastReceiver typeRejectedReceiver = new CallTypeRejectedReceiver(this);
    private BroadcastReceiver typeInvitationReceiver = new CallTypeInvitationReceiver(this);
    private BroadcastReceiver confStatusReceiver = new ConfStatusReceiver(this);
    private BroadcastReceiver confResultReceiver = new ConfParticipantResultReceiver(this);
    private BroadcastReceiver confParticipantsReceiver = new ActivityParticipantListReceiver(this);
    
    /**
     * Each action string must match the sender's action exactly, spelling included, or the
     * receiver never fires. Only broadcasts sent through the same LocalBroadcastManager within the
     * app reach these receivers.
     */
    private void registerReceivers(){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.activity);
        localBroadcastManager.registerReceiver(incomingReceiver, new IntentFilter("com.huawei.rcs.call.INVITATION"));
        localBroadcastManager.registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
        localBroadcastManager.registerReceiver(cameraReceiver, new IntentFilter("com.huawei.rcs.call.CAMERA_STARTED"));
        localBroadcastManager.registerReceiver(typeChangedReceiver, new IntentFilter("com.huawei.rcs.call.TYPE_CHANGED"));
        localBroadcastManager.registerReceiver(typeRejectedReceiver, new IntentFilter("com.huawei.rcs.call.TYPE_CHANGE_REJECTED"));
        localBroadcastManager.registerReceiver(typeInvitationReceiver, new IntentFilter("com.huawei.rcs.call.TYPE_CHANGE_INVITATION"));
        localBroadcastManager.registerReceiver(confStatusReceiver, new IntentFilter("com.huawei.rcs.call.CONF_STATUS_CHANGED"));
        localBroadcastManager.registerReceiver(confResultReceiver, new IntentFilter("com.huawei.rcs.call.CONF_PTPT_OPERATTE_RESULLT"));
        // The participant-list receiver listens for CONF_PTPT_LIST_CHANGED.
        localBroadcastManager.registerReceiver(confParticipantsReceiver, new IntentFilter("com.huawei.rcs.call.CONF_PTPT_LIST_CHANGED"));
    }
    
    /**
     * This must cover every receiver that registerReceivers binds. A receiver left registered
     * stays referenced by the shared manager and keeps calling hooks on a destroyed activity.
     */
    private void unregisterReceivers(){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.activity);
        localBroadcastManager.unregisterReceiver(incomingReceiver);
        localBroadcastManager.unregisterReceiver(statusReceiver);
        localBroadcastManager.unregisterReceiver(cameraReceiver);
        localBroadcastManager.unregisterReceiver(typeChangedReceiver);
        localBroadcastManager.unregisterReceiver(typeRejectedReceiver);
        localBroadcastManager.unregisterReceiver(typeInvitationReceiver);
        localBroadcastManager.unregisterReceiver(confStatusReceiver);
        localBroadcastManager.unregisterReceiver(confResultReceiver);
        localBroadcastManager.unregisterReceiver(confParticipantsReceiver);
    }
    
    /**
     * Each event hook does nothing here and is meant to be overridden; the receivers invoke the
     * hooks only with a non-null call, except for the participant result.
     */
    protected void onIncomingCall(CallSession call){}
    
    protected void onCallStatusChanged(CallSession call, int newStatus, int oldStatus){}
    
    protected void onCameraStarted(CallSession call){}
    
    protected void onCallTypeChanged(CallSession call, int newType, int oldType){}
    
    protected void onCallTypeRejected(CallSession call){}
    
    protected void onCallTypeInvitation(CallSession call, int newType, int oldType){}
    
    protected void onConferenceStatusChanged(CallSession call, int status){}
    
    /**
     * The participant may be null and the error code 0 when the broadcast lacks those extras,
     * because the result receiver forwards without checking.
     */
    protected void onConferenceParticipantResult(ConfParticipant participant, int errorCode){}
    
    /**
     * The participant list is a raw List, so its element type is not fixed by this signature.
     */
    protected void onConferenceParticipantsChanged(List participants){}

    /**
     * Registration comes after the base setup in super.onCreate. LocalBroadcastManager does not
     * replay earlier broadcasts, so events sent before this point never reach the hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.registerReceivers();
    }

    /**
     * This is the only place the receivers are removed, so they stay active through onPause and
     * onStop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceivers();
    }
    
}
