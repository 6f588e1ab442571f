package com.huawei.rcs.image;

import android.view.View;

import com.huawei.xs.widget.base.analysis.PreferencesCache;

class MultiGallertyNotifyListener
  implements View.OnClickListener
{
  final MultiGallertyActivity activity;

  MultiGallertyNotifyListener(MultiGallertyActivity paramMultiGallertyActivity)
  {
    this.activity = paramMultiGallertyActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // The notice hides immediately, and a true flag is stored under
    // "normal_image_notify".
    this.activity.notifyLayout.setVisibility(View.GONE);
    // Remember that the notice has been dismissed
    PreferencesCache.getPreferences(this.activity, "normal_image_notify").putBoolean("normal_image_notify", true);
  }
}
