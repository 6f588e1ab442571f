/*
 * Handles the first-frame broadcast for a video call. It refreshes the shared XSPShowVideo on the
 * main thread, queues a delayed empty message (what 0, after 500 ms) on its update handler, and
 * sets the local view to mode 0. While the call is muted, it swaps the big mute indicator for the
 * small one.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.call.XSWCallMuteImageButton;

class FirstFrameReceiver extends BroadcastReceiver
{
  final XSPShowVideo showVideo;
  
  FirstFrameReceiver(XSPShowVideo paramXSPShowVideo)
  {
    this.showVideo = paramXSPShowVideo;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    LogApi.d("OneUIPageShowVideo", "callVideoFirstFrameArrivedReceiver()");
    CallSession localCallSession = (CallSession)paramIntent.getSerializableExtra("call_session");
    this.showVideo.refreshOnMainThread();
    this.showVideo.updateHandler.sendEmptyMessageDelayed(0, 500L);
    this.showVideo.setLocalSmallOrBig(0);
    if (XSWCallMuteImageButton.isMuted())
    {
      this.showVideo.localMuteBig.setVisibility(8);
      this.showVideo.localMuteSmall.setVisibility(0);
    }
  }
}
