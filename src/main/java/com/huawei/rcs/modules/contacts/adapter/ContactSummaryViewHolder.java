/*
 * Holds the views of one contact summary row and keeps the ADA_ContactsSummary it was built for,
 * which is also passed to ContactListHolder.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;

public class ContactSummaryViewHolder extends ContactListHolder {
    final ADA_ContactsSummary adapter;
    public ImageView portrait;
    public ImageButton callButton;
    public ImageButton messageButton;
    public ImageButton deleteButton;

    public ContactSummaryViewHolder(ADA_ContactsSummary adapter) {
        super(adapter);
        this.adapter = adapter;
    }

}
