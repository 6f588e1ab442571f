/*
 * Displays the device call log as a sliding-action list, and swaps in a loading or empty page when
 * there is nothing to show. Construction inflates the layout, shows the loading page, starts a
 * CallLogLoadTask on a new thread and registers content observers for the call log and contacts.
 * Detaching unregisters the observers, and re-attaching registers them again and reloads.
 * showAllCalls and showMissedCalls fetch a fresh list, feed it to one shared adapter, record the
 * filter in filterType and refresh the empty page. reloadCallLogs reruns the background load with
 * that filter.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.adapter.XSPCallLogListAdapter;
import com.huawei.xs.widget.base.LayoutStateListener;
import com.huawei.xs.widget.base.XSWLeftSlidingActionListView;
import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.List;

/**
 * 
 * This class is to show call log records view
 * 
 */
public class XSPCallLogList extends RelativeLayout {

	public LinearLayout emptyLayout;
	public RelativeLayout noCalllogShow;
	public RelativeLayout noCalllogTopShow;
	Context context;
	private LinearLayout recordListLayout;
	/** listener set through setEventNty */
	IntentListener eventListener;
	/**
	 * Built in initLayout outside edit mode and handed to the adapter when the adapter is first
	 * created.
	 */
	IntentListener adapterListener;
	final String logTag = getClass().getName();
	private static final String KEY = "tag";

	private ContentObserver callLogObserver;
	private ContentObserver contactsObserver;

	/** handler used to post work after all call logs are removed */
	Handler handler = new Handler();
	XSWLeftSlidingActionListView recordList;
	
	/** call log adapter to fill call log list view */
	XSPCallLogListAdapter adapter;
	/**
	 * Current list of entries; null until a show method assigns it, and null again after
	 * releaseCallLogs.
	 */
	List callLogs;
	/**
	 * Set to 0 by showAllCalls and to 3 by showMissedCalls; reloadCallLogs and
	 * getCallLogRemoveType read it.
	 */
	private int filterType = 0;
	private ImageView emptyImage1,emptyImage;
	private TextView loadingText,emptyText;
	private LayoutStateListener quickActionListener = new CallLogDeleteCallback(this);
	private AdapterView.OnItemClickListener itemClickListener = new CallLogItemClickListener(this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new CallLogItemLongClickListener(this);
	private AbsListView.OnScrollListener scrollListener = new CallLogScrollListener(this);

	public XSPCallLogList(Context context) {
		this(context, null);
	}

	public XSPCallLogList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initLayout();
	}

	/**
	 * defStyle is dropped; this delegates to the two-argument constructor.
	 */
	public XSPCallLogList(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	/**
	 * Puts both image and text pairs into the loading state, then starts a new thread on every
	 * call, so two quick calls can run overlapping loads.
	 */
	private void showLoading(int filterType){
		emptyImage1.setImageResource(R.drawable.common_blank_page_loading);
		emptyImage.setImageResource(R.drawable.common_blank_page_loading);
		loadingText.setText(this.getResources().getString(R.string.str_calllog_loading_text));
		emptyText.setText(this.getResources().getString(R.string.str_calllog_loading_text));
		new Thread(new CallLogLoadTask(this,filterType)).start();
	}
	
	/**
	 * The list is shown first and then swapped for the empty page when callLogs is null or empty.
	 * emptyLayout is hidden first and shown again only for the empty page.
	 */
	final void refreshEmptyView(){
		recordListLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		// Null and empty both hide the list and show the no-history image and text; a list with
		// even one entry leaves the list visible and the empty page gone.
		if (callLogs == null || callLogs != null && callLogs.isEmpty()) {
			Log.d(KEY, "showWatermark null");
			recordListLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyImage1.setImageResource(R.drawable.common_blank_page_no_calllog);
			emptyImage.setImageResource(R.drawable.common_blank_page_no_calllog);
			loadingText.setText(this.getResources().getString(R.string.str_call_show_no_call_history_006_001));
			emptyText.setText(this.getResources().getString(R.string.str_call_show_no_call_history_006_001));
		}
	}

	private void initLayout() {
		LayoutInflater.from(context).inflate(R.layout.call_xsp_001_calllog_list, this, true);
		
		// In the layout editor only the inflation runs: no views are looked up, nothing loads and
		// no observers are registered, so the view fields stay null there.
		if (!isInEditMode()) {
			findViews();
			showLoading(0);
			
			registerCallLogObserver();
			registerContactsObserver();
			adapterListener = new CallLogIntentListener(this);
		}
	}

	/**
	 * 
	 * Finds the views from the layout file
	 */
	private void findViews() {
		recordListLayout = (LinearLayout) findViewById(R.id.calllog_record_list_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.calllog_empty_layout);
		noCalllogTopShow = (RelativeLayout) findViewById(R.id.no_calllog_top_show);
		noCalllogShow = (RelativeLayout) findViewById(R.id.no_calllog_show);
		emptyImage1 = (ImageView) findViewById(R.id.calllog_empty1);
		emptyImage = (ImageView) findViewById(R.id.calllog_empty);
		loadingText = (TextView) findViewById(R.id.calllog_loading_txt);
		emptyText = (TextView) findViewById(R.id.calllog_empty_txt);
		recordList = (XSWLeftSlidingActionListView) findViewById(R.id.calllog_record_list);
		
		// Quick-action clicks, item clicks and scrolls are wired here, and each listener was built
		// with this view.
		recordList.setOnQuickActionClickListenor(quickActionListener);
		recordList.setOnItemClickListener(itemClickListener);
		recordList.setOnScrollListener(scrollListener);
	}

	private void releaseCallLogs()
	{
		// Empties the old list before dropping the reference; does nothing when no list is loaded.
		if(callLogs != null)
		{
			callLogs.clear();
			callLogs = null;
		}
	}
	
	/**
	 * 
	 * Maps the current filter type to the type used when removing call logs
	 * 
	 * @return the remove type
	 */
	private int getCallLogRemoveType() {
		// filterType values 1, 2 and 3 map to the same value and anything else maps to 0. For
		// example, 3 after showMissedCalls gives 3, and 0 after showAllCalls gives 0.
		int removeType = 0;
		switch (filterType) {
		case 1:
			removeType = 1;
			break;
		case 2:
			removeType = 2;
			break;
		case 3:
			removeType = 3;
			break;
		default:
			break;
		}
		return removeType;
	}

	final void reloadCallLogs(){
		showLoading(filterType);
	}
	
	/**
	 * 
	 * Registers the call log observer
	 */
	private void registerCallLogObserver() {
		callLogObserver = new CallLogRefreshObserver(this,new Handler());
		// Passing true also reports changes to URIs below the call log URI, not just the URI
		// itself.
		context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);
	}

	/**
	 * 
	 * Registers the contacts observer
	 */
	private void registerContactsObserver() {
		contactsObserver = new CallLogChangeObserver(this,new Handler());
		context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactsObserver);
	}

	/**
	 * Show all the call logs list.
	 */
	public void showAllCalls() {
		LogApi.d(logTag, "MainDialView onClick_CallLogAll");
		releaseCallLogs();
		callLogs = CallLogApi.getContactCallLogList(
				0, 0);
		// The adapter is created and attached only on the first show. Later shows pass in the new
		// list and notify, keeping the same adapter and its event listener.
		if (adapter == null) {
			adapter = new XSPCallLogListAdapter(context, callLogs);
			adapter.setEventListener(adapterListener);
			recordList.setAdapter(adapter);
		} else {
			adapter.setCallLogs(callLogs);
			adapter.notifyDataSetChanged();
		}

		// Set after the list is loaded, so a later reloadCallLogs repeats this filter.
		filterType = 0;
		refreshEmptyView();
	}

	/**
	 * Show the missed call logs.
	 */
	public void showMissedCalls() {
		LogApi.d(logTag, "MainDialView onClick_CallLogMissed");
		releaseCallLogs();
		callLogs = CallLogApi.getContactCallLogList(
				3, 0);
		if (adapter == null) {
			adapter = new XSPCallLogListAdapter(context, callLogs);
			adapter.setEventListener(adapterListener);
			recordList.setAdapter(adapter);
		} else {
			adapter.setCallLogs(callLogs);
			adapter.notifyDataSetChanged();
		}
		filterType = 3;
		refreshEmptyView();
	}

	/**
	 * Clear all the call logs
	 */
	public void clearAllCallLogs() {
		// Removal happens at once. CallLogClearTask is posted to handler and runs later on that
		// handler's thread, after the current message finishes.
		CallLogApi.removeAll();
		handler.post(new CallLogClearTask(this));
	}

	public int getListCount() {
		return callLogs.size();
	}

	public void setEventNty(IntentListener nty) {
		eventListener = nty;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered again after a detach (the Keypad tab keeps its view while another tab is
		// shown), with a reload for the changes missed meanwhile.
		if (!isInEditMode() && callLogObserver == null) {
			// callLogObserver is non-null on the first attach after construction, because
			// initLayout registered it, so only a re-attach reaches here and no second load starts
			// at first display.
			registerCallLogObserver();
			registerContactsObserver();
			reloadCallLogs();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (callLogObserver != null) {
			context.getContentResolver().unregisterContentObserver(callLogObserver);
			// Setting the fields to null after unregistering is what makes the next
			// onAttachedToWindow register again and reload.
			callLogObserver = null;
		}
		if (contactsObserver != null) {
			context.getContentResolver().unregisterContentObserver(contactsObserver);
			contactsObserver = null;
		}
		super.onDetachedFromWindow();
	}
}
