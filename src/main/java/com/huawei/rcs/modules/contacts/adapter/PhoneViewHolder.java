/*
 * Holds a checkable phone row's check box and icon, and keeps the ADA_Phone it was built for.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;

public class PhoneViewHolder extends ContactListHolder {
    final ADA_Phone phone;
    public CheckedTextView checkBox;
    public ImageView icon;

    public PhoneViewHolder(ADA_Phone phone) {
        super(phone);
        this.phone = phone;
    }
}
