/*
 * Binds a list of CallLog entries to detail rows, each showing a type icon and label, the
 * duration, the HH:mm time and a date header. bindCallType picks the icon, label and colours from
 * the call type. bindDetail fills the texts and decides whether the header shows. The header is
 * visible on the first row, and on any row whose yyyy/MM/dd date differs from the previous row's.
 * Same-day entries therefore share one header only when they sit next to each other in the list.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallLog;

import java.text.SimpleDateFormat;
import java.util.List;

public class XSPDetailCallLogListAdapter extends BaseAdapter {
	private List callLogs;
	private Context context;
	private final String tag = getClass().getName();
	private LayoutInflater inflater;

	public XSPDetailCallLogListAdapter(Context context, List callLogs) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.setCallLogs(callLogs);
	}

	/**
	 * Parses the string as epoch milliseconds and formats it in the default time zone and locale.
	 * A non-numeric string throws NumberFormatException.
	 */
	private String formatDate(String date){
		long time = Long.parseLong(date);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		return simpleDateFormat.format(time);
	}
	
	/**
	 * Types 1 and 4 show the incoming label, 2 and 5 the outgoing label, and 3 and 6 the missed
	 * label, with the label, duration and time texts in red. Each type has its own icon. Other
	 * values change nothing, so a recycled row keeps its previous look.
	 */
	private void bindCallType(int position, DetailCallLogViewHolder holder) {
		CallLog callLog = (CallLog) callLogs.get(position);
		switch (callLog.getType()) {
		case 1:
			holder.callTypeIcon.setImageResource(R.drawable.contact_call_in);
			holder.callTypeText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.durationText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.dateYmdText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.callTypeText.setText(R.string.str_call_log_type_in_005_003);
			break;
		case 3:
			holder.callTypeIcon.setImageResource(R.drawable.contact_call_in_missed);
			holder.callTypeText.setTextColor(context.getResources().getColor(R.color.rcs_red));
			holder.durationText.setTextColor(context.getResources().getColor(R.color.rcs_red));
			holder.dateYmdText.setTextColor(context.getResources().getColor(R.color.rcs_red));
			holder.callTypeText.setText(R.string.str_call_log_type_miss_005_001);
			break;
		case 2:
			holder.callTypeIcon.setImageResource(R.drawable.contact_call_out);
			holder.callTypeText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.durationText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.dateYmdText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.callTypeText.setText(R.string.str_call_log_type_out_005_002);
			break;
		case 4:
			holder.callTypeIcon.setImageResource(R.drawable.contact_video_in);
			holder.callTypeText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.durationText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.dateYmdText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.callTypeText.setText(R.string.str_call_log_type_in_005_003);
			break;
		case 6:
			holder.callTypeIcon.setImageResource(R.drawable.contact_video_in_missed);
			holder.callTypeText.setTextColor(context.getResources().getColor(R.color.rcs_red));
			holder.durationText.setTextColor(context.getResources().getColor(R.color.rcs_red));
			holder.dateYmdText.setTextColor(context.getResources().getColor(R.color.rcs_red));
			holder.callTypeText.setText(R.string.str_call_log_type_miss_005_001);
			break;
		case 5:
			holder.callTypeIcon.setImageResource(R.drawable.contact_video_out);
			holder.callTypeText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.durationText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.dateYmdText.setTextColor(context.getResources().getColor(R.color.rcs_black));
			holder.callTypeText.setText(R.string.str_call_log_type_out_005_002);
			break;
		default:
			break;
		}
	}

	/**
	 * Here position is the previous row. Its begin time is formatted with the same yyyy/MM/dd
	 * pattern as currentTime, so the two strings can be compared directly; equal strings hide this
	 * row's header.
	 */
	private void updateDateHeader(String currentTime, DetailCallLogViewHolder holder,int position) {
		String preDate = null;
		preDate = formatDate(((CallLog) callLogs.get(position)).getBeginTime());
		if (preDate != null) {
			if (currentTime.equals(preDate))
				holder.dateText.setVisibility(View.GONE);
			else
				holder.dateText.setVisibility(View.VISIBLE);
		}
	}
	
	private void bindDetail(int position, DetailCallLogViewHolder holder){
		// The split below needs a space in the result. Everything before the first space becomes
		// the date and the rest becomes the time, and a value with no space makes substring(0, -1)
		// throw.
		String str = ((CallLog) callLogs.get(position)).getBeginTime("yyyy/MM/dd","HH:mm");
		String date=str.substring(0,str.indexOf(" "));
		String time=str.substring(str.indexOf(" ")+1, str.length());
		Resources resource = context.getResources();
		CallLog callLog = (CallLog) callLogs.get(position);
		// The hour, minute and second labels are passed in from resources, and CallLog builds the
		// duration text from them.
		String timeStr = callLog.getDuration(
				resource.getString(R.string.str_base_show_hour), 
				resource.getString(R.string.str_base_show_min), 
				resource.getString(R.string.str_base_show_sec));
		holder.durationText.setText(timeStr);
		holder.dateText.setText(date);
		holder.dateYmdText.setText(time);
		// The first row has no previous row to compare with, so its header always shows. Other
		// rows compare against position - 1.
		if (position == 0) {
			holder.dateText.setVisibility(View.VISIBLE);
		} else {
			updateDateHeader(date, holder, position - 1);
		}
	}

	/**
	 * Stores the reference without notifying; call notifyDataSetChanged so the list view re-reads
	 * it.
	 */
	public void setCallLogs(List callLogs) {
		this.callLogs = callLogs;
	}

	@Override
	public int getCount() {
		// callLogs must not be null here, since the constructor and setCallLogs store the
		// reference as given.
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
		DetailCallLogViewHolder holder;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.call_xsp_003_calllog_detail_item, null);
			holder = new DetailCallLogViewHolder();
			holder.callTypeIcon = (ImageView) convertView.findViewById(R.id.call);
			holder.callTypeText = (TextView) convertView.findViewById(R.id.calltype);
			holder.durationText = (TextView) convertView.findViewById(R.id.longtime);
			holder.dateYmdText= (TextView) convertView.findViewById(R.id.call_ymd);
			holder.dateText = (TextView) convertView.findViewById(R.id.call_date);
			convertView.setTag(holder);
		} else {
			holder = (DetailCallLogViewHolder) convertView.getTag();
		}
		// Both helpers read the entry at position from callLogs themselves; bindCallType sets
		// colours and the label, and bindDetail sets the texts and the header visibility.
		bindCallType(position, holder);
		bindDetail(position, holder);
		return convertView;
	}
}
