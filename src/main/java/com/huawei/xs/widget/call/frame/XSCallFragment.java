/*
 * Base fragment that turns call-layer broadcasts into overridable callbacks tied to the fragment's
 * view lifecycle. Eight receivers, each built with this fragment, are bound to their action
 * strings on LocalBroadcastManager in onCreateView and removed in onDestroyView. Every hook is
 * empty, so subclasses override only what they handle. Since a fragment on the back stack can lose
 * and rebuild its view, registration can come and go several times during one fragment's life. No
 * receiver here is registered for the camera-started action.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.List;

public abstract class XSCallFragment extends XSFragment{
    
    /**
     * Every receiver is created once per fragment instance and reused across view recreations, so
     * unregisterReceivers removes the exact objects that were registered.
     */
    private BroadcastReceiver incomingReceiver = new FragmentIncomingCallReceiver(this);
    private BroadcastReceiver statusReceiver = new FragmentCallStatusReceiver(this);
    private BroadcastReceiver typeChangedReceiver = new FragmentCallTypeChangedReceiver(this);
    private BroadcastReceiver typeRejectedReceiver = new FragmentCallTypeRejectedReceiver(this);
    private BroadcastReceiver typeInvitationReceiver = new FragmentCallTypeInvitationReceiver(this);
    private BroadcastReceiver confStatusReceiver = new ConferenceStatusReceiver(this);
    private BroadcastReceiver confResultReceiver = new ConferenceOperateResultReceiver(this);
    private BroadcastReceiver confParticipantsReceiver = new ConferenceParticipantReceiver(this);
    
    private void registerReceivers(){
        // getActivity() must be non-null here, which holds while onCreateView runs for an attached
        // fragment.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.registerReceiver(incomingReceiver, new IntentFilter("com.huawei.rcs.call.INVITATION"));
        localBroadcastManager.registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
        localBroadcastManager.registerReceiver(typeChangedReceiver, new IntentFilter("com.huawei.rcs.call.TYPE_CHANGED"));
        localBroadcastManager.registerReceiver(typeRejectedReceiver, new IntentFilter("com.huawei.rcs.call.TYPE_CHANGE_REJECTED"));
        localBroadcastManager.registerReceiver(typeInvitationReceiver, new IntentFilter("com.huawei.rcs.call.TYPE_CHANGE_INVITATION"));
        localBroadcastManager.registerReceiver(confStatusReceiver, new IntentFilter("com.huawei.rcs.call.CONF_STATUS_CHANGED"));
        localBroadcastManager.registerReceiver(confResultReceiver, new IntentFilter("com.huawei.rcs.call.CONF_PTPT_OPERATTE_RESULLT"));
        // Action strings must match the sender exactly, spelling included, for the receivers to
        // fire.
        localBroadcastManager.registerReceiver(confParticipantsReceiver, new IntentFilter("com.huawei.rcs.call.CONF_PTPT_LIST_CHANGED"));
    }
    
    /**
     * The manager is reached through the inherited context field. Every receiver registered above
     * must be listed here, or it stays bound after the view is gone.
     */
    private void unregisterReceivers(){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
        localBroadcastManager.unregisterReceiver(incomingReceiver);
        localBroadcastManager.unregisterReceiver(statusReceiver);
        localBroadcastManager.unregisterReceiver(typeChangedReceiver);
        localBroadcastManager.unregisterReceiver(typeRejectedReceiver);
        localBroadcastManager.unregisterReceiver(typeInvitationReceiver);
        localBroadcastManager.unregisterReceiver(confStatusReceiver);
        localBroadcastManager.unregisterReceiver(confResultReceiver);
        localBroadcastManager.unregisterReceiver(confParticipantsReceiver);
    }
    
    /**
     * Each event hook does nothing here and is meant to be overridden by subclasses.
     */
    protected void onIncomingCall(CallSession call){}
    
    protected void onCallStatusChanged(CallSession call, int newStatus, int oldStatus){}
    
    protected void onCameraStarted(CallSession call){}
    
    protected void onCallTypeChanged(CallSession call, int newType, int oldType){}
    
    protected void onCallTypeRejected(CallSession call){}
    
    protected void onCallTypeInvitation(CallSession call, int newType, int oldType){}
    
    protected void onConferenceStatusChanged(CallSession call, int status){}
    
    protected void onConferenceParticipantResult(ConfParticipant participant, int errorCode){}
    
    /**
     * The participant list is a raw List, so its element type is not fixed by this signature.
     */
    protected void onConferenceParticipantsChanged(List participants){}

    /**
     * Registration runs before the view is built, on every view creation. A fragment coming back
     * from the back stack registers again after onDestroyView removed the earlier binding, so it
     * is never bound twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.registerReceivers();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Unregistering before super stops the hooks as soon as the view starts to be torn down, even
     * though the fragment object may live on and later build a new view.
     */
    @Override
    public void onDestroyView() {
        this.unregisterReceivers();
        super.onDestroyView();
    }
    
}
