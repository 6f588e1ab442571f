/*
 * Shows a one-item delete menu when a mass-chat list row is long-pressed. One XSPAlertDialog and
 * one MassChatDeleteClickListener are built in the constructor and reused for every press. The
 * delete listener closes this same dialog through a MassChatDismissListener that points back to
 * this object.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.modules.messaging.adapter.MassViewData;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.rcs.widget.base.XSPAlertDialog;

public class MassChatLongClickListener implements View.OnLongClickListener {

	private Context context;

	private XSWMassChatListAdpter massChatAdapter;

	/**
	 * Package-visible so MassChatDismissListener can close it.
	 */
	XSPAlertDialog dialog;

	private View.OnClickListener deleteClickListener;

	/**
	 * Field initialisers run before the constructor body, so this is non-null when it is passed to
	 * the delete listener.
	 */
	private DialogDismissListener dismissCallback = new MassChatDismissListener(
			this);

	public MassChatLongClickListener(Context context,
			XSWMassChatListAdpter massChatAdapter) {
		super();
		this.context = context;
		this.massChatAdapter = massChatAdapter;
		this.dialog = new XSPAlertDialog(this.context);
		this.deleteClickListener = new MassChatDeleteClickListener(this.context,
				this.massChatAdapter, this.dismissCallback);
	}

	private void showDeleteMenu(MassViewData item) {
		String title = this.context
				.getString(R.string.str_base_title_select);
		String delete = this.context
				.getString(R.string.str_base_action_delete);
		// The row's MassViewData is passed as the dialog item, alongside the title, the delete
		// label and the delete listener.
		this.dialog.showSelectOneItem(item, title, delete,
				this.deleteClickListener);
	}

	@Override
	public boolean onLongClick(View v) {
		MassViewData massViewData = (MassViewData) v.getTag();
		this.showDeleteMenu(massViewData);
		// Returns false, so the long press is not reported as consumed.
		return false;
	}
}
