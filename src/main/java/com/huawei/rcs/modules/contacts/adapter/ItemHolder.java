/*
 * Plain holder, not a ViewHolder, for the views common to contact and group rows of
 * ADA_ContactsAndGroupsManager; subclasses add row-specific views.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

 class ItemHolder {

	final ADA_ContactsAndGroupsManager owner;
	public TextView nameView;
	public ImageView portraitView;
	public ImageView divider;
	public CheckedTextView checkBox;
	public TextView subtitleView;

	ItemHolder(ADA_ContactsAndGroupsManager owner) {
		this.owner = owner;
	}
	
}
