/*
 * Titlebar actions for the pager. Left returns the whole image list with action back, right
 * toggles selection of the image on screen and refreshes the count badge, and title clicks do
 * nothing.
 */
package com.huawei.rcs.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

class ImagePagerTitlebarListener
  implements TitlebarActionListener
{
  final ImagePagerActivity activity;

  ImagePagerTitlebarListener(ImagePagerActivity paramImagePagerActivity)
  {
    this.activity = paramImagePagerActivity;
  }

  @Override
  public void onLeftClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.putParcelableArrayListExtra("images", this.activity.images);
    localIntent.putExtra("action", "back");
    this.activity.setResult(Activity.RESULT_OK, localIntent);
    this.activity.finish();
  }

  @Override
  public void onRightClick(View paramView)
  {
    Drawable localDrawable = this.activity.getResources().getDrawable(DrawableIds.im_choose_photo_selected);
    Drawable localDrawable1 = this.activity.titleBar.getRightIcon();
    int i = this.activity.viewPager.getCurrentItem();
    // The right icon tells whether the current image is selected
    if (localDrawable1.getConstantState() == localDrawable.getConstantState())
    {
      this.activity.titleBar.rightButton.clearAnimation();
      this.activity.titleBar.setRightIcon(DrawableIds.common_unselected);
      ((ImageEntity)this.activity.images.get(i)).setSelected(0);
      // Unselecting lowers the count by one, e.g. 4 becomes 3.
      this.activity.selectedCount = (-1 + this.activity.selectedCount);
    }
    else
    {
      // At ten or more, a new selection is refused with the dialog, and the early return leaves
      // the badge as it was.
      if (this.activity.selectedCount >= 10)
      {
        this.activity.showTooManyPicsDialog();
        return;
      }
      this.activity.selectCurrentImage();
    }
    // Reached after an unselect or a successful select.
    this.activity.updateCountBadge();
  }

  @Override
  public void onTitleClick(View paramView)
  {
  }
}
