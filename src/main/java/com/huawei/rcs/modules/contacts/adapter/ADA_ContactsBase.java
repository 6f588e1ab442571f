/*
 * Base for contact list adapters built on ADA_Base. It maps a row layout's child views into a
 * ContactListHolder and gives subclasses shared fields for header count, search keyword, portrait
 * loading, selection count and divider display. createViewHolder forwards to the overridable
 * createHolder, so a subclass can change holder creation in one place.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.frame.ADA_Base;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

public abstract class ADA_ContactsBase extends ADA_Base {
    protected int headerCount;
    protected String keyword;
    protected XSContactPortraitLoader portraitLoader;
    protected int selectedCount;
    protected boolean showDivider;

    @Override
    protected ViewHolder createViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * Copies the eight view references, so both holders then point at the same child views.
     */
    protected void copyHolder(ContactListHolder target, ContactListHolder src) {
        target.portraitView = src.portraitView;
        target.rcsIcon = src.rcsIcon;
        target.nameView = src.nameView;
        target.numberView = src.numberView;
        target.sectionHeader = src.sectionHeader;
        target.favouriteIcon = src.favouriteIcon;
        target.sectionTitle = src.sectionTitle;
        target.dividerLine = src.dividerLine;
    }

    /**
     * Uses the position exactly as given, with no headerCount offset; a subclass that adds header
     * rows can override it.
     */
    protected boolean isItemChecked(ListView list, int position) {
        return list.isItemChecked(position);
    }

    /**
     * Each field is found by view id, so an id missing from the inflated layout leaves that field
     * null. dividerLine is bound to the short divider view.
     */
    protected ContactListHolder createHolder(View view) {
        ContactListHolder holder = new ContactListHolder(this);
        holder.portraitView = (ImageView) view.findViewById(R.id.portrait);
        holder.rcsIcon = (ImageView) view.findViewById(R.id.rcs_ability);
        holder.nameView = (TextView) view.findViewById(R.id.txt_name);
        holder.numberView = (TextView) view.findViewById(R.id.txt_info);
        holder.sectionHeader = (LinearLayout) view.findViewById(R.id.letter_divider);
        holder.favouriteIcon = (ImageView) view.findViewById(R.id.divider_letter_icon);
        holder.sectionTitle = (TextView) view.findViewById(R.id.txt_divider_letter);
        holder.dividerLine = (ImageView) view.findViewById(R.id.contact_short_divider);
        return holder;
    }
}
