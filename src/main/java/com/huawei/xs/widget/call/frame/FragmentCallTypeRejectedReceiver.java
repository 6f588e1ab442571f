/*
 * Unlike the other type receivers, it reads no type extras: onReceive logs, takes only the
 * CallSession and passes it alone to onCallTypeRejected.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

/**
 * Hands the session from a call type change rejected broadcast to the fragment it was built with.
 */
class FragmentCallTypeRejectedReceiver extends BroadcastReceiver
{
	final XSCallFragment fragment;
	FragmentCallTypeRejectedReceiver(XSCallFragment backstage){
		fragment = backstage;
	}

	@Override
	public void onReceive(Context context, Intent intent){
		LogApi.d("XSCallFragment", "Receive call type change rejected broadcast....");
		// The extra is read as a Serializable and cast, so a present extra of another class throws
		// here.
		CallSession itemSession = (CallSession) intent.getSerializableExtra ("call_session");		
		// The fragment is only called with a non-null session.
		if (null != itemSession)
		{
			LogApi.d("XSCallFragment", "Receive call type change rejected broadcast session id: " + itemSession.getSessionId());
			fragment.onCallTypeRejected(itemSession);
		}
	}
}
