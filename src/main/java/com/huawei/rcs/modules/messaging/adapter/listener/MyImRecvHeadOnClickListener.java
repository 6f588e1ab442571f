/*
 * Opens the call-log detail screen for a message's sender when their avatar is tapped, after
 * reporting two analytics events. Here the view tag is the Message itself, not a MessageItem.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.call.CallNavigator;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

public class MyImRecvHeadOnClickListener implements View.OnClickListener {

	private Context context;

	public MyImRecvHeadOnClickListener(Context context) {
		this.context = context;
	}
	@Override
	public void onClick(View v) {
		Message msg = (Message) v.getTag();
		if(msg!=null){
			String number = msg.getPeer().getAddress();
			// Nothing happens for a null tag or an empty peer address. getPeer() must return
			// non-null, or the address lookup throws.
			if(!TextUtils.isEmpty(number)){
				AnalysisEvents.reportClickCountTwo(context, "Contact_Enter_Detail", "Chat_HeadImage");
				AnalysisEvents.startPageSwitchFirst("Enter_Detail_Chat");
				CallNavigator.openCallLogDetailByNumberWithChat(context, number,"GroupChat_HeadImage");
			}
		}
	}

}
