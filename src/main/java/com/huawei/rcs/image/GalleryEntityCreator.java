/*
 * Parcelable creator that rebuilds GalleryEntity objects from a Parcel and allocates typed arrays
 * for them; both interface methods just delegate to the named helpers.
 */
package com.huawei.rcs.image;

import android.os.Parcel;
import android.os.Parcelable;

final class GalleryEntityCreator
  implements Parcelable.Creator<GalleryEntity>
{
  public GalleryEntity createGalleryEntity(Parcel paramParcel)
  {
    return new GalleryEntity(paramParcel);
  }

  public GalleryEntity[] newGalleryEntityArray(int paramInt)
  {
    // Every slot starts as null and is filled by the caller.
    return new GalleryEntity[paramInt];
  }

  @Override
  public GalleryEntity createFromParcel(Parcel paramParcel)
  {
    return createGalleryEntity(paramParcel);
  }

  @Override
  public GalleryEntity[] newArray(int paramInt)
  {
    return newGalleryEntityArray(paramInt);
  }
}
