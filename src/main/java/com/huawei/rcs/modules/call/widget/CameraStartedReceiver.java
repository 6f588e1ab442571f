package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;

/**
 * Receives the camera-started broadcast and re-shows the preview and local surfaces inside the
 * small local video container.
 */
class CameraStartedReceiver extends BroadcastReceiver
{
  final XSPShowVideo showVideo;
  
  CameraStartedReceiver(XSPShowVideo paramXSPShowVideo)
  {
    this.showVideo = paramXSPShowVideo;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    CallSession localCallSession = (CallSession)paramIntent.getSerializableExtra("call_session");
    System.out.println("####xspshowvideo   cameraStartedReceiver");
    if (this.showVideo.previewSurfaceView != null)
    {
      System.out.println("####xspshowvideo   mPreviewSurfaceView != null");
      // The view is hidden and shown again in one pass, so it goes through a visibility change
      // before it is raised above its siblings.
      this.showVideo.previewSurfaceView.setVisibility(8);
      this.showVideo.previewSurfaceView.setVisibility(0);
      this.showVideo.bringChildToFront(this.showVideo.previewSurfaceView);
      this.showVideo.localFrame.updateViewLayout(this.showVideo.topLocalContainer, this.showVideo.createBottomRightParams(1, 1));
    }
    if (this.showVideo.localSurfaceView != null)
    {
      System.out.println("####xspshowvideo   mLocalSurfaceView != null");
      this.showVideo.localSurfaceView.setVisibility(8);
      this.showVideo.localSurfaceView.setVisibility(0);
      this.showVideo.bringChildToFront(this.showVideo.localSurfaceView);
      // When both views exist, this update runs last, so localSmallParams decides the local
      // container's final layout.
      this.showVideo.localFrame.updateViewLayout(this.showVideo.topLocalContainer, this.showVideo.localSmallParams);
    }
  }
}
