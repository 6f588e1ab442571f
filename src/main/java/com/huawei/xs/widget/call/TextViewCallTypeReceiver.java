/*
 * Updates the status view's call-type icon when the tracked session changes type. Broadcasts with
 * no session, or for a session other than focusSessionId, are logged and ignored. A missing
 * new_type passes -1 to setCallTypeIcon.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class TextViewCallTypeReceiver extends BroadcastReceiver {
	final XSWCallStatusTextView statusView;

	TextViewCallTypeReceiver(XSWCallStatusTextView statusView) {
		this.statusView = statusView;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		CallSession session = (CallSession) intent
				.getSerializableExtra("call_session");
		int newType = intent.getIntExtra("new_type", -1);

		LogApi.d("OneUIWidgetCallStatusTextView", "ACT_CallBase receiver "
				+ "callTypeChanged newType " + newType + " oldType: "
				+ intent.getIntExtra("old_type", -1));
		if (null == session
				|| statusView.focusSessionId != session.getSessionId()) {
			LogApi.d("OneUIWidgetCallStatusTextView",
					"receive callTypeChanged broadcast "
							+ "null == session || mSessionId != session.getSessionId()");
			return;
		}
		statusView.setCallTypeIcon(newType);
	}

}
