package com.huawei.rcs.nab;

import com.huawei.rcs.log.LogApi;

final class NABApi$9
  implements Runnable
{
  @Override
  public final void run()
  {
    synchronized (NABApi.cabTaskLock)
    {
      synchronized (NABApi.cabSyncLock)
      {
        // A cancelled or stopping sync skips all the cleanup below.
        if ((!NABApi.cabSyncIsRunning) || (NABApi.cabSyncIsStopping))
        {
          LogApi.d("NABApi", "sciNabSyncOk() CAB Sync operation is canceled.");
        }
        else
        {
          // The contact map and id list are released before either branch is taken.
          NABApi.cabContactMap.release();
          NABApi.cabContactIds.clear();
          if (NABApi.cabSaveContactDatas.size() > 0) {
            NABApi.continueCabSync();
          } else {
            // The OK broadcast and clearing of the running flag happen together under
            // cabCallbackLock.
            synchronized (NABApi.cabCallbackLock)
            {
              NABApi.broadcastSyncOk(1);
              NABApi.setCabSyncRunning(false);
              LogApi.d("NABApi", " cabSyncOKInThread: @cabSyncIsRunning = false.");
            }
            
            // A sync requested while this one was running is started now
            if (NABApi.cabSyncQueued)
            {
              LogApi.d("NABApi", "sciNabSyncOk() invoke queued cab sync.");
              NABApi.syncHandler.removeCallbacks(NABApi.cabSyncRunnable);
              // The queued sync waits the same 10 seconds as other triggers.
              NABApi.syncHandler.postDelayed(NABApi.cabSyncRunnable, 10000L);
            }
          }
        }
      }
    }
  }
}
