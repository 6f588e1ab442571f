/*
 * Receives the result of a conference participant operation and forwards the participant and its
 * error code to the XSCallFragment given at construction.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.log.LogApi;

class ConferenceOperateResultReceiver extends BroadcastReceiver
{
	final XSCallFragment fragment;
	ConferenceOperateResultReceiver(XSCallFragment backstage){
		fragment = backstage;
	}

	@Override
	public void onReceive(Context context, Intent intent){
		LogApi.d("XSCallFragment", "Receive conference operate participant result broadcast....");
		ConfParticipant confpart = (ConfParticipant) intent.getSerializableExtra ("conference_participant");
		// A missing error code reads as 0. The participant is passed on even when its extra is
		// absent and it is null.
		int errorCode = intent.getIntExtra("conference_participant_error_code", 0);
		LogApi.d("XSCallFragment", "Receive conference operate participant result broadcast errorCode: " + errorCode);
		fragment.onConferenceParticipantResult(confpart, errorCode);
	}
}
