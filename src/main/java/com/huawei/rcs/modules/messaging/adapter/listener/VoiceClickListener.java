/*
 * On a tap, takes the last message of the conversation held in the row's MassViewData tag and
 * passes it to the view filler of the XSWMassChatListAdpter for playback.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;

/**
 * The purpose of this class is to play voice .
 */
public class VoiceClickListener implements View.OnClickListener {
	
	private Context context;

	private XSWMassChatListAdpter massChatAdapter;


	public VoiceClickListener(Context context, XSWMassChatListAdpter massChatAdapter) {
		this.context = context;
		this.massChatAdapter = massChatAdapter;
	}

	@Override
	public void onClick(View v) {
		Message msg = ((MassViewData) v.getTag()).conversation.getLastMsg();
		// A conversation with no last message does nothing. A non-null last message must be a
		// VoiceMessage or the cast throws.
		if (null != msg) {
			VoiceMessage videoMessage = (VoiceMessage) msg;
			this.massChatAdapter.getViewFiller().play(videoMessage);
		}		
	}

}
