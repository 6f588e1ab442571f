package com.huawei.rcs.nab;

import com.huawei.rcs.log.LogApi;

final class NABApi$4
  implements Runnable
{
  @Override
  public final void run()
  {
    if ((NABApi.cabSyncIsRunning) && (!NABApi.cabSyncIsStopping))
    {
      LogApi.d("NABApi", " CabSyncThread.run: cab Sync is running, cancel this call.");
      NABApi.cancelCabSync(true);
    }
    else
    {
      // Runs the sync in an AsyncTask rather than on syncHandler's thread.
      new NABApi$SyncTask().execute(new Void[0]);
    }
  }
}
