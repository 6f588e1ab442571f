/*
 * The constructor sets only the owning layout, and every TextView field stays null until it is
 * assigned.
 */
package com.huawei.rcs.modules.call.widget;

import android.widget.TextView;

/**
 * The text views of the QoS panel that XSPCallQosLayout fills.
 */
class QosViews {
	final XSPCallQosLayout qosLayout;
	TextView titleText, delayText, jitterText, lostText, sendBitrateText, recvBitrateText, lostDetailText,
			sendFrameRateText, recvFrameRateText, imageSizeText;

	QosViews(XSPCallQosLayout qosLayout) {
		this.qosLayout = qosLayout;
	}
}
