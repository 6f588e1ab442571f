/*
 * Finishes the pager with a send result that carries the multiSelect flag as compresschecked and
 * the action send. With at least one image selected, it returns the whole image list, and the
 * selection flags mark what to send. With none, it returns a one-item list holding the image on
 * screen, marked selected.
 */
package com.huawei.rcs.image;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ImagePagerSendListener
  implements View.OnClickListener
{
  final ImagePagerActivity activity;

  ImagePagerSendListener(ImagePagerActivity paramImagePagerActivity)
  {
    this.activity = paramImagePagerActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // When a selection exists, the full list is returned and the caller reads the selection flags.
    if (this.activity.selectedCount > 0)
    {
      Intent localIntent2 = new Intent();
      localIntent2.putParcelableArrayListExtra("images", this.activity.images);
      localIntent2.putExtra("action", "send");
      localIntent2.putExtra("compresschecked", BaseGallertyActivity.multiSelect);
      this.activity.setResult(Activity.RESULT_OK, localIntent2);
      this.activity.finish();
      return;
    }
    // Nothing selected: send only the image currently shown
    this.activity.titleBar.setRightIcon(DrawableIds.im_choose_photo_selected);
    // For example, on the third page i is 2, so images.get(2) is the image sent.
    int i = this.activity.viewPager.getCurrentItem();
    ArrayList localArrayList = new ArrayList();
    localArrayList.add(this.activity.images.get(i));
    ((ImageEntity)localArrayList.get(0)).setSelected(1);
    // The list holds the same entity object as images, so that entry in images is flagged selected
    // too.
    Intent localIntent1 = new Intent();
    localIntent1.putParcelableArrayListExtra("images", localArrayList);
    localIntent1.putExtra("compresschecked", BaseGallertyActivity.multiSelect);
    localIntent1.putExtra("action", "send");
    this.activity.setResult(Activity.RESULT_OK, localIntent1);
    this.activity.finish();
  }
}
