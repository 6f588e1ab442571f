/*
 * Contact-row holder: adds the number, quick-action and divider-line views to the shared row
 * views, under the same owner adapter.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactItemHolder extends ItemHolder {

	final ADA_ContactsAndGroupsManager owner;
	public TextView numberView;
	public ImageView quickActionIcon;
	public ImageView dividerLine;

	ContactItemHolder(ADA_ContactsAndGroupsManager owner) {
		super(owner);
		this.owner = owner;
	}
	
}
