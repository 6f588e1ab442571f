/*
 * Scroll listener for the call log list. It writes a debug line for each scroll state change and
 * for each scroll callback, and changes nothing else.
 */
package com.huawei.rcs.modules.call.widget;

import android.widget.AbsListView;

import com.huawei.rcs.log.LogApi;

class CallLogScrollListener implements AbsListView.OnScrollListener {

	final XSPCallLogList callLogList;
	
	CallLogScrollListener(XSPCallLogList callLogList) {
		this.callLogList = callLogList;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogApi.d(this.callLogList.logTag, "call log list long onScrollStateChanged");	
		
	}

	/* (non-Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// onScroll fires repeatedly while the list moves, so this produces one log line per
		// callback.
		LogApi.d(this.callLogList.logTag, "call log list long onScroll");				
	}

}
