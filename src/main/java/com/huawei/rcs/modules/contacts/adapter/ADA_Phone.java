/*
 * Binds a list that mixes Phone entries with plain number strings for strangers, and lets the user
 * pick numbers. Phones get a name, portrait, RCS icon, check state and section header: indexed
 * mode reads titles from a title-to-position map, and search mode highlights the match. String
 * rows use the stranger layout, with a header only at position 0. Numbers passed in as already
 * selected get a fixed mark and, for Phone rows, are disabled in isEnabled. The mode kept in
 * headerCount decides whether check marks appear at all.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.util.ContactHelper;
import com.huawei.xs.widget.base.analysis.FrameBitmaps;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ADA_Phone extends ADA_ContactsBase {

	private Context context;
	
	/**
	 * Items are Phone or String; bindView binds nothing for any other type.
	 */
	private List phones;
	
	private HashMap indexMap;

	/**
	 * Private copy of numbers that were selected before this list opened; null turns every
	 * preselection check off.
	 */
	private ArrayList selectedNumbers;

	/**
	 * True after construction and false once setPhonesWithIndex is called again. Only stranger
	 * rows consult it before showing the preselected mark.
	 */
	private boolean plainList;
	
	/**
	 * setPhonesWithIndex clears plainList, so plainList must be set after that call for a new
	 * adapter to start as a plain list. listMode goes into headerCount, which applyMode and the
	 * check binders switch on.
	 */
	public ADA_Phone(Context context, XSContactPortraitLoader portraitLoader, List phones, HashMap indexMap, int selectedCount,
			int listMode) {
		 
		this.context = context;
		this.keyword =context.getResources().getString(R.string.str_favourites);
		this.portraitLoader = portraitLoader;		
		this.selectedCount = selectedCount;
		this.headerCount = listMode;
					
		setPhonesWithIndex(phones, indexMap);
		plainList = true;
	}
	
	public ADA_Phone(Context context, XSContactPortraitLoader portraitLoader, List phones, HashMap indexMap, ArrayList selectedNumbers, int selectedCount,
			int listMode) {
		this(context, portraitLoader, phones, indexMap, selectedCount, listMode);
		
		if(selectedNumbers != null) {
			// ArrayList.clone makes a shallow copy, so later changes to the caller's list do not
			// change which rows count as preselected.
			this.selectedNumbers = (ArrayList) selectedNumbers.clone();
		}
	}

	private String findKeyForValue(Integer value) {

		Iterator it = indexMap.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();
			if(value.equals(entry.getValue())) {
				return (String)entry.getKey();
			}
		}

		return "";
	}

	/**
	 * A preselected number gets the fixed mark and returns before the check state is touched.
	 * Otherwise the selector drawable is restored for recycled rows. Only mode 1 reads the check
	 * state, from the ListView at the position shifted by selectedCount.
	 */
	private void bindPhoneCheck(ViewGroup parent, Phone phone, PhoneViewHolder holder, int position) {
		if (this.selectedNumbers != null) {
			if (this.selectedNumbers.contains(phone.getNumber())) {
					holder.checkBox.setCheckMarkDrawable(R.drawable.common_selected_non);
				return;
			} else {
				holder.checkBox.setCheckMarkDrawable(R.drawable.common_contact_selector);
			}
		}
		if (1 == headerCount) {
		ListView listView = (ListView)parent;
		holder.checkBox.setChecked(this.isItemChecked(listView, selectedCount + position));
		}


	}

	/**
	 * Strangers show the number as the name. A number that is not plain digits (an optional
	 * leading +, up to 18 digits) takes the frame for 0.
	 */
	private void bindStrangerItem(ViewGroup parent, PhoneViewHolder holder, String number, int position) {
		// The 18-digit cap keeps the value below Long.MAX_VALUE, which has 19 digits, so
		// Long.valueOf cannot overflow; Long.valueOf also accepts the leading +. For example,
		// "+123" gives frame 123 and "12ab" gives 0.
		holder.portraitView.setImageBitmap(FrameBitmaps.getFrame(number.matches("\\+?\\d{1,18}")?Long.valueOf(number):0L));
		holder.nameView.setText(number);
		holder.numberView.setVisibility(View.GONE);
		holder.rcsIcon.setVisibility(View.GONE);

		if (position == 0) {
			holder.sectionTitle.setText(context.getString(R.string.str_stranger_number));
		    holder.sectionHeader.setVisibility(View.VISIBLE);
			holder.favouriteIcon.setVisibility(View.GONE);
		} else {
			holder.sectionHeader.setVisibility(View.GONE);
		}

		// The divider is hidden when the next row is a Phone, and shown when the next row is
		// another string or this is the last row.
		int nextPos = position +1;
		if ((nextPos < getCount()) && (getItem(nextPos) instanceof Phone)) {
			holder.dividerLine.setVisibility(View.GONE);
		} else {
			holder.dividerLine.setVisibility(View.VISIBLE);	
		}

		if (this.selectedNumbers != null) {
			// Unlike bindPhoneCheck, this also requires plainList, so after setPhonesWithIndex a
			// preselected stranger keeps the normal selector.
			if (plainList && this.selectedNumbers.contains(number)) {
				holder.checkBox.setCheckMarkDrawable(R.drawable.common_selected_non);
				return;
			} else {
				holder.checkBox.setCheckMarkDrawable(R.drawable.common_contact_selector);
			}
		}
		if (1 == headerCount) {
			ListView listView = (ListView)parent;
			holder.checkBox.setChecked(this.isItemChecked(listView, selectedCount + position));
		}
	}

	/**
	 * Without a display name, the number stands in as the name and the number line is hidden. In
	 * search mode the highlight goes to the name view if there is no name or the name equals the
	 * match ignoring case, and otherwise to the number view. For example, name "Bob", number "555"
	 * and match "55" highlight the number line.
	 */
	private void bindPhoneName(Phone phone, PhoneViewHolder holder) {
		String name = phone.getDisplayname();
		String number = phone.getNumber();
		if ((name == null) || ("".equals(name))) {
			holder.nameView.setText(number);
			holder.numberView.setVisibility(View.GONE);
		} else {
			holder.nameView.setText(name);
			holder.numberView.setVisibility(View.VISIBLE);
			holder.numberView.setText(number);
		}
		if(showDivider) {
			String highlight = phone.getSearchMatchContent();
			int begin = phone.getSearchMatchBegin();
			int end = phone.getSearchMatchEnd();
			boolean isNameText = (name == null) || "".equals(name) || name.equalsIgnoreCase(highlight);
			TextView highlightView = (isNameText) ? holder.nameView : holder.numberView;
			highlightView.setText(ContactHelper.highlightText(context, highlight, begin, end));
		}
	}

	/**
	 * Works like the summary adapter's version but ends the last row with the view from
	 * select_last_divider_line. It shows a header where position plus selectedCount starts a
	 * section, and drops the divider before the next section start.
	 */
	private void bindSectionHeader(PhoneViewHolder holder, int position) {		
		if(showDivider) {
			holder.sectionHeader.setVisibility(View.GONE);
			if(position == this.getCount() - 1) {
				holder.dividerLine.setVisibility(View.GONE);
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.GONE);
				holder.dividerLine.setVisibility(View.VISIBLE);
			}
		} else {
			int index = position + selectedCount;
			Integer iPosition = Integer.valueOf(index);
			if(indexMap.containsValue(iPosition)) {
				String theTitle = findKeyForValue(iPosition);					
				holder.sectionTitle.setText(theTitle);
				
				if ("str_favourites".equals(theTitle))
				{
					holder.sectionTitle.setText(this.keyword);
				}
					
				
				holder.sectionHeader.setVisibility(View.VISIBLE);
				
				if ("str_favourites".equals(theTitle))
					holder.favouriteIcon.setVisibility(View.VISIBLE);  
				else
					holder.favouriteIcon.setVisibility(View.GONE);
				
			} else {
				holder.sectionHeader.setVisibility(View.GONE);
			}
				
			if(position == this.getCount() - 1)
			{
				holder.dividerLine.setVisibility(View.GONE);
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.GONE);
				// Peeks at the next row's index and drops the divider when that row opens a new
				// section.
				index++;
				holder.dividerLine.setVisibility(indexMap.containsValue(Integer.valueOf(index)) ? View.GONE : View.VISIBLE);		
			}
		}		
	}
	
	
	private void bindPortrait(Phone phone, PhoneViewHolder holder) {
		holder.portraitView.setTag(phone.getContactId());
		Bitmap bitmap = this.portraitLoader.getPortrait(phone); 
		holder.portraitView.setImageBitmap(bitmap);
	}


	private void bindRcsIcon(Phone phone, PhoneViewHolder holder) {
		if(phone.isRcsUser()) {
			holder.rcsIcon.setVisibility(View.VISIBLE);			
		} else {
			holder.rcsIcon.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.contact_select_multi_rcs_listview_item;
	}

	@Override
	protected ViewHolder createViewHolder(View convertView) {
		return createHolder(convertView);
	}
	
	@Override
	protected void bindView(int position, View convertView, ViewGroup parent,
			ViewHolder viewHolder) {

		// Out-of-range positions give null and bind nothing.
		Object temp = getItem(position);
		PhoneViewHolder holder = (PhoneViewHolder) viewHolder;

		if (temp instanceof Phone) {
			Phone phone = (Phone)temp;
			
			bindPhoneName(phone, holder);
			bindPortrait(phone, holder);
			bindRcsIcon(phone, holder);
			bindPhoneCheck(parent, phone, holder, position);
			bindSectionHeader(holder, position);
		} else if (temp instanceof String) {
			bindStrangerItem(parent,holder,(String) temp, position);
		}

	}
	
	/**
	 * Modes 0 and 2 hide the check mark. Mode 1 sets the selector drawable and switches the
	 * portrait to a relative layout. Other values change nothing. Runs once per new holder.
	 */
	protected void applyMode(PhoneViewHolder holder) {

		switch(headerCount) {
		case 0:
		case 2:
			holder.checkBox.setVisibility(View.GONE);
			break;
		case 1:
			holder.checkBox.setCheckMarkDrawable(R.drawable.common_contact_selector);
			ContactHelper.setPortraitLayoutRelative(context, holder.portraitView);
			break;
		default:
			break;
		}
	}

	
	/**
	 * Search mode. indexMap and plainList keep their previous values.
	 */
	public void setPhones(List phones) {
		this.phones = phones;		
		showDivider = true;
	}

	/**
	 * Indexed mode. indexMap must be non-null for bindSectionHeader.
	 */
	public void setPhonesWithIndex(List phones, HashMap indexMap) {
		this.phones = phones;
		this.indexMap = indexMap;
		this.showDivider = false;
		this.plainList = false;
		
	}
	
	@Override
	protected Context getContext()
	{
		return context;
	}
	
	@Override
	protected ContactListHolder createHolder(View convertView) {
		PhoneViewHolder holder = new PhoneViewHolder(this);
		ContactListHolder parent = super.createHolder(convertView);
		copyHolder(holder, parent);
		holder.checkBox = (CheckedTextView)convertView.findViewById(R.id.ctv_contact_item);
		holder.icon = (ImageView) convertView.findViewById(R.id.select_last_divider_line);		
		applyMode(holder);
		return holder;
	}
	
	@Override
	public Object getItem(int position) {
		return (phones == null || position < 0 || position >= phones.size()) ? null : phones.get(position);
	}
	
	/**
	 * Only Phone rows with a preselected number are disabled. Stranger strings fall through to the
	 * base rule even when preselected.
	 */
	@Override
	public boolean isEnabled(int position) {
		Object temp = getItem(position);
		if ((selectedNumbers != null) && (temp instanceof Phone)) {				
			if (selectedNumbers.contains(((Phone)temp).getNumber())) {
				return false;
			}
		}
		return super.isEnabled(position);			
	}

	@Override
	public int getCount() {

		return phones == null ? 0 : phones.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
