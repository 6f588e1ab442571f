/*
 * Groups integer codes and one content URI under nested constant holders, with no logic beyond
 * building the URI once when the class is first initialized.
 */
package com.huawei.rcs.message;

import android.net.Uri;

import com.huawei.rcs.message.provider.JoynMessageProvider;

public class MessageConsts
{
  /**
   * Static initializers run in textual order, so this must stay above contentUri or the URI would
   * be built from null.
   */
  private static String authority = JoynMessageProvider.getAuthority();
  static final Uri contentUri = Uri.parse("content://" + authority);

  /**
   * Codes run 0 to 9, each used once; 8 matches MessageStatus.DELIVERED, so a bare number needs
   * its class to be read.
   */
  public static final class FileStatus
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

  /**
   * Media kinds come in pairs from 100 to 111, with the send code even and the receive code one
   * higher.
   */
  public static final class GroupMessageType
  {
    public static final int CLEAR_MARK = 30;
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

  /**
   * Every code except READ, which is zero, is a distinct power of two.
   */
  public static final class MessageStatus
  {
    public static final int DELIVERED = 8;
    public static final int FAILED = 64;
    public static final int READ = 0;
    public static final int RECEIVED = 4;
    public static final int SENDING = 32;
    public static final int SENT = 16;
  }
}
