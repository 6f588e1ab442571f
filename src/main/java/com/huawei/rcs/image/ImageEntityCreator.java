/*
 * Parcelable creator that rebuilds ImageEntity objects from a Parcel and allocates typed arrays;
 * the interface methods simply delegate to the named helpers.
 */
package com.huawei.rcs.image;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageEntityCreator
  implements Parcelable.Creator<ImageEntity>
{
  public ImageEntity createImageEntity(Parcel paramParcel)
  {
    return new ImageEntity(paramParcel);
  }

  public ImageEntity[] newImageEntityArray(int paramInt)
  {
    // Slots start null and are filled by the caller.
    return new ImageEntity[paramInt];
  }

  @Override
  public ImageEntity createFromParcel(Parcel paramParcel)
  {
    return createImageEntity(paramParcel);
  }

  @Override
  public ImageEntity[] newArray(int paramInt)
  {
    return newImageEntityArray(paramInt);
  }
}
