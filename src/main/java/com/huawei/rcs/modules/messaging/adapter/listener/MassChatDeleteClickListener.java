/*
 * Deletes a whole conversation from the mass-chat list. The view tag must be a MassViewData. Its
 * conversation is removed, its entry is then dropped from the XSWMassChatListAdpter, and the menu
 * is closed through the dismiss callback.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

public class MassChatDeleteClickListener implements View.OnClickListener {
	
	XSWMassChatListAdpter massChatAdapter;

	private Context context;

	private DialogDismissListener dismissCallback;

	public MassChatDeleteClickListener(Context context,
			XSWMassChatListAdpter massChatAdapter,
			DialogDismissListener dialogDismissListener) {
		super();
		this.context = context;
		this.massChatAdapter = massChatAdapter;
		this.dismissCallback = dialogDismissListener;
	}

	@Override
	public void onClick(View v) {
		// The click is reported under the same event key and label as the chat-bubble delete.
		AnalysisEvents.reportClickCountOne(context, "IM_Bubble_LongPress", "Delete");
		Conversation conversation = ((MassViewData) v.getTag()).conversation;
		// A null conversation only closes the menu; the adapter is left unchanged.
		if (null == conversation) {
			if (null != this.dismissCallback) {
				this.dismissCallback.onDismiss();
			}
		} else {
			conversation.remove();
			this.massChatAdapter.removeItem((MassViewData) v.getTag());
			if (null != this.dismissCallback) {
				this.dismissCallback.onDismiss();
			}
		}
	}

}
