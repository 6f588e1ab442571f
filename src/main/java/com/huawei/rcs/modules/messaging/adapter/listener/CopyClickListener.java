/*
 * Copies a tapped message's body to the system clipboard from the long-press menu. It records a
 * click event, then asks the supplied DialogDismissListener to close the menu.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

public class CopyClickListener implements View.OnClickListener {
	private Context context;

	private DialogDismissListener dismissCallback;

	public CopyClickListener(Context context,
			DialogDismissListener dialogDismissListener) {
		super();
		this.context = context;
		this.dismissCallback = dialogDismissListener;
	}

	@Override
	public void onClick(View v) {
		// The click is counted before the tag is read, so it is reported even when the item has no
		// message.
		AnalysisEvents.reportClickCountOne(context, "IM_Bubble_LongPress", "Copy");
		Message message = ((MessageItem) v.getTag()).message;
		// With a null message nothing is copied and the dismiss callback is not called, so the
		// menu stays open.
		if (null != message) {
			ClipboardManager clipboard = (ClipboardManager) this.context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(message.getBody());
			if (null != this.dismissCallback) {
				this.dismissCallback.onDismiss();
			}
		}
	}

}
