/*
 * Opens the full-screen pager from a grid thumbnail, passing the current image list, the tapped
 * image's position and the current selection count, then waits for a result under request code 3.
 */
package com.huawei.rcs.image;

import android.content.Intent;
import android.view.View;

class ImageAdapterClickListener
  implements View.OnClickListener
{
  final MultiGallertyActivity.ImageAdapter adapter;

  ImageAdapterClickListener(MultiGallertyActivity.ImageAdapter paramImageAdapter)
  {
    this.adapter = paramImageAdapter;
  }

  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.adapter.activity, ImagePagerActivity.class);
    localIntent.putParcelableArrayListExtra("images", this.adapter.activity.currentImages);
    // The view tag holds the ImageEntity itself; indexOf yields -1 if it is not in currentImages.
    localIntent.putExtra("image_position", this.adapter.activity.currentImages.indexOf((ImageEntity)paramView.getTag()));
    localIntent.putExtra("image_select", this.adapter.activity.getSelectedImages().size());
    this.adapter.activity.startActivityForResult(localIntent, 3);
  }
}
