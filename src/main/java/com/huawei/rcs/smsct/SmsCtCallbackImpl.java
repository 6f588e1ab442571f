/*
 * Receives CT-SMS callbacks from the SCI layer and passes them on as in-app local broadcasts. A
 * status change becomes a status-changed intent carrying the message id and code. An incoming
 * message is copied into an IpMessage and broadcast. A receipt is only decoded and logged. The
 * callbacks return 1 when no broadcast manager exists and 0 otherwise.
 */
package com.huawei.rcs.smsct;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.IpMessage;
import com.huawei.sci.SciImCb.SmsCtCallback;
import com.huawei.sci.SciImCb.SmsCtReceipt;
import com.huawei.sci.SciImCb.SmsCtRecvMsg;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class SmsCtCallbackImpl 
	implements 
		SmsCtCallback
{

	private Context context;
	
	/**
	 * Static, so the most recently constructed instance decides which context's manager every
	 * instance broadcasts through.
	 */
	private static LocalBroadcastManager smsctLocalBroadcastManager = null;
	private static String logTag = "ImSmsCtCbImpl";
	
	/**
	 * Created once by SmsCtApi.init, which also registers it with SciImCb.
	 */
	SmsCtCallbackImpl(final Context context) {
		this.context = context;
		smsctLocalBroadcastManager = LocalBroadcastManager.getInstance(this.context);

	}
	
	@Override
	public int sciImSmsCtCbMsgStatus(
			final String pcMsgId, 
			final int iStateCode)
	{
		LogApi.d("TAG", "sciImSmsCtCbMsgStatus pcMsgId = " + pcMsgId
								 + " iStateCode = " + iStateCode);

		Intent imIntent = new Intent("com.huawei.rcs.message.EVENT_IPMESSAGE_STATUS_CHANGED");
		imIntent.putExtra("global_message_id", pcMsgId);
		imIntent.putExtra("status_code", iStateCode);
		
		// The intent is built before this check, but nothing is sent and 1 is returned if the
		// manager is missing.
		if (smsctLocalBroadcastManager == null) 
		{
			LogApi.e("TAG", "sciImSmsCtCbMsgStatus smsctLocalBroadcastManager = null");
			return 1;
		}   
		
		smsctLocalBroadcastManager.sendBroadcast(imIntent);

		return 0;

	}

	@Override
	public int sciImSmsCtCbRecvMsg(
			final String pcMsgId,
			final String pcName,
			final String pcUri,
			final String pcNum,
			final SmsCtRecvMsg Msg)
	{
		
		// Msg is read while logging, so a null Msg throws before any broadcast.
		LogApi.d(logTag, "sciImSmsCtCbRecvMsg pcMsgId = " + pcMsgId + " pcName = " + pcName
				+ " pcUri = " + pcUri + " pcNum = " + pcNum + " pcMsg = " + Msg.pcSmsMsg
				+ " iMsgClass = " + Msg.iMsgClass + " iLongMsgSum = " + Msg.iLongMsgSum
				+ " iLongMsgId = " + Msg.iLongMsgId + " iLongMsgSeq = " + Msg.iLongMsgSeq
				+ " byte array = " + Arrays.toString(Msg.array));
		
		// The peer identity, id, schedule time, length and coding go to the constructor, and the
		// remaining fields are copied through setters.
		IpMessage message = new IpMessage(new  PeerInfo(pcName, pcNum, pcUri),
										  pcMsgId,
										  Msg.pcScheduleDeliverTime,
										  Msg.iMsgLen,
										  Msg.pcDataCoding);
		
		message.setLongMsgSeq(Msg.iLongMsgSeq);
		message.setLongMsgSum(Msg.iLongMsgSum);
		message.setMsgClass(Msg.iMsgClass);
		message.setPriotity(Msg.iPriority);
		message.setSmsMsg(Msg.pcSmsMsg);
		message.setByteArray(Msg.array);
		message.setLongMsgId(Msg.iLongMsgId);
		
		Intent imIntent = new Intent("com.huawei.rcs.message.EVENT_IPMESSAGE_INCOMING");
		imIntent.putExtra("message", message);
		
		if (smsctLocalBroadcastManager == null) 
		{
			LogApi.e("TAG", "sciImSmsCtCbRecvMsg smsctLocalBroadcastManager = null");
			return 1;
		}
		
		smsctLocalBroadcastManager.sendBroadcast(imIntent);

		return 0;
	}
	
	@Override
	public int sciImSmsCtCbRecvReceipt(final SmsCtReceipt rcpt) {
		// The receipt's text is overwritten in place from its raw bytes. If the "UCS2" charset is
		// unsupported, the trace is printed and pcSmsMsg keeps its old value. No broadcast is
		// sent, and 0 is always returned.
		if (rcpt.array != null) {
			try {
				rcpt.pcSmsMsg = new String(rcpt.array, "UCS2");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		LogApi.d(logTag, "sciImSmsCtCbRecvReceipt pcMsgId = " + rcpt.pcMsgId + " iMsgStatus = " 
				+ rcpt.iMsgStatus + " pcMsg = " + rcpt.pcSmsMsg);
		return 0;
	}	
}
