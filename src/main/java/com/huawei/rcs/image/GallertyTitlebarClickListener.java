/*
 * Routes clicks on the gallery titlebar's views to the titlebar's action listener, choosing left,
 * title or right from the clicked view's string tag.
 */
package com.huawei.rcs.image;

import android.view.View;

class GallertyTitlebarClickListener
  implements View.OnClickListener
{
  final GallertyTitlebarView titlebarView;

  GallertyTitlebarClickListener(GallertyTitlebarView paramGallertyTitlebarView)
  {
    this.titlebarView = paramGallertyTitlebarView;
  }

  @Override
  public void onClick(View paramView)
  {
    // With no listener set on the titlebar, every click is ignored.
    if (this.titlebarView.clickListener != null)
    {
      // The clicked view is identified by its tag
      String str = (String)paramView.getTag();
      if ("tag_left_button".equals(str))
      {
        this.titlebarView.clickListener.onLeftClick(paramView);
        return;
      }
      if ("tag_title_textview".equals(str))
      {
        this.titlebarView.clickListener.onTitleClick(paramView);
        return;
      }
      // Any other tag, including a null tag, falls through to the right-button callback.
      this.titlebarView.clickListener.onRightClick(paramView);
    }
  }
}
