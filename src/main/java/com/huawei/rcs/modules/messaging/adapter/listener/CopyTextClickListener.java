/*
 * Copies a plain string stored as the view's tag to the clipboard, then closes the menu through
 * the dismiss callback. The clipboard service is looked up once in the constructor and reused on
 * every click.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

public class CopyTextClickListener implements View.OnClickListener {
	private ClipboardManager clipboard;

	private Context context;

	private DialogDismissListener dismissCallback;

	public CopyTextClickListener(Context context,
			DialogDismissListener dialogDismissListener) {
		super();
		this.context = context;
		this.dismissCallback = dialogDismissListener;
		// Must run after context is assigned, since the lookup goes through it.
		this.loadClipboard();
	}

	private void loadClipboard() {
		this.clipboard = (ClipboardManager) this.context
				.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	private void copyText(String text) {
		this.clipboard.setText(text);
	}

	@Override
	public void onClick(View v) {
		AnalysisEvents.reportClickCountOne(context, "IM_Bubble_LongPress", "Copy");
		String body = (String) v.getTag();
		// A null tag is only logged: nothing is copied and the menu is not dismissed.
		if (null == body) {
			LogApi.d("MyMassLogCopyTextOnClickListener", "The content is null!");
		} else {
			this.copyText(body);
			if (null != this.dismissCallback) {
				this.dismissCallback.onDismiss();
			}
		}
	}

}
