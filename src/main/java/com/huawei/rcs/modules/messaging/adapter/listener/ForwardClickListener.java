/*
 * Click handler for the forward action on a message bubble. It records the tapped message,
 * registers a result callback with the hosting activity and opens a contact picker. When the
 * picker returns RESULT_OK, ForwardResultCallback reads pendingMessage and target from this
 * instance and passes them to ForwardHelper.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ResultListener;

public class ForwardClickListener implements View.OnClickListener {
    Context context;
    ForwardTarget target;
    /**
     * Set by each click that carries a message and read later by the result callback, so a later
     * click replaces it.
     */
    Message pendingMessage = null;
    private DialogDismissListener dismissAction;
    private ResultListener resultCallback = new ForwardResultCallback(this);

    public ForwardClickListener(final Context ctx,final  ForwardTarget tgt,
    		final  DialogDismissListener action) {
        context = ctx;
        target = tgt;
        dismissAction = action;
    }

    @Override
    public void onClick(View v) {
    	AnalysisEvents.reportClickCountOne(context,"IM_Bubble_LongPress","Forward");
		// The view's tag must be a MessageItem; a null message only closes the menu.
		MessageItem object = (MessageItem)v.getTag();
		Message item = object.message;
        if (null == item) {
            if (dismissAction != null) {
                dismissAction.onDismiss();
            }

            return;
        }

        pendingMessage = item;
        // The context must be both an ACT_Base and an Activity for this cast and the one below.
        int requestCode = ((ACT_Base) context).registerResultListener(
                Integer.toString(this.hashCode()), resultCallback);
        AnalysisEvents.startPageSwitchSecond("Enter_Select_Forward");
        MassMessageLauncher.pickContactsWithLimit((Activity)context, requestCode, 2, 4);

        // The menu is closed after the picker launch as well as on the early return.
        if (dismissAction != null) {
            dismissAction.onDismiss();
        }
	}
}
