/*
 * Binds phone search results to rows showing display name and number, and recolours the matched
 * part of whichever field the search hit. The match range and matched text come from each Phone.
 * The more button sends EVENT_ITEM_BUTTON_CLICK with peer_num, the phone number, to the listener.
 * Rows are recycled through PhoneSearchViewHolder in the view tag.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.List;

public class XSPPhoneSearchListAdapter extends BaseAdapter {

	private final String tag = getClass().getName();
	private Context context;
	private List phones;
	IntentListener eventListener;

	public XSPPhoneSearchListAdapter(Context context, List phones) {
		this.context = context;
		this.phones = phones;
	}
	
	/**
	 * An empty range (begin equal to end) leaves the plain texts. Otherwise the name view is
	 * chosen when the display name equals the match content, ignoring case, and the number view
	 * otherwise. That view's text is replaced by the match content, with the begin-to-end span
	 * coloured; for content "abc", begin 1 and end 2 colour only "b".
	 */
	private void highlightMatch(PhoneSearchViewHolder holder,Phone phone){
		if(phone.getSearchMatchBegin() != phone.getSearchMatchEnd()){
			TextView view;
			if(phone.getDisplayname().equalsIgnoreCase(phone.getSearchMatchContent()))
			   view = holder.nameText;
			else
			   view = holder.numberText;
			
			SpannableString spannable = new SpannableString(phone.getSearchMatchContent());
			ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.rcs_content_color));
			spannable.setSpan(span,phone.getSearchMatchBegin(), phone.getSearchMatchEnd(), spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			view.setText(spannable);
		}
	}

	public void setEventListener(IntentListener eventListener) {
		this.eventListener = eventListener;
	}

	/**
	 * Clearing empties the list object passed in earlier, which the caller may still hold. Passing
	 * that same object again leaves the adapter with an empty list.
	 */
	public void setPhones(List phones) {
		if (this.phones != null && !this.phones.isEmpty()) {
			this.phones.clear();
			this.phones = phones;
		} else {
			this.phones = phones;
		}
	}

	@Override
	public int getCount() {

		return phones != null ? phones.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the Phone.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhoneSearchViewHolder holder;
		if (null == convertView) {
			holder = new PhoneSearchViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.contact_item_010_phone_search_rs, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.contact_name);
			holder.numberText = (TextView) convertView.findViewById(R.id.contact_number);
			holder.moreButton=(ImageView)convertView.findViewById(R.id.contact_more);
			convertView.setTag(holder);
		} else {
			holder = (PhoneSearchViewHolder) convertView.getTag();
		}
		if (phones.size() == 0) {
			return null;
		}
		
		final Phone phone = (Phone) phones.get(position);
		holder.nameText.setText(phone.getDisplayname());
		holder.numberText.setText(phone.getNumber());
		this.highlightMatch(holder, phone);
		
		// Replaced on every bind, so the captured phone always matches the row's current entry.
		holder.moreButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				if(eventListener!=null){
					Intent intent=new Intent("EVENT_ITEM_BUTTON_CLICK");
					intent.putExtra("peer_num", phone.getNumber());
					eventListener.onIntent(intent);
				}
			}
			
		});
		
		return convertView;
	}

}
