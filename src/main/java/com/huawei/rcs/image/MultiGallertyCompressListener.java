/*
 * Flips the shared static multiSelect flag, which the send paths report as compresschecked, and
 * redraws the compress icon to match.
 */
package com.huawei.rcs.image;

import android.view.View;

class MultiGallertyCompressListener
  implements View.OnClickListener
{
  final MultiGallertyActivity activity;

  MultiGallertyCompressListener(MultiGallertyActivity paramMultiGallertyActivity)
  {
    this.activity = paramMultiGallertyActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (BaseGallertyActivity.multiSelect)
      BaseGallertyActivity.multiSelect = false;
    else
      BaseGallertyActivity.multiSelect = true;
    this.activity.updateCompressIcon();
  }
}
