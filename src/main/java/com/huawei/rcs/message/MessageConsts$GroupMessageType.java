package com.huawei.rcs.message;

/**
 * Codes fall into bands: 30 for marks, 50-52 member events, 60-61 group lifecycle, 100-111 media.
 */
public final class MessageConsts$GroupMessageType
{
  public static final int CLEAR_MARK = 30;
  /**
   * Within 100-111, each SEND code is even and its RECV code is the next odd number.
   */
  public static final int FILE_RECV = 101;
  public static final int FILE_SEND = 100;
  public static final int GROUP_END = 61;
  public static final int GROUP_INIVTE = 60;
  public static final int IMAGE_RECV = 103;
  public static final int IMAGE_SEND = 102;
  public static final int LOCATION_RECV = 109;
  public static final int LOCATION_SEND = 108;
  public static final int MEMBER_ENTER = 50;
  public static final int MEMBER_INIVTE = 52;
  public static final int MEMBER_LEAVE = 51;
  public static final int NONE = 130;
  public static final int PTT_RECV = 105;
  public static final int PTT_SEND = 104;
  public static final int TEXT_RECV = 1;
  public static final int TEXT_SEND = 4;
  public static final int VCARD_RECV = 107;
  public static final int VCARD_SEND = 106;
  public static final int VIDEO_RECV = 111;
  public static final int VIDEO_SEND = 110;
}
