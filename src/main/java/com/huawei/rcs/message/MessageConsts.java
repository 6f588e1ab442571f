package com.huawei.rcs.message;

import android.net.Uri;

import com.huawei.rcs.message.provider.JoynMessageProvider;

public class MessageConsts
{
  /**
   * Static initializers run in textual order, so authority is set before contentUri reads it.
   */
  private static String authority = JoynMessageProvider.getAuthority();
  static final Uri contentUri = Uri.parse("content://" + authority);
}
