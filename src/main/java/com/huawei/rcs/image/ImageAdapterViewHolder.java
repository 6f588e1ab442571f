/*
 * Groups the checkbox and thumbnail views of one grid cell, together with the image adapter that
 * owns the cell.
 */
package com.huawei.rcs.image;

import android.widget.CheckBox;
import android.widget.ImageView;

class ImageAdapterViewHolder
{
  public CheckBox checkBox;
  public ImageView thumbnail;
  final MultiGallertyActivity.ImageAdapter adapter;

  ImageAdapterViewHolder(MultiGallertyActivity.ImageAdapter paramImageAdapter)
  {
    this.adapter = paramImageAdapter;
  }
}
