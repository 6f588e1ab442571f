/*
 * Long-pressing a text view in a mass conversation opens a one-item select dialog that offers to
 * copy its text. The dialog, copy listener and dismiss callback are created once per listener
 * instance and reused for every long press.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.widget.base.XSPAlertDialog;

public class MyMassImTextContentOnLongClickListener implements View.OnLongClickListener {

	private Context context;
	XSPAlertDialog dialog;
	/**
	 * Field initializers run before the constructor body, so this callback already exists when
	 * copyListener is built.
	 */
	private DialogDismissListener copyCallback = new TextContentDismissListener(this);
	private CopyTextClickListener copyListener;

	public MyMassImTextContentOnLongClickListener(Context context) {
		this.context = context;
		dialog = new XSPAlertDialog(this.context);
		copyListener = new CopyTextClickListener(this.context, copyCallback);
	}

	@Override
	public boolean onLongClick(View v) {
		// Views that are not a TextView get no dialog.
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			String text = tv.getText().toString();
			showCopyDialog(text);
		}
		// Returns false even after showing the dialog, so the long press is not reported as
		// consumed.
		return false;
	}

	private void showCopyDialog(String text) {
		// The text is handed to the dialog as its item object, together with copyListener for the
		// copy entry.
		dialog.showSelectOneItem((Object) text, context.getString(R.string.str_base_title_select),
				context.getString(R.string.str_base_action_copy), (View.OnClickListener) copyListener);
	}

}
