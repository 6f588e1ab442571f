package com.huawei.rcs.nab;

import android.os.AsyncTask;

final class NABApi$SyncTask
  extends AsyncTask
{
  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    // Clears the NAB stopping flag before starting the CAB sync on the background thread.
    NABApi.setNabSyncStopping(false);
    NABApi.startCabSync(220);
    return null;
  }
  
  @Override
  protected final void onPreExecute()
  {
    super.onPreExecute();
  }
}
