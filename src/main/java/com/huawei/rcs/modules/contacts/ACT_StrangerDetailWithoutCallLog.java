/*
 * Reuses the call-log detail screen for a stranger who has no call log. It swaps the title's right
 * icon for a create icon, hides two contact layouts once the parent's data is loaded, and turns
 * the parent's refresh into a no-op. The action popup offers create contact, add to contact and
 * cancel.
 */
package com.huawei.rcs.modules.contacts;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.modules.call.ACT_CallLogDetail;

public class ACT_StrangerDetailWithoutCallLog extends ACT_CallLogDetail {

	private LinearLayout createContactLayout; 
	private LinearLayout headContactLayout;

	@Override
	protected void setRightIconRes(int iconRes) {
		// Ignores the icon the parent passes and always uses the create selector.
		super.setRightIconRes(com.huawei.rcs.R.drawable.common_title_create_selector);
	}

	@Override
	protected void initView() {
		super.initView();
		createContactLayout = (LinearLayout)findViewById(R.id.layout_contact_recent);
		headContactLayout = (LinearLayout)findViewById(R.id.layout_head_contact_recent);
	}

	@Override
	protected void initData() {
		// The layouts are hidden after the parent's initData so that whatever the parent sets on
		// them is overridden.
		super.initData();
		createContactLayout.setVisibility(View.GONE);
		headContactLayout.setVisibility(View.GONE);
	}

	@Override
	protected void initListener() {
		super.initListener();
	}

	/**
	 * An empty override, so the parent's refresh does nothing on this screen.
	 */
	@Override
	protected void postRefresh() {

	}

	@Override
	protected void showActionPopup() {
		if (actionPopup == null) {
			// Built once and reused on later taps; the arrays are parallel, so index i gives the
			// label, background, text colour and listener of button i.
			actionPopup = new XSPDownUpPopupWindow(activity, 
					0,
					new int[] { R.string.str_messaging_action_create_contact,
							R.string.str_messaging_action_add_contact,
							R.string.str_cancel }, new int[] {
							R.drawable.common_button_white_selector,
							R.drawable.common_button_white_selector,
							R.drawable.common_button_gray_selector }, new int[] {
							R.color.rcs_dark_gray, 
							R.color.rcs_dark_gray,
							R.color.rcs_white }, new View.OnClickListener[] {
							createClickListener, addClickListener,
							popupCancelListener }, null);
		}
		actionPopup.showAtLocation(callLogBar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

}
