/*
 * Content observer that asks the owning call log list to reload its entries whenever a change is
 * reported; the callback runs on the handler given to the constructor.
 */
package com.huawei.rcs.modules.call.widget;

import android.database.ContentObserver;
import android.os.Handler;

class CallLogRefreshObserver extends ContentObserver {

	final XSPCallLogList callLogList;
	
	CallLogRefreshObserver(XSPCallLogList callLogList, Handler handler) {
		super(handler);
		this.callLogList = callLogList;
	}

	/* (non-Javadoc)
	 * @see android.database.ContentObserver#onChange(boolean)
	 */
	@Override
	public void onChange(boolean selfChange) {
		this.callLogList.reloadCallLogs();
	}

}
