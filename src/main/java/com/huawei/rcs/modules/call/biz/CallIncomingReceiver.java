/*
 * Handles an incoming-call broadcast by passing its CallSession to a call screen. Broadcasts
 * without a session are ignored. If more than one session is already listed, the new call is
 * terminated. A non-conference video call opens ACT_CallVideoCall directly. Any other call goes
 * through the incoming-call action, the same action CallLauncher.launchCall uses for outgoing
 * non-video calls.
 */
package com.huawei.rcs.modules.call.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.ACT_CallVideoCall;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import java.util.List;

public class CallIncomingReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogApi.d("CallIncomingReceiver", "callInvitationReceiver.onReceive()");

		CallSession session = (CallSession)intent.getSerializableExtra("call_session");

		if(session == null){
			LogApi.d("CallIncomingReceiver", "session is null");
			return;
		} else {
			LogApi.d("CallIncomingReceiver", "session.getType() = " + session.getType() + " ;isConf = " + session.isConf() );
		}
		List callList = CallApi.getCallSessionList();
		// The incoming session is counted in this list, so a size above one means another call is
		// active and the new one is refused.
		if(callList != null && callList.size() > 1){
			session.terminate();
			LogApi.d("CallIncomingReceiver", "currently only support one call, reject the incoming call");
			return;
		}

		Intent intentIn = new Intent();

		// type 1 is a video call
		if(session.getType() == CallSession.TYPE_VIDEO && ! session.isConf()){
			intentIn.setClass(context, ACT_CallVideoCall.class);
		} else {
			intentIn.setAction("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING");
		}

		// The screen gets a CallSessionInfo wrapper under "call_session", not the raw session.
		CallSessionInfo info = new CallSessionInfo(session);
		intentIn.putExtra("call_session", info);

		intentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(intentIn);
	}

}
