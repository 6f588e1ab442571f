/*
 * Click handler that dismisses the quality-of-service popup held by the owning XSPCallQosLayout.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;

class QosDismissListener implements View.OnClickListener {

	final XSPCallQosLayout qosLayout;
	
	QosDismissListener(XSPCallQosLayout qosLayout) {
		this.qosLayout = qosLayout;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		this.qosLayout.qosPopup.dismiss();
	}

}
