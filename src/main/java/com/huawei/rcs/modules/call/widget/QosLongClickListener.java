/*
 * Long-click handler that looks up the call session for the layout's session id. If a session
 * exists, the layout shows its QoS details for it.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class QosLongClickListener implements View.OnLongClickListener {

	final XSPCallQosLayout qosLayout;
	
	QosLongClickListener(XSPCallQosLayout qosLayout) {
		this.qosLayout = qosLayout;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
	 */
	@Override
	public boolean onLongClick(View v) {
		boolean result = false;
		// The session is looked up fresh on each press, so an ended call yields null here.
		CallSession callSession = CallApi.getCallSessionById(this.qosLayout.sessionId);		
		if (callSession == null) {
			LogApi.d("V2OIP XSPCallQosLayout", "callQosLayoutLongClickListener null == callSession");		
		} else {
			this.qosLayout.showQosInfo(callSession);
			result = true;
		}
		// True only when details were shown; when no session exists the long click stays
		// unconsumed.
		return result;
	}

}
