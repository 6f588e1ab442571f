/*
 * Click handler that calls the gallery activity's dismissDialog on any click, whichever view it
 * was attached to.
 */
package com.huawei.rcs.image;

import android.view.View;

class GallertyBackClickListener
  implements View.OnClickListener
{
  final BaseGallertyActivity activity;

  GallertyBackClickListener(BaseGallertyActivity paramBaseGallertyActivity)
  {
    this.activity = paramBaseGallertyActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.dismissDialog();
  }
}
