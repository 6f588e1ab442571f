/*
 * Toggles the shared multiSelect flag from the pager screen. When switching it on, it also selects
 * the image on screen if fewer than ten are chosen and that image is unselected, then shows the
 * limit dialog at ten or more. The original checkbox is refreshed in either direction.
 */
package com.huawei.rcs.image;

import android.view.View;

class ImagePagerSelectListener
  implements View.OnClickListener
{
  final ImagePagerActivity activity;

  ImagePagerSelectListener(ImagePagerActivity paramImagePagerActivity)
  {
    this.activity = paramImagePagerActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (BaseGallertyActivity.multiSelect)
      BaseGallertyActivity.multiSelect = false;
    else
    {
      BaseGallertyActivity.multiSelect = true;
      ImageEntity localImageEntity = (ImageEntity)this.activity.images.get(this.activity.viewPager.getCurrentItem());
      if ((this.activity.selectedCount < 10) && (localImageEntity.getSelected() == 0))
      {
        this.activity.selectCurrentImage();
        this.activity.updateCountBadge();
      }
      // Checked after the possible selection, so it sees the count that selectCurrentImage leaves.
      if (this.activity.selectedCount >= 10)
        this.activity.showTooManyPicsDialog();
    }
    this.activity.updateOriginalCheckbox();
  }
}
