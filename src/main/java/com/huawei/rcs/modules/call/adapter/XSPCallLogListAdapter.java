/*
 * Binds call-log entries to list rows, each showing the contact name, the number, the last call
 * time, and an icon and name colour set by the last call type. A name already in nameCache is
 * shown at once. Otherwise the row shows the unknown-name string while an AsyncTask looks the
 * contact up through ContactApi. The name is written into the row only if the TextView's tag still
 * holds the same number, and non-empty names are cached. Rows are recycled through
 * CallLogViewHolder kept in the view tag. The quick-call button sends EVENT_ITEM_BUTTON_CLICK with
 * peer_num to the listener.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.ContactCallLog;
import com.huawei.rcs.contact.Contact;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.analysis.TimeFormatUtil;

import java.util.HashMap;
import java.util.List;

public class XSPCallLogListAdapter extends BaseAdapter {
	private Context  context;
	private List callLogs;
	private LayoutInflater inflater;	
	private final String tag = getClass().getName();
	/**
	 * Maps peer number to display name and lives until clearNameCache. It is filled only by
	 * lookups that returned a non-empty name, so a number with no contact name is looked up again
	 * on each bind.
	 */
	HashMap nameCache =new HashMap();
	IntentListener eventListener;
	
	public XSPCallLogListAdapter(Context context,List callLogs) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.callLogs = callLogs;
		this.context = context;
	}

	/*
	 * load contact name async
	 */
	private void loadContactName(final String number,final TextView nameView,int position){
		// doInBackground runs on a worker thread and onPostExecute on the UI thread, and the tag
		// is checked in both. A row recycled for another number before the query skips ContactApi.
		// A row recycled after the query drops the text, but the name is still cached.
		new AsyncTask(){
		
			// Set from the argument in the background step and read again in onPostExecute.
			private String number;
	
			protected String queryContactName(String ...num){
				number = num[0];
				String name = null;
				if(nameView!=null&&number!=null&&number.equals(nameView.getTag())){
					Contact contact = ContactApi.getContact(number);
					// Only a contact with a positive id counts; otherwise name stays null, and
					// nothing is shown or cached.
					if(contact!=null&&contact.getId()>0)
					   name = contact.getDisplayName();
				}
				return name;
			}
			
		    protected void showContactName(String name){
		    	if(!TextUtils.isEmpty(name)){
		    	    if(number.equals(nameView.getTag()))
		    	        nameView.setText(name);
	                synchronized(nameCache){
	                    nameCache.put(number,name);
	                }
		    	}
		    }
		    
		    @Override
		    protected Object doInBackground(Object... numbers) {
			    return queryContactName((String[])numbers);
		    }

		    @Override
	        protected void onPostExecute(Object result) {
			    showContactName((String)result);
		    }
		    
        }.execute(new String[]{number});	
	}		
	
	/**
	 * Makes every row look its name up again on its next bind.
	 */
	public void clearNameCache(){
		nameCache.clear();
	}
	
	public void setEventListener(IntentListener eventListener) {
		this.eventListener = eventListener;
	}

	/**
	 * Replaces the list reference without notifying; the list view re-reads it only after
	 * notifyDataSetChanged.
	 */
	public void setCallLogs(List callLogs){
		this.callLogs = callLogs;
	}
	
	@Override
	public int getCount() {
		// callLogs must not be null here, since the constructor and setCallLogs store whatever
		// reference they are given.
		return callLogs.size();
	}

	@Override
	public Object getItem(int position) {
		return callLogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CallLogViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.call_xsp_002_calllog_list_item, null);
			
			holder = new CallLogViewHolder();
			holder.callTypeIcon = (ImageView) convertView.findViewById(R.id.dial_call_type);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.calllog_item);
			holder.contactName = (TextView) convertView.findViewById(R.id.dial_contact_name);
			holder.contactNumber = (TextView) convertView.findViewById(R.id.dial_contact_number);
			holder.callTime = (TextView) convertView.findViewById(R.id.dial_call_time);
			holder.quickCallButton = (ImageView)convertView.findViewById(R.id.dial_quick_call);
			convertView.setTag(holder);
		} else {
			holder = (CallLogViewHolder) convertView.getTag();
		}
		final ContactCallLog callLog = (ContactCallLog) callLogs.get(position);
		
		// A null entry leaves the recycled row showing what it showed before.
		if (callLog != null) {
			final String peerNumber = callLog.getPeerInfo().getAddress();
			// The tag has to be set before loadContactName, which checks it, and on every bind
			// so a pending lookup for a recycled row sees the new number.
			holder.contactName.setTag(peerNumber);
			if (nameCache.containsKey(peerNumber)) {
				// An empty cached value is shown as the unknown-name string, the same as an
				// uncached number.
				if(!TextUtils.isEmpty((String)nameCache.get(peerNumber)))
				    holder.contactName.setText((String) nameCache.get(peerNumber));
				else
					holder.contactName.setText(context.getResources().getString(R.string.str_contact_type_unknown_name_002_001));
			} else {
				holder.contactName.setText(context.getResources().getString(R.string.str_contact_type_unknown_name_002_001));
				loadContactName(peerNumber,holder.contactName,position);
			}
			
			holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.rcs_white));

			
			// A number that starts with "-" or equals "0" is shown as the unknown-name string
			// instead of the raw number.
			if (peerNumber.startsWith("-") || peerNumber.equals("0")) {
				LogApi.d(tag, "CallLogListAdapter getView: callLog unknown Number is :" + peerNumber);
				holder.contactNumber.setText(context.getResources().getString(R.string.str_contact_type_unknown_name_002_001));
			} else {
				holder.contactNumber.setText(peerNumber);
			}
			
			holder.callTime.setText(TimeFormatUtil.formatTime(context, callLog.getLastCallTimeLong()));
			// Types 3 and 6 get red name text and types 1, 2, 4 and 5 black. Any other value keeps
			// the icon and colour the recycled row last had.
			switch (callLog.getLastCallType()) {
			case 3:
				holder.callTypeIcon.setImageResource(R.drawable.dail_call_in_missed);
				holder.contactName.setTextColor(context.getResources().getColor(R.color.rcs_red));
				break;
			case 1:
				holder.contactName.setTextColor(context.getResources().getColor(R.color.rcs_black));
				holder.callTypeIcon.setImageResource(R.drawable.dail_call_in);
				break;
			case 2:
				holder.contactName.setTextColor(context.getResources().getColor(R.color.rcs_black));
				holder.callTypeIcon.setImageResource(R.drawable.dail_call_out);
				break;
			case 4:
				holder.contactName.setTextColor(context.getResources().getColor(R.color.rcs_black));
				holder.callTypeIcon.setImageResource(R.drawable.dail_video_in);
				break;
			case 6:
				holder.callTypeIcon.setImageResource(R.drawable.dail_video_in_missed);
				holder.contactName.setTextColor(context.getResources().getColor(R.color.rcs_red));
				break;
			case 5:
				holder.contactName.setTextColor(context.getResources().getColor(R.color.rcs_black));
				holder.callTypeIcon.setImageResource(R.drawable.dail_video_out);
				break;
			default:
				break;
			}
			
			// A new listener replaces the previous one on every bind, so the captured peerNumber
			// always matches the row's current entry.
			holder.quickCallButton.setOnClickListener(new OnClickListener(){
				
				public void onClick(View v) {
					if(eventListener!=null){
						Intent intent=new Intent("EVENT_ITEM_BUTTON_CLICK");
						intent.putExtra("peer_num", peerNumber);
						eventListener.onIntent(intent);
					}
				}
			});			
		}
		return convertView;
	}

}
