/*
 * Groups the cover image, photo count and title views of one album row, together with the album
 * adapter that owns the row.
 */
package com.huawei.rcs.image;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder
{
  public ImageView cover;
  public TextView count;
  public TextView title;
  final AlbumListActivity.AlbumAdapter adapter;

  AlbumViewHolder(AlbumListActivity.AlbumAdapter paramAlbumAdapter)
  {
    this.adapter = paramAlbumAdapter;
  }
}
