/*
 * Ties one pager page's progress bar to its image load. The bar is shown when loading starts and
 * hidden on success or failure, and a failure also raises a short toast naming its kind.
 */
package com.huawei.rcs.image;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

class PagerImageLoadingListener extends SimpleImageLoadingListener
{
  final ImagePagerAdapter adapter;
  final ProgressBar progressBar;

  PagerImageLoadingListener(ImagePagerAdapter paramImagePagerAdapter, ProgressBar paramProgressBar)
  {
    this.adapter = paramImagePagerAdapter;
    this.progressBar = paramProgressBar;
  }

  @Override
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    this.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason)
  {
    // A failure type outside the listed cases leaves the text null.
    String str = null;
    switch (paramFailReason.getType())
    {
    case IO_ERROR:
      str = "Input/Output error";
      break;
    case DECODING_ERROR:
      str = "Image can't be decoded";
      break;
    case NETWORK_DENIED:
      str = "Downloads are denied";
      break;
    case OUT_OF_MEMORY:
      str = "Out Of Memory error";
      break;
    case UNKNOWN:
      str = "Unknown error";
      break;
    default:
      break;
    }
    // The adapter's activity serves as the toast's context.
    Toast.makeText(this.adapter.activity, str, Toast.LENGTH_SHORT).show();
    // Hidden on failure as well, so a failed page does not keep showing progress.
    this.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onLoadingStarted(String paramString, View paramView)
  {
    this.progressBar.setVisibility(View.VISIBLE);
  }
}
