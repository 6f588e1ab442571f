/*
 * Runnable that hides the latest-photo popup, posted with a ten-second delay by
 * showLatestPhotoPopup.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.content.Context;

final class PopupDismisser
  implements Runnable
{

  final Context context;

  PopupDismisser(Context paramContext)
  {
    this.context = paramContext;
  }

  public void run()
  {
    LatestPhotoHelper.dismissLatestPhotoPopup(this.context);
  }
}
