/*
 * Receives conference status broadcasts and passes the call session and its integer status to the
 * XSCallFragment given at construction.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class ConferenceStatusReceiver extends BroadcastReceiver
{
	final XSCallFragment fragment;
	ConferenceStatusReceiver(XSCallFragment backstage){
		fragment = backstage;
	}

	@Override
	public void onReceive(Context context, Intent intent){
		LogApi.d("XSCallFragment", "Receive conference status changed broadcast....");
		CallSession itemSession = (CallSession) intent.getSerializableExtra ("call_session");
		// A missing status reads as -1 and is still forwarded. Only a missing session stops the
		// broadcast, and that case logs nothing beyond the first line.
		int status = intent.getIntExtra("conference_status", -1);
		if(null != itemSession)
		{	
			LogApi.d("XSCallFragment", "Receive conference status changed broadcast session id: " + itemSession.getSessionId()
					+ "status: " + status);
			fragment.onConferenceStatusChanged(itemSession, status);
		}
	}
}
