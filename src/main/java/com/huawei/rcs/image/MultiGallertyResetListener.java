/*
 * Click handler that opens the image pager through the activity's static startImagePager, passing
 * 0.
 */
package com.huawei.rcs.image;

import android.view.View;

class MultiGallertyResetListener
  implements View.OnClickListener
{
  final MultiGallertyActivity activity;

  MultiGallertyResetListener(MultiGallertyActivity paramMultiGallertyActivity)
  {
    this.activity = paramMultiGallertyActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    MultiGallertyActivity.startImagePager(this.activity, 0);
  }
}
