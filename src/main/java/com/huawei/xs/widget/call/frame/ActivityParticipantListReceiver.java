/*
 * Receives broadcasts that carry a conference participant list under the key
 * conference_participant_list. It hands the list to the XSCallActivity given at construction
 * through onConferenceParticipantsChanged.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

import java.util.List;

class ActivityParticipantListReceiver extends BroadcastReceiver
{
	final XSCallActivity activity;
    ActivityParticipantListReceiver(XSCallActivity act){
    	activity = act;
    }

	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent intent){
		LogApi.d("XSCallActivity", "Receive conference participant changed"); 
		List itemPartpList = (List) intent.getSerializableExtra ("conference_participant_list");
		// A broadcast without the list extra is logged and dropped, so the activity is never
		// called with null.
		if(itemPartpList == null){
			LogApi.d("XSCallActivity", "Receive conference participant changed null == partpList"); 
			return;
		}
		
		activity.onConferenceParticipantsChanged(itemPartpList);

	}
}
