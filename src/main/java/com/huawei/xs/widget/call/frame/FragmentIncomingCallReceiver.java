/*
 * Logs every incoming call broadcast, then, for a present session, logs its id and calls
 * onIncomingCall with it. The fragment is fixed at construction, so each broadcast this receiver
 * gets reaches that one instance.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

/**
 * Hands the session from a call broadcast to the fragment it was built with.
 */
class FragmentIncomingCallReceiver extends BroadcastReceiver
{
	final XSCallFragment fragment;
	FragmentIncomingCallReceiver(XSCallFragment backstage){
		fragment = backstage;
	}

	@Override
	public void onReceive(Context context, Intent intent){
		LogApi.d("XSCallFragment", "Receive call incoming broadcast....");
		// A present extra of another class throws at this cast.
		CallSession itemSession = (CallSession) intent.getSerializableExtra ("call_session");
		// Broadcasts with no "call_session" extra are ignored and never reach the fragment.
		if(null != itemSession)
		{
			LogApi.d("XSCallFragment", "Receive call incoming broadcast session id: " + itemSession.getSessionId());
			fragment.onIncomingCall(itemSession);
		}
	}
}
