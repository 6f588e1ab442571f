/*
 * Holds the views of one group row, including a composite group portrait, and keeps the ADA_Group
 * it was created for, which is also handed to the ViewHolder base constructor.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;
import com.huawei.xs.widget.base.frame.ViewHolder;

public class GroupViewHolder extends ViewHolder {
    final ADA_Group group;
    public TextView name;
    public ImageView icon;
    public CheckedTextView checkBox;
    public ImageView arrow;
    public XSWGroupContactPortraitImageView portrait;

    /**
     * Protected, so only this package or subclasses can create it.
     */
    protected GroupViewHolder(ADA_Group group) {
        super(group);
        this.group = group;
    }
}
