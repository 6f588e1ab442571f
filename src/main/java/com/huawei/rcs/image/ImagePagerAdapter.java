/*
 * Supplies one page per image for the full-screen viewer. Each page is inflated fresh, and its
 * picture is loaded from the entity's file path through the activity's image loader. A loading
 * listener drives the page's progress bar, and a touch listener is attached. The page view itself
 * is the key object handed to the pager, so destroyItem removes it and isViewFromObject compares
 * by equality; no pager state is saved or restored.
 */
package com.huawei.rcs.image;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

class ImagePagerAdapter extends PagerAdapter
{
  final ImagePagerActivity activity;
  private LayoutInflater inflater;

  ImagePagerAdapter(ImagePagerActivity paramImagePagerActivity)
  {
    this.activity = paramImagePagerActivity;
    this.inflater = paramImagePagerActivity.getLayoutInflater();
  }

  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    paramViewGroup.removeView((View)paramObject);
  }

  @Override
  public int getCount()
  {
    // Read from the activity's list on each call, so that list must not change without the adapter
    // being notified.
    return this.activity.images.size();
  }

  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    View localView = this.inflater.inflate(LayoutResources.item_pager_image, paramViewGroup, false);
    assert (localView != null);
    ImageView localImageView = (ImageView)localView.findViewById(ImageViewIds.image);
    ProgressBar localProgressBar = (ProgressBar)localView.findViewById(ImageViewIds.loading);
    String str = "file://" + ((ImageEntity)this.activity.images.get(paramInt)).getPath();
    this.activity.imageLoader.displayImage(str, localImageView, this.activity.displayOptions, new PagerImageLoadingListener(this, localProgressBar));
    localImageView.setOnTouchListener(new PagerTouchListener(this));
    // The page is added to the container before being returned, as PagerAdapter requires of
    // instantiateItem.
    paramViewGroup.addView(localView, 0);
    return localView;
  }

  @Override
  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView.equals(paramObject);
  }

  @Override
  public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
  {
  }

  @Override
  public Parcelable saveState()
  {
    // Returning null means the adapter keeps nothing across a state save.
    return null;
  }
}
