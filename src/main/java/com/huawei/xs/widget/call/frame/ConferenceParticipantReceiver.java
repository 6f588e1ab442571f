/*
 * Receives broadcasts with a conference participant list under conference_participant_list and
 * passes the raw, unchecked List to the XSCallFragment given at construction.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

import java.util.List;

class ConferenceParticipantReceiver extends BroadcastReceiver
{
	final XSCallFragment fragment;
	ConferenceParticipantReceiver(XSCallFragment backstage){
		fragment = backstage;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent){
		LogApi.d("XSCallFragment", "Receive conference participant changed"); 
		List itemPartpList = (List) intent.getSerializableExtra ("conference_participant_list");
		// Without the list extra the broadcast is only logged, so the fragment never receives
		// null.
		if(itemPartpList == null){
			LogApi.d("XSCallFragment", "Receive conference participant changed null == partpList"); 
			return;
		}
		
		fragment.onConferenceParticipantsChanged(itemPartpList);

	}
}
