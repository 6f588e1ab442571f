/*
 * Sends the grid selection. The selected images' file paths go back as a string list under images,
 * with the multiSelect flag as compresschecked.
 */
package com.huawei.rcs.image;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class MultiGallertySendListener
  implements View.OnClickListener
{
  final MultiGallertyActivity activity;

  MultiGallertySendListener(MultiGallertyActivity paramMultiGallertyActivity)
  {
    this.activity = paramMultiGallertyActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    ArrayList localArrayList = this.activity.getSelectedImages();
    ArrayList localArrayList1 = new ArrayList();
    // An empty selection still sends a result, with an empty path list.
    for (int i = 0; i < localArrayList.size(); i++)
      localArrayList1.add(((ImageEntity)localArrayList.get(i)).getPath());
    Intent localIntent = new Intent();
    localIntent.putStringArrayListExtra("images", localArrayList1);
    localIntent.putExtra("compresschecked", BaseGallertyActivity.multiSelect);
    // The result goes to the shared currentActivity, which is finished before this grid activity
    // closes.
    BaseGallertyActivity.currentActivity.setResult(Activity.RESULT_OK, localIntent);
    BaseGallertyActivity.currentActivity.finish();
    this.activity.finish();
  }
}
