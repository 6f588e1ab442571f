/*
 * Group-row holder: adds the composed group portrait view to the shared row views.
 */
package com.huawei.rcs.modules.contacts.adapter;

import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;

 class GroupItemHolder extends ItemHolder {

	final ADA_ContactsAndGroupsManager owner;
	public XSWGroupContactPortraitImageView groupPortrait;

	GroupItemHolder(ADA_ContactsAndGroupsManager owner) {
		super(owner);
		this.owner = owner;
	}
	
}
