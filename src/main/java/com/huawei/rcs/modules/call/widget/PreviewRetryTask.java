/*
 * A Runnable that rebuilds the shared video surfaces through ensureSurfaceViews, but only while
 * the remote surface is still null.
 */
package com.huawei.rcs.modules.call.widget;

class PreviewRetryTask
  implements Runnable
{
  final XSPShowVideo showVideo;
  
  PreviewRetryTask(XSPShowVideo paramXSPShowVideo)
  {
    this.showVideo = paramXSPShowVideo;
  }
  
  @Override
  public void run()
  {
    if (this.showVideo.remoteSurfaceView == null) {
      this.showVideo.ensureSurfaceViews();
    }
  }
}
