/*
 * Callback contract for the three titlebar areas, the left button, the right button and the title.
 */
package com.huawei.rcs.image;

import android.view.View;

public abstract interface TitlebarActionListener
{
  public abstract void onLeftClick(View paramView);

  public abstract void onRightClick(View paramView);

  public abstract void onTitleClick(View paramView);
}
