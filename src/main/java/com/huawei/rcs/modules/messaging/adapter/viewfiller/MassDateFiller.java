/*
 * Writes a mass-message list row's date from its conversation's last message, formatted by
 * MessageUtil.formatDateWithYesterday, and makes the date view visible. If there is no last
 * message, it only logs and returns, leaving the view as it was.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.ViewUtils;

import java.util.Date;

public class MassDateFiller {

	public static void fillDate(Context context, int position, MassViewData item,
			TextView dateView, XSWMassChatListAdpter adapter) {
		Message msg = item.conversation.getLastMsg();
		if (null == msg) {
			LogApi.d("MyMassImDateFiller", "message is null!");
			return;
		}
		// getDateTime is passed to new Date(long), so it is read as epoch milliseconds.
		dateView.setText(MessageUtil.formatDateWithYesterday(context,
				new Date(msg.getDateTime())));
		ViewUtils.setVisibility(dateView, View.VISIBLE);
	}

}
