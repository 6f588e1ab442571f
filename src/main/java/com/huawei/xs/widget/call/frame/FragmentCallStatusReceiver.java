/*
 * Turns the call status broadcast into a direct call on the fragment given at construction.
 * onReceive logs, reads the CallSession and the new and old status ints from the extras, and calls
 * onCallStatusChanged with new before old. Every forwarded broadcast goes to that one fragment
 * instance.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class FragmentCallStatusReceiver extends BroadcastReceiver
{
	final XSCallFragment fragment;
	FragmentCallStatusReceiver(XSCallFragment backstage){
		fragment = backstage;
	}

	@Override
	public void onReceive(Context context, Intent intent){
		LogApi.d("XSCallFragment", "Receive call status changed broadcast....");
		// A present extra of another class fails at this cast.
		CallSession itemSession = (CallSession) intent.getSerializableExtra ("call_session");
		// Missing status extras read as 0, so an absent value looks the same as status 0.
		int newStatus = intent.getIntExtra("new_status", 0);
		int oldStatus = intent.getIntExtra("old_status", 0);
		// Without a session the statuses read above are discarded and nothing is forwarded.
		if(null != itemSession)
		{
			LogApi.d("XSCallFragment", "Receive call status changed broadcast session id: " + itemSession.getSessionId()
					+ "newStatus: " + newStatus
					+ "oldStatus "+ oldStatus);
			fragment.onCallStatusChanged(itemSession, newStatus, oldStatus);
		}
	}
}
