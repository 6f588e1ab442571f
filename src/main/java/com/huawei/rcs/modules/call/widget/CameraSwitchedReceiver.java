/*
 * Handles a camera-switch broadcast by logging the call session id, then hiding and re-showing the
 * shared XSPShowVideo's preview surface and raising it above its siblings. The local container's
 * layout is left as it is.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class CameraSwitchedReceiver extends BroadcastReceiver
{
  final XSPShowVideo showVideo;
  
  CameraSwitchedReceiver(XSPShowVideo paramXSPShowVideo)
  {
    this.showVideo = paramXSPShowVideo;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    LogApi.d("OneUIPageShowVideo", "ACT_CallTalkingVideo receive cameraSwitched broadcast sessionId: " + ((CallSession)paramIntent.getSerializableExtra("call_session")).getSessionId());
    if (this.showVideo.previewSurfaceView != null)
    {
      // Setting GONE (8) and then VISIBLE (0) in the same pass puts the surface through a
      // visibility change without leaving it hidden.
      this.showVideo.previewSurfaceView.setVisibility(8);
      this.showVideo.previewSurfaceView.setVisibility(0);
      this.showVideo.bringChildToFront(this.showVideo.previewSurfaceView);
    }
  }
}
