/*
 * Snapshot of one received message and its sender's name and number.
 */
package com.huawei.rcs.modules.messaging.receiver;

import com.huawei.rcs.message.Message;

public class SenderInfo
{
	public String senderName;
	public String senderNumber;
	public String body;
	public Message message;
	public long keyId;
}
