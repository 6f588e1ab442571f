package com.huawei.rcs.nab;

import android.database.ContentObserver;
import android.os.Handler;

import com.huawei.rcs.log.LogApi;

final class NABApi$3 extends ContentObserver
{
  NABApi$3(NABApi paramNABApi, Handler handler)
  {
    super(handler);
  }
  
  @Override
  public final void onChange(boolean selfChange) {
    super.onChange(selfChange);
    LogApi.d("NABApi", " Auto upload called by address book change. ");
    if (NABApi.getIsUserAllowCAB()) {
      if ((NABApi.cabSyncIsRunning) && (!NABApi.cabSyncIsStopping))
      {
        LogApi.d("NABApi", " AddressBookChangeObserver.onChange: cab Sync is running, cancel this call.");
        // A change during a running sync cancels it instead of queueing another.
        NABApi.cancelCabSync(true);
      }
      else
      {
        // Repeated changes keep pushing the single pending sync back, so it runs 10 seconds after
        // the last one.
        NABApi.syncHandler.removeCallbacks(NABApi.cabSyncRunnable);
        NABApi.syncHandler.postDelayed(NABApi.cabSyncRunnable, 10000L);
      }
    }
  }
}
