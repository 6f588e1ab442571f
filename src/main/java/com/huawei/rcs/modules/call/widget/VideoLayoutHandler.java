package com.huawei.rcs.modules.call.widget;

import android.os.Handler;
import android.os.Message;

class VideoLayoutHandler extends Handler
{
  final XSPShowVideo showVideo;
  
  VideoLayoutHandler(XSPShowVideo paramXSPShowVideo)
  {
    this.showVideo = paramXSPShowVideo;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    // Only what 0 has an effect: frameLayoutParams goes to both the local frame and the floating
    // window. Any other message is ignored.
    switch (paramMessage.what)
    {
    case 0: 
      this.showVideo.localViewFrame.setLayoutParams(this.showVideo.frameLayoutParams);
      this.showVideo.localViewFrame.setVisibility(0);
      this.showVideo.windowManager.updateViewLayout(this.showVideo.floatingView, this.showVideo.frameLayoutParams);
      return;
    default: 
      return;
    }
  }
}
