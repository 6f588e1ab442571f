package com.huawei.rcs.message;

/**
 * Every nonzero value is a distinct power of two; READ is 0.
 */
public final class MessageConsts$MessageStatus
{
  public static final int DELIVERED = 8;
  public static final int FAILED = 64;
  public static final int READ = 0;
  public static final int RECEIVED = 4;
  public static final int SENDING = 32;
  public static final int SENT = 16;
}
