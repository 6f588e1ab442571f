/*
 * Titlebar actions for the grid. Left closes only this activity, right first finishes the shared
 * currentActivity and then this one, and title clicks do nothing.
 */
package com.huawei.rcs.image;

import android.view.View;

class MultiGallertyTitlebarListener
  implements TitlebarActionListener
{
  final MultiGallertyActivity activity;

  MultiGallertyTitlebarListener(MultiGallertyActivity paramMultiGallertyActivity)
  {
    this.activity = paramMultiGallertyActivity;
  }

  @Override
  public void onLeftClick(View paramView)
  {
    this.activity.finish();
  }

  @Override
  public void onRightClick(View paramView)
  {
    // No result is set before finishing here.
    BaseGallertyActivity.currentActivity.finish();
    this.activity.finish();
  }

  @Override
  public void onTitleClick(View paramView)
  {
  }
}
