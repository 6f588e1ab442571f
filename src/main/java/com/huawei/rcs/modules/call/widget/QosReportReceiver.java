/*
 * Broadcast receiver for call quality reports. It acts only when the report's call session matches
 * the layout's session id. It then records the session through AnalysisEvents, stores the reported
 * QoS level on the layout, and refreshes the popup details if the popup is already open.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class QosReportReceiver extends BroadcastReceiver {
	final XSPCallQosLayout qosLayout;
	
	QosReportReceiver(XSPCallQosLayout qosLayout) {
		this.qosLayout = qosLayout;
	}

	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Defaults to level 2 when the intent has no call_qos extra.
		int callQosReportLevel = intent.getIntExtra("call_qos", 2);
		LogApi.d("V2OIP XSPCallQosLayout", "callQosReportReceiver  =" + callQosReportLevel);
		
		CallSession callSession = (CallSession)intent.getSerializableExtra("call_session");
		// Reports with no session, or for another session, are only logged.
		if (null != callSession 
			&& callSession.getSessionId() == this.qosLayout.sessionId) {
			AnalysisEvents.reportCallQos(context, callSession);

			this.qosLayout.setCallQOS(callQosReportLevel);
			// The details are refreshed only while the popup is visible; a closed popup is not
			// opened by a report.
			if (this.qosLayout.qosPopup.isShowing()) {
				this.qosLayout.showQosInfo(callSession);
			}
		}
	}

}
