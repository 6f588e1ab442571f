/*
 * Turns the call type changed broadcast into onCallTypeChanged on the fragment given at
 * construction. It passes the CallSession and the new and old type ints, new first. Its shape
 * matches the status receiver's, with type extras in place of status extras.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class FragmentCallTypeChangedReceiver extends BroadcastReceiver
{
	final XSCallFragment fragment;
	FragmentCallTypeChangedReceiver(XSCallFragment backstage){
		fragment = backstage;
	}

	@Override
	public void onReceive(Context context, Intent intent){
		LogApi.d("XSCallFragment", "Receive call type changed broadcast....");
		// A present extra that is not a CallSession throws at this cast instead of being skipped.
		CallSession itemSession = (CallSession) intent.getSerializableExtra ("call_session");
		// Missing type extras read as -1.
		int newType = intent.getIntExtra("new_type", -1);
		int oldType = intent.getIntExtra("old_type", -1);
		// Nothing reaches the fragment when the session extra is absent. The types read above are
		// then unused.
		if(null != itemSession)
		{
			LogApi.d("XSCallFragment", "Receive call type changed broadcast session id: " + itemSession.getSessionId()
					+ "newType: " + newType 
					+ "oldType: " + oldType);
			fragment.onCallTypeChanged(itemSession, newType, oldType);
		}
	}
}
