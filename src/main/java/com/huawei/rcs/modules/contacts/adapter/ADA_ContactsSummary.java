/*
 * Binds ContactSummary rows into a contact list in one of two modes, chosen by whichever setter
 * last filled it. setSummaries shows search results: the matched text is highlighted and there are
 * no section headers. setSummariesWithIndex shows sections whose headers come from a map of title
 * to start position. bindView runs the per-row binders in turn. The delete button fetches the
 * contact's phones when it is clicked and passes one number or all of them to the registered
 * PhoneSelectListener.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.util.ContactHelper;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.ViewHolder;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ADA_ContactsSummary extends ADA_ContactsBase {

	/**
	 * Rows to show. A null list counts as empty in getCount and getSummary.
	 */
	private List summaries;
	private PhoneSelectListener selectionListener;

	/**
	 * Maps each section title to the position, offset by selectedCount, where that section starts.
	 * Only indexed mode reads it, so it may stay null while setSummaries is in use.
	 */
	private HashMap indexMap;

	/**
	 * Reverse lookup by linear scan. Returns the first title whose start position equals value, or
	 * "" when none does. HashMap order is unspecified, so if two titles share a position, either
	 * one may be returned.
	 */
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

	private Context context;

	/**
	 * listMode is stored in selectedCount, which bindSectionHeader adds to each position before
	 * looking it up in indexMap. keyword holds the localised favourites title that replaces the
	 * "str_favourites" key.
	 */
	public ADA_ContactsSummary(Context context, XSContactPortraitLoader portraitLoader , int listMode) {
		 
		this.context = context;
        this.keyword =context.getResources().getString(R.string.str_favourites);
		this.portraitLoader = portraitLoader;		
		this.selectedCount = listMode;
	}

	/**
	 * Loads the full contact on every call, so a click sees the phones as they are at that moment.
	 */
	List getPhonesOf(ContactSummary summary) {
		return ContactApi.getContact(summary.getContactId())
			.getPhones();	
	}

	/**
	 * In indexed mode the number line is always hidden. In search mode the highlight goes into the
	 * name view when the match equals the display name ignoring case, and otherwise into the
	 * number view, which is then shown. For example, name "Anna" with match "anna" replaces the
	 * plain name with the highlighted one and hides the number.
	 */
	private void bindNameText(ContactSummary summary, ContactSummaryViewHolder holder) {
		holder.nameView.setText(summary.getDisplayName());
		if(!showDivider) {
			holder.numberView.setVisibility(View.GONE);
		} else {
			String highlight = summary.getSearchMatchContent();
			int begin = summary.getSearchMatchBegin();
			int end = summary.getSearchMatchEnd();
			boolean isNameText = summary.getDisplayName().equalsIgnoreCase(highlight);
			TextView highlightView = (isNameText) ? holder.nameView : holder.numberView;
			holder.numberView.setVisibility ((isNameText) ? View.GONE : View.VISIBLE);
			highlightView.setText(ContactHelper.highlightText(context, highlight, begin, end));
		}
	}

	/**
	 * Runs once per new holder from createHolder. Mode 0 hides the number line and any other value
	 * leaves it alone; bindNameText may change it again on each bind.
	 */
	private void applyMode(ContactSummaryViewHolder holder) {

		switch(headerCount) {
		case 0:
			holder.numberView.setVisibility(View.GONE);
			break;
		default:
				break;
		}
	}
	/**
	 * Search mode shows no headers. Indexed mode shows a header when position plus selectedCount
	 * is a section start, and hides this row's divider when the next row starts a section. For
	 * example, with offset 0 and {"A":0,"B":3}, row 0 gets header "A" and row 2 loses its divider
	 * because 3 starts "B".
	 */
	private void bindSectionHeader(ContactSummaryViewHolder holder , int position) {		
		if(showDivider) {
			holder.sectionHeader.setVisibility(View.GONE);
			// The last row hides its divider and shows the view held in portrait instead.
			if(position == this.getCount() - 1) {
				holder.dividerLine.setVisibility(View.GONE);
				holder.portrait.setVisibility(View.VISIBLE);
			} else {
				holder.portrait.setVisibility(View.GONE);
				holder.dividerLine.setVisibility(View.VISIBLE);
			}
		} else {
			int index = position + selectedCount;
			Integer iPosition = Integer.valueOf(index);
			if(indexMap.containsValue(iPosition)) {
				String theTitle = findKeyForValue(iPosition);					
				holder.sectionTitle.setText(theTitle);
				
				// The favourites section is keyed by the literal resource name, so its title is
				// swapped for the localised text and it also gets the favourite icon.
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
				holder.portrait.setVisibility(View.VISIBLE);
			} else {
				holder.portrait.setVisibility(View.GONE);
				// Looks one row ahead: there is no divider when the next row opens a new section.
				index++;
				holder.dividerLine.setVisibility(indexMap.containsValue(Integer.valueOf(index)) ? View.GONE : View.VISIBLE);			
			}
		}		
	}
	
	/**
	 * Listeners are set again on every bind, replacing those left by the row this recycled view
	 * showed before, so each one captures the current summary.
	 */
	private void bindActions(ContactSummaryViewHolder holder, final ContactSummary summary) {		
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				// Several numbers: let the listener choose; a single one is passed directly.
				List phones = getPhonesOf(summary);
				if(phones.size() > 1) {
					notifyNumbersAction(phones, 0);
				} else if (1 == phones.size()) {
					notifyNumberAction(((Phone)phones.get(0)).getNumber(), 0);
				}
			}
		});
		
		holder.callButton.setOnClickListener(new FirstPhoneClickListener(this,summary));
		holder.messageButton.setOnClickListener(new SecondPhoneClickListener(this,summary));		
	}
	
	/**
	 * Drops the action silently when no listener is registered or the number is null.
	 */
	void notifyNumberAction(String number, int action) { 
		if(selectionListener == null) {
			return;
		}
		 
		if(number == null) {
			return;
		}
		
		 
			selectionListener.selectNumber(number, action);
		
	}

	/**
	 * Passes every number in list order. The array is built even when no listener is set.
	 */
	void notifyNumbersAction(List phones, int action) {
		String[] numbers = phonesToNumbers(phones);
		if(selectionListener != null) {
			 
			selectionListener.selectNumbers(numbers, action);
		}
		
	}
	
	private void bindPortrait(ContactSummary summary, ContactSummaryViewHolder holder) {
		holder.portraitView.setTag(summary.getContactId());
		Bitmap bitmap = this.portraitLoader.getPortrait(summary); 
		holder.portraitView.setImageBitmap(bitmap);
	}
	
	/**
	 * Copies each phone's number in list order; an empty list gives an empty array.
	 */
	private String[] phonesToNumbers(List phones) {
		String[] p = new String[phones.size()];
		int index = 0;
		for(Iterator it = phones.iterator(); it.hasNext(); index++) {
			Phone phone = (Phone)it.next();
			p[index] = phone.getNumber();			
		}
		
		return p;
	}
	
	// Returns the only RCS number of the list, or "" when there is none or more than one.
	final String findSoleRcsNumber(List phones) {
		int count = 0;
		String value = "";
		for(Iterator it = phones.iterator(); it.hasNext();) {
			Phone p = (Phone)it.next();
			if(p.isRcsUser()) {
				value = p.getNumber();
				count++;
			}
			
			// Checked after each phone, so the scan stops at the second RCS number. For example, a
			// (RCS), b (not RCS), c (RCS) gives "" after c, while a and b alone give a's number.
			if(count > 1) {
				value = "";
				break;
			}			
		}
		
		return value;
	}
	
	/**
	 * The message button is usable for RCS contacts, or for others when the device-management
	 * setting imCapNonRCS is "1". "1".equals treats a null setting as off. Every branch sets the
	 * drawable, the enabled state and the icon, so a recycled row is fully reset.
	 */
	private void bindQuickActions(ContactSummary summary, ContactSummaryViewHolder holder) {
		if(summary.isRcsUser()) {
			holder.messageButton.setImageResource(R.drawable.contact_quick_action_im_selector);
			holder.messageButton.setEnabled(true);
			holder.rcsIcon.setVisibility(View.VISIBLE);
		} else {
			String value = SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS");
			if("1".equals(value)) {
				holder.messageButton.setImageResource(R.drawable.contact_quick_action_im_selector);
				holder.messageButton.setEnabled(true);
				holder.rcsIcon.setVisibility(View.VISIBLE);
			} else {
				holder.messageButton.setImageResource(R.drawable.contact_im_press);
				holder.messageButton.setEnabled(false);
				holder.rcsIcon.setVisibility(View.GONE);
			}
			
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.main_contacts_listview_item;
	}

	/**
	 * Returns null instead of throwing for a null list or a position out of range.
	 */
	public ContactSummary getSummary(int position) {
		return (summaries != null && position >= 0 && position < summaries.size()) ? (ContactSummary)summaries.get(position) : null;
	}

	@Override
	protected ViewHolder createViewHolder(View convertView) {
		return createHolder(convertView);
	}
	
	/**
	 * Expects a position below getCount, because a null summary would fail in the binders.
	 */
	@Override
	protected void bindView(int position, View convertView, ViewGroup parent,
			ViewHolder viewHolder) {
		ContactSummary summary  = getSummary(position);
		ContactSummaryViewHolder holder = (ContactSummaryViewHolder) viewHolder;
		
		bindNameText(summary, holder);
		bindPortrait(summary, holder);
		bindQuickActions(summary, holder);
		bindSectionHeader(holder, position);
		bindActions(holder,summary);
	}
	
	public void setSelectionListener(PhoneSelectListener listener) {
		this.selectionListener = listener;
	}
	
	/**
	 * Switches to search mode. indexMap keeps its old value and is not read in this mode.
	 */
	public void setSummaries(List summaries) {
		this.summaries = summaries;
		showDivider = true;
	}

	/**
	 * Switches to indexed mode. indexMap must be non-null for bindSectionHeader and
	 * findKeyForValue.
	 */
	public void setSummariesWithIndex(List summaries, HashMap indexMap) {
		this.summaries = summaries;
		this.indexMap = indexMap;
		showDivider = false;
	}
	
	@Override
	protected Context getContext()
	{
		return context;
	}
	
	/**
	 * Lets the base class find the shared views and copies them into the summary holder. It then
	 * looks up this layout's three buttons and last-row view by id, and applies the mode once.
	 */
	@Override
	protected ContactListHolder createHolder(View convertView) {
		ContactSummaryViewHolder holder = new ContactSummaryViewHolder(this);
		ContactListHolder parent = super.createHolder(convertView);
		copyHolder(holder, parent);		
		holder.deleteButton = (ImageButton)convertView.findViewById(R.id.quick_action_call);
		holder.callButton = (ImageButton)convertView.findViewById(R.id.quick_action_video);
		holder.messageButton = (ImageButton)convertView.findViewById(R.id.quick_action_im);
		holder.portrait = (ImageView)convertView.findViewById(R.id.main_last_divider_line);
		
		this.applyMode(holder);
		
		return holder;		
	}	
	
	@Override
	public int getCount() {

		return summaries == null ? 0 : summaries.size();
	}

	@Override
	public Object getItem(int position) {
		return getSummary(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they change whenever the list changes.
		return position;
	}
	

}
