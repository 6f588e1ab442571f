/*
 * Content observer that reloads the owner's full call log list on each change, whatever selfChange
 * says; the Handler given decides which thread onChange runs on.
 */
package com.huawei.rcs.modules.call;

import android.database.ContentObserver;
import android.os.Handler;

class CallMainContactObserver extends ContentObserver {
	final FRA_CallMain owner;

	CallMainContactObserver(FRA_CallMain owner, Handler handler) {
		super(handler);
		this.owner = owner;
	}

	@Override
	public void onChange(boolean selfChange) {
		owner.callLogList.showAllCalls();
	}
}
