/*
 * Handles a thumbnail checkbox in the multi-image grid: it sets the selected flag of the image at
 * the checkbox's tag position, animates checked boxes and refreshes the send button, with the
 * selection capped at ten.
 */
package com.huawei.rcs.image;

import android.widget.CompoundButton;

class ImageAdapterCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final MultiGallertyActivity.ImageAdapter adapter;

  ImageAdapterCheckListener(MultiGallertyActivity.ImageAdapter paramImageAdapter)
  {
    this.adapter = paramImageAdapter;
  }

  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // At ten selected, a new check is undone and the galleries are redrawn. setChecked(false)
    // fires this callback again with false, which clears that image's flag.
    if ((this.adapter.activity.getSelectedImages().size() >= 10) && (paramBoolean))
    {
      paramCompoundButton.setChecked(false);
      this.adapter.activity.refreshGalleries();
      return;
    }
    // The checkbox tag holds the image's index in currentImages.
    ImageEntity localImageEntity = (ImageEntity)this.adapter.activity.currentImages.get((Integer)paramCompoundButton.getTag());
    localImageEntity.setSelected(paramBoolean ? 1 : 0);
    if (paramBoolean)
      paramCompoundButton.startAnimation(this.adapter.activity.animation);
    else
      paramCompoundButton.clearAnimation();
    this.adapter.activity.updateSendButton();
  }
}
