package com.huawei.rcs.nab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

final class NABApi$2 extends BroadcastReceiver
{
  NABApi$2(NABApi paramNABApi) {}
  
  @Override
  public final void onReceive(Context paramContext, Intent intent) {
    LogApi.d("NABApi", "imsConnectStatusChangeReceiver receive broadcast.");
    // A missing extra reads as -1 and is ignored; only status 1 triggers an upload.
    int value = intent.getIntExtra("new_status", -1);
    if (value == 1)
    {
      LogApi.d("NABApi", " Auto upload called by server connected.");
      if (NABApi.getIsUserAllowCAB()) {
        if ((NABApi.cabSyncIsRunning) && (!NABApi.cabSyncIsStopping)) {
          LogApi.d("NABApi", " imsConnectStatusChangeReceiver: cab Sync is running, cancel this call.");
        } else {
          // Removing before posting keeps at most one pending CAB sync, which runs 10 seconds
          // after the latest connect event.
          NABApi.syncHandler.removeCallbacks(NABApi.cabSyncRunnable);
          NABApi.syncHandler.postDelayed(NABApi.cabSyncRunnable, 10000L);
        }
      }
    }
  }
}
