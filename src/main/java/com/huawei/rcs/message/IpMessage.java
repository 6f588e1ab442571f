/*
 * Carries the fields of an IP message beyond the Message base: priority, class, delivery-report
 * request, long-message segment data, length, data coding, raw bytes, receipt time and SMS text,
 * all set and read through plain accessors with no checks. The PRIORITY_, CLASSS_ and DATA_CODING_
 * constants name values for those fields, while the MESSAGE_ and EVENT_ strings are key and action
 * names that this class never reads. Equality and hashing come from the base class, so none of the
 * extra fields affect them.
 */
package com.huawei.rcs.message;

import android.content.Context;

import com.huawei.rcs.common.PeerInfo;

public class IpMessage extends Message
{
  /**
   * setPriotity and setMsgClass accept any int; nothing here limits them to these constants.
   */
  public static final int PRIORITY_NON_URGENT = 0;
  public static final int PRIORITY_NORMAL = 1;
  public static final int PRIORITY_URGENT = 2;
  public static final int PRIORITY_EMERGENCY = 3;
  public static final int CLASSS_COMMON = 0;
  public static final int CLASSS_SPLIT = 1;
  public static final String MESSAGE_KEY_GLOBAL_MSG_ID = "global_message_id";

  public static final String MESSAGE_KEY_MSG_STATUS_CODE = "status_code";

  public static final String MESSAGE_KEY_MSG_ERR_CODE = "error_code";

  public static final String MESSAGE_KEY_MSG_CONTENT = "message_content";

  public static final String MESSAGE_LONG_MSG_LEN = "long_message_lenth";

  public static final String MESSAGE_SUBMIT_TIME = "message_submit_time";

  public static final String MESSAGE_DONE_TIME = "message_done_time";

  public static final String MESSAGE_DATA_CODING = "message_data_coding";
  public static final String EVENT_IPMESSAGE_STATUS_CHANGED = "com.huawei.rcs.message.EVENT_IPMESSAGE_STATUS_CHANGED";
  public static final String EVENT_IPMESSAGE_INCOMING = "com.huawei.rcs.message.EVENT_IPMESSAGE_INCOMING";
  public static final String DATA_CODING_GB18030 = "GB18030";
  public static final String DATA_CODING_ASCII = "ASCII";
  public static final String DATA_CODING_UTF_8 = "UTF-8";
  public static final String DATA_CODING_UCS2 = "UCS2";

  private int priority;
  private int msgClass;

  private boolean requestDeliverReport;

  /**
   * Long-message segment values are stored as given; no check ties the sequence number to the sum.
   */
  private int longMsgId;
  private int longMsgSum;
  private int longMsgSeq;

  private int msgLen;
  private String msgDataCoding;
  /**
   * Held by reference: setByteArray and getByteArray make no copy, so later changes to the
   * caller's array show through here.
   */
  private byte[] byteArray;
  private String receiptDoneTime;
  private String smsMsg;

  /**
   * The base gets id 0, not incoming, and zero for its last two values; the status argument is
   * kept as msgLen and messageType as msgDataCoding, so callers must pass them in that sense.
   */
  public IpMessage(PeerInfo peer, String msgId, String content, int status, String messageType)
  {
    super(0L, false, peer, msgId, content, 0, 0);
    this.msgLen = status;
    this.msgDataCoding = messageType;
  }

  public boolean equals(Object obj)
  {
    return (super.equals(obj));
  }

  public byte[] getByteArray() {
    return this.byteArray;
  }
  public int getLongMsgId() {
    return this.longMsgId;
  }
  public int getLongMsgSeq() {
    return this.longMsgSeq;
  }
  public int getLongMsgSum() {
    return this.longMsgSum;
  }

  public int getMsgClass() {
    return this.msgClass;
  }
  public String getMsgDataCoding() {
    return this.msgDataCoding;
  }
  public int getMsgLen() {
    return this.msgLen;
  }

  public int getPriotity() {
    return this.priority;
  }

  public String getReceiptDoneTime() {
    return this.receiptDoneTime;
  }
  public String getSmsMsg() {
    return this.smsMsg;
  }

  public boolean getbRequestDeliverReport() {
    return this.requestDeliverReport;
  }

  public int hashCode()
  {
    return (super.hashCode());
  }

  public void reSend(Context context)
  {
  }

  public void setByteArray(byte[] data) {
    this.byteArray = data;
  }
  public void setLongMsgId(int xusMessage) {
    this.longMsgId = xusMessage;
  }
  public void setLongMsgSeq(int xerSeq) {
    this.longMsgSeq = xerSeq;
  }
  public void setLongMsgSum(int xerSum) {
    this.longMsgSum = xerSum;
  }
  public void setMsgClass(int msgClass) {
    this.msgClass = msgClass;
  }
  public void setMsgLen(int wdMsgLen) {
    this.msgLen = wdMsgLen;
  }
  public void setPriotity(int wcPriotity) {
    this.priority = wcPriotity;
  }

  public void setReceiptDoneTime(String receiptDoneTime) {
    this.receiptDoneTime = receiptDoneTime;
  }

  public void setSmsMsg(String smaMsg) {
    this.smsMsg = smaMsg;
  }

  public void setbRequestDeliverReport(boolean requestDeliverReport)
  {
    this.requestDeliverReport = requestDeliverReport;
  }
}
