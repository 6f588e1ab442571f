/*
 * Titlebar callbacks for the album list screen: only the right button acts, and it finishes the
 * activity; left and title clicks do nothing.
 */
package com.huawei.rcs.image;

import android.view.View;

class AlbumListTitlebarListener
  implements TitlebarActionListener
{
  final AlbumListActivity activity;

  AlbumListTitlebarListener(AlbumListActivity paramAlbumListActivity)
  {
    this.activity = paramAlbumListActivity;
  }

  @Override
  public void onLeftClick(View paramView)
  {
  }

  @Override
  public void onRightClick(View paramView)
  {
    this.activity.finish();
  }

  @Override
  public void onTitleClick(View paramView)
  {
  }
}
