package com.huawei.rcs.message;

/**
 * Values do not follow a lifecycle order: CANCELED is 4 while COMPLETED is 3.
 */
public final class MessageConsts$FileStatus
{
  public static final int ACCEPTED = 1;
  public static final int CANCELED = 4;
  public static final int COMPLETED = 3;
  public static final int DELIVERED = 8;
  public static final int DISPLAYED = 9;
  public static final int FAILED = 7;
  public static final int READY = 0;
  public static final int REJECTED = 5;
  public static final int TERMINATED = 6;
  public static final int TRANSFERRING = 2;
}
