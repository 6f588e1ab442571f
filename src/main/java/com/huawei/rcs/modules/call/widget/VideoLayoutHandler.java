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
    // Only what 0 has an effect: the local frame is shown in the small bottom-right box. Any
    // other message is ignored.
    switch (paramMessage.what)
    {
    case 0: 
      this.showVideo.showLocalViewFrame();
      return;
    default: 
      return;
    }
  }
}
