/*
 * Background thread that deletes the draft of the conversation held by its context, which must be
 * an ACT_MessgingBase.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.content.Context;

import com.huawei.rcs.modules.messaging.ACT_MessgingBase;

final class DraftClearThread
  extends Thread
{

  final Context context;

  DraftClearThread(Context paramContext)
  {
    this.context = paramContext;
  }

  public void run()
  {
    ((ACT_MessgingBase)this.context).conversation.removeDraft();
  }
}
