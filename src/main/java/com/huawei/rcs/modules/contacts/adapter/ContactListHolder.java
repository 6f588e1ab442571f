/*
 * Holds the row views every ADA_ContactsBase adapter binds, including the section header parts.
 * The summary and phone adapters copy them into their own holder subclasses and add extra views.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.widget.base.frame.ViewHolder;

public class ContactListHolder extends ViewHolder {

	final ADA_ContactsBase owner;

	public TextView nameView;
	public TextView numberView;
	public ImageView portraitView;
	public ImageView rcsIcon;
	public LinearLayout sectionHeader;
	public TextView sectionTitle;
	public ImageView favouriteIcon;
	public ImageView dividerLine;

	public ContactListHolder(ADA_ContactsBase owner) {
		super(owner);
		this.owner = owner;
	}
}
