package com.huawei.rcs.nab;

import com.huawei.rcs.log.LogApi;

final class NABApi$8
  implements Runnable
{
  @Override
  public final void run()
  {
    // Same lock order as the failure callback: nabTaskLock first, then nabSyncLock.
    synchronized (NABApi.nabTaskLock)
    {
      synchronized (NABApi.nabSyncLock)
      {
        if ((!NABApi.nabSyncIsRunning) || (NABApi.nabSyncIsStopping)) {
          LogApi.d("NABApi", "sciNabSyncOk() NAB Sync operation is canceled.");
        }
        NABApi.nabContactMap.release();
        // Pending saved contact data continues the sync. Only an empty queue ends it and clears
        // nabSyncIsRunning.
        if (NABApi.nabSaveContactDatas.size() > 0) {
          NABApi.continueNabSync();
        } else {
          NABApi.broadcastSyncOk(0);
          NABApi.nabSyncIsRunning = false;
          LogApi.d("NABApi", " sciNabSyncOk() set nabSyncIsRunning:false.");
        }
      }
    }
  }
}
